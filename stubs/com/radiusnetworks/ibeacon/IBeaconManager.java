package com.radiusnetworks.ibeacon;

import android.content.Context;

/**
 * Stand-in for the beacon library's IBeaconManager. There is no radio here: bind connects the
 * consumer at once, and sightings reach the range notifier only from a test's own call.
 */
public class IBeaconManager {
	private static IBeaconManager instance;
	private RangeNotifier rangeNotifier;

	public static synchronized IBeaconManager getInstanceForApplication(Context context) {
		if (instance == null) {
			instance = new IBeaconManager();
		}
		return instance;
	}

	public void bind(IBeaconConsumer consumer) {
		consumer.onIBeaconServiceConnect();
	}

	public void unBind(IBeaconConsumer consumer) {
	}

	public void setRangeNotifier(RangeNotifier notifier) {
		rangeNotifier = notifier;
	}

	public RangeNotifier getRangeNotifier() {
		return rangeNotifier;
	}

	public void startRangingBeaconsInRegion(Region region) throws android.os.RemoteException {
	}
}
