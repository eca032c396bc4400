package com.radiusnetworks.ibeacon;

/** Stand-in for the beacon library's Region: the beacons to range; null matches any. */
public class Region {

	/**
	 * Ignores every argument, unlike the real Region, which keeps them.
	 */
	public Region(String uniqueId, String proximityUuid, Integer major, Integer minor) {
	}
}
