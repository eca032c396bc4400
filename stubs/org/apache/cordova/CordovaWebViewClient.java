package org.apache.cordova;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.apache.cordova.api.CordovaInterface;

/** Stand-in for Cordova 2.x's CordovaWebViewClient: pages load in the view, other URLs are the app's commands. */
public class CordovaWebViewClient extends WebViewClient {
	protected final CordovaInterface cordova;
	protected final CordovaWebView appView;

	public CordovaWebViewClient(CordovaInterface cordova, CordovaWebView view) {
		this.cordova = cordova;
		this.appView = view;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Other schemes start no activity here, unlike Cordova's client.
		return !(url.startsWith("file:") || url.startsWith("http:") || url.startsWith("https:"));
	}
}
