/*
 * Plays a YouTube video named by the launching intent, under a custom title bar that shows the app
 * name. onCreate reads the "videoId" and "videoInfo" extras, shows the info text and starts
 * initializing the player view. The library then calls onInitializationSuccess, which cues the
 * stored id. getYouTubePlayerProvider returns that same view.
 */
package com.sylarel.sylarel848e52be478d;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

@TargetApi(11)
public class VideoDemo extends YouTubeFailureRecoveryActivity implements
		YouTubePlayer.OnInitializedListener {
	TextView appName, videodata;
	private String videoId;
	private String videoInfo;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestFeature must run before setContentView; Android throws if content is already
		// added.
		getWindow().requestFeature(Window.FEATURE_CUSTOM_TITLE);

		setContentView(R.layout.videodemo);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom);

		String applicationName = getResources().getString(R.string.app_name);
		appName = (TextView) findViewById(R.id.appname);
		appName.setText(applicationName);

		videoId = getIntent().getStringExtra("videoId");
		videoInfo = getIntent().getStringExtra("videoInfo");

		videodata = (TextView) findViewById(R.id.videoInfo);
		videodata.setText(videoInfo);

		YouTubePlayerView youTubeView = (YouTubePlayerView) findViewById(R.id.youtube_view);

		youTubeView.initialize(
				"YOUR_YOUTUBE_API_KEY",
				VideoDemo.this);

	}

	@Override
	public void onInitializationSuccess(YouTubePlayer.Provider provider,
			YouTubePlayer player, boolean wasRestored) {

		// If the player restored its earlier state, cueing again would reload the video, so only a
		// fresh player is cued; cueVideo loads without starting playback.
		if (!wasRestored) {
			player.cueVideo(videoId);
		}
	}

	@Override
	protected YouTubePlayer.Provider getYouTubePlayerProvider() {
		return (YouTubePlayerView) findViewById(R.id.youtube_view);
	}

	public void close(View view) {
		finish();
	}

}
