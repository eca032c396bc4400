package org.apache.cordova;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** Stand-in for Cordova 2.x's CordovaWebView: the web view that holds the app's page. */
public class CordovaWebView extends WebView {

	public CordovaWebView(Context context) {
		super(context);
	}

	public CordovaWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private boolean paused;

	/** Tells the page that the app is paused; timers stop unless it keeps running. */
	public void handlePause(boolean keepRunning) {
		// Plug-ins are not told here, unlike Cordova's handlePause.
		loadUrl("javascript:try{cordova.fireDocumentEvent('pause');}catch(e){};");
		if (!keepRunning) {
			pauseTimers();
		}
		paused = true;
	}

	/** Tells the page that the app runs again after a pause, and restarts the timers. */
	public void handleResume(boolean keepRunning, boolean activityResultKeepRunning) {
		if (paused) {
			loadUrl("javascript:try{cordova.fireDocumentEvent('resume');}catch(e){};");
			resumeTimers();
			paused = false;
		}
	}
}
