package com.radiusnetworks.ibeacon;

/** Stand-in for the beacon library's IBeacon: one sighted beacon. */
public class IBeacon {
	/**
	 * The library's IBeacon also reports rssi, accuracy and proximity.
	 */
	private final String proximityUuid;
	private final int major;
	private final int minor;

	public IBeacon(String proximityUuid, int major, int minor) {
		this.proximityUuid = proximityUuid;
		this.major = major;
		this.minor = minor;
	}

	public String getProximityUuid() {
		return proximityUuid;
	}

	public int getMajor() {
		return major;
	}

	public int getMinor() {
		return minor;
	}
}
