/*
 * Starts the video screen with a video id and a caption as intent extras, then checks that the
 * player cues that video, that the caption and the app name show, and that close finishes the
 * screen. A second case drives the screen's player failure handling: an error the user cannot
 * recover from shows a toast naming the error, a recoverable one shows a dialog, and a result for
 * request code 1 is then handed back to the screen.
 */
package com.sylarel.sylarel848e52be478d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoDemoTest {

	VideoDemo start() {
		Intent intent = new Intent().putExtra("videoId", "abc123").putExtra("videoInfo", "Intro");
		return Robolectric.buildActivity(VideoDemo.class, intent).setup().get();
	}

	@Test
	public void showsTheVideoAndCloses() {
		VideoDemo screen = start();
		assertEquals("Sylarel", ((TextView) screen.findViewById(R.id.appname)).getText().toString());
		assertEquals("Intro", ((TextView) screen.findViewById(R.id.videoInfo)).getText().toString());
		YouTubePlayerView player = (YouTubePlayerView) screen.findViewById(R.id.youtube_view);
		assertEquals("abc123", player.getCuedVideo());
		// close takes a view argument; null is enough here.
		screen.close(null);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void anInitializationFailureTellsTheUser() {
		VideoDemo screen = start();
		YouTubePlayerView player = (YouTubePlayerView) screen.findViewById(R.id.youtube_view);
		// This reason gets the toast path, so the toast text includes its name.
		screen.onInitializationFailure(player, YouTubeInitializationResult.INTERNAL_ERROR);
		assertTrue(ShadowToast.getTextOfLatestToast().contains("INTERNAL_ERROR"));

		screen.onInitializationFailure(player, YouTubeInitializationResult.SERVICE_MISSING);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		screen.onActivityResult(1, Activity.RESULT_OK, null);
		assertEquals("abc123", player.getCuedVideo());
	}
}
