package org.apache.cordova.api;

import org.json.JSONArray;
import org.json.JSONObject;

/** Stand-in for Cordova 2.x's Plugin: results reach the page's callback as a javascript: call. */
public abstract class Plugin extends CordovaPlugin {

	public abstract PluginResult execute(String action, JSONArray args, String callbackId);

	public void success(PluginResult pluginResult, String callbackId) {
		sendPluginResult(pluginResult, callbackId, true);
	}

	public void error(PluginResult pluginResult, String callbackId) {
		sendPluginResult(pluginResult, callbackId, false);
	}

	/**
	 * Success here follows the method called; Cordova's bridge derives it from the status instead.
	 */
	private void sendPluginResult(PluginResult result, String callbackId, boolean success) {
		String message = result.getMessage() == null ? "null" : JSONObject.quote(result.getMessage());
		webView.loadUrl("javascript:cordova.callbackFromNative(" + JSONObject.quote(callbackId) + "," + success + ","
				+ result.getStatus().code + "," + message + "," + result.getKeepCallback() + ");");
	}
}
