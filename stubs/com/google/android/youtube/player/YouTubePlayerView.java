package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the YouTube player view: a black screen whose player keeps the video that it cues. */
public class YouTubePlayerView extends View implements YouTubePlayer.Provider {
	private String cuedVideo;

	public YouTubePlayerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.BLACK);
	}

	@Override
	public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
		// Succeeds at once, unlike the real view, which answers later.
		listener.onInitializationSuccess(this, new YouTubePlayer() {
			@Override
			public void cueVideo(String videoId) {
				cuedVideo = videoId;
			}
		}, false);
	}

	public String getCuedVideo() {
		return cuedVideo;
	}
}
