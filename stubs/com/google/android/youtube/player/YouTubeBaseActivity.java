package com.google.android.youtube.player;

import android.app.Activity;

/** Stand-in for the YouTube player API's YouTubeBaseActivity, the screen that holds a player view. */
public class YouTubeBaseActivity extends Activity {
}
