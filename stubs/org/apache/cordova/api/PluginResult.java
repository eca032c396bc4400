package org.apache.cordova.api;

/** Stand-in for Cordova 2.x's PluginResult, with the codes that cordova.js knows. */
public class PluginResult {
	public enum Status {
		/**
		 * Only four statuses; Cordova's enum has more, and their positions there give these same
		 * codes.
		 */
		NO_RESULT(0), OK(1), INVALID_ACTION(7), ERROR(9);

		final int code;

		Status(int code) {
			this.code = code;
		}
	}

	private final Status status;
	private final String message;
	private boolean keepCallback = false;

	public PluginResult(Status status) {
		this(status, null);
	}

	public PluginResult(Status status, String message) {
		this.status = status;
		this.message = message;
	}

	public void setKeepCallback(boolean keepCallback) {
		this.keepCallback = keepCallback;
	}

	public boolean getKeepCallback() {
		return keepCallback;
	}

	public Status getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}
}
