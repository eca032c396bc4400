package com.google.ads.doubleclick;

import android.content.Context;
import android.util.AttributeSet;

import com.google.ads.AdView;

/** Stand-in for the ad service's DfpAdView. */
public class DfpAdView extends AdView {

	public DfpAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
