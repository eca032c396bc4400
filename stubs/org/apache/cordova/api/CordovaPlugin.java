package org.apache.cordova.api;

import android.content.Intent;

import org.apache.cordova.CordovaWebView;

/** Stand-in for Cordova 2.x's CordovaPlugin. */
public class CordovaPlugin {
	/**
	 * No execute methods here, unlike Cordova's CordovaPlugin.
	 */
	public CordovaInterface cordova;
	public CordovaWebView webView;

	public void initialize(CordovaInterface cordova, CordovaWebView webView) {
		this.cordova = cordova;
		this.webView = webView;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
	}
}
