package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the ad service's AdView: keeps the request that it is given; no ad is fetched. */
public class AdView extends View {
	private AdRequest lastRequest;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest adRequest) {
		lastRequest = adRequest;
	}

	public AdRequest getLastRequest() {
		return lastRequest;
	}
}
