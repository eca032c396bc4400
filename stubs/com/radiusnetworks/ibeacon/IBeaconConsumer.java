package com.radiusnetworks.ibeacon;

/** Stand-in for the beacon library's IBeaconConsumer. */
public interface IBeaconConsumer {
	void onIBeaconServiceConnect();
}
