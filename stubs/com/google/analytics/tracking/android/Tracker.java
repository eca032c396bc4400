package com.google.analytics.tracking.android;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the analytics Tracker: keeps the views that it is given. */
public class Tracker {
	private final List<String> sentViews = new ArrayList<String>();

	public void sendView(String appScreen) {
		sentViews.add(appScreen);
	}

	public List<String> getSentViews() {
		return sentViews;
	}
}
