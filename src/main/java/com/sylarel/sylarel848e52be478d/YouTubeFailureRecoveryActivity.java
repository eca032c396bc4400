package com.sylarel.sylarel848e52be478d;

import android.content.Intent;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

/** A player screen that tells the user why the player failed, and recovers where it can. */
public abstract class YouTubeFailureRecoveryActivity extends YouTubeBaseActivity implements
		YouTubePlayer.OnInitializedListener {

	/**
	 * This request code ties the recovery dialog's result to the retry in onActivityResult.
	 */
	private static final int RECOVERY_DIALOG_REQUEST = 1;

	@Override
	public void onInitializationFailure(YouTubePlayer.Provider provider,
			YouTubeInitializationResult errorReason) {
		if (errorReason.isUserRecoverableError()) {
			// The dialog's result comes back through onActivityResult under
			// RECOVERY_DIALOG_REQUEST.
			errorReason.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show();
		} else {
			Toast.makeText(this, "There was an error initializing the YouTube player (" + errorReason + ")",
					Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The retry runs for every result code of this request, including a cancelled dialog.
		if (requestCode == RECOVERY_DIALOG_REQUEST) {
			// Retry initialization if the user performed a recovery action
			getYouTubePlayerProvider().initialize("YOUR_YOUTUBE_API_KEY", this);
		}
	}

	/**
	 * Subclasses return the player that is initialized again on retry.
	 */
	protected abstract YouTubePlayer.Provider getYouTubePlayerProvider();
}
