package com.radiusnetworks.ibeacon;

import java.util.Collection;

/** Stand-in for the beacon library's RangeNotifier. */
public interface RangeNotifier {
	void didRangeBeaconsInRegion(Collection<IBeacon> iBeacons, Region region);
}
