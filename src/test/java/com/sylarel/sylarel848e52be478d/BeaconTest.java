/*
 * Checks that beacon ranging posts a notification only for beacons listed in the beaconcheck
 * command, and that opening that notification reloads the app page with the beacon's identifiers.
 */
package com.sylarel.sylarel848e52be478d;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.preference.PreferenceManager;

import com.radiusnetworks.ibeacon.IBeacon;
import com.radiusnetworks.ibeacon.IBeaconManager;
import com.radiusnetworks.ibeacon.RangeNotifier;

import java.util.Arrays;

import org.junit.Test;

public class BeaconTest extends AppTest {
	static final String UUID = "E2C56DB5-DFFB-48D2-B060-D0F5A71096E0";

	MyPhoneGapActivity watch() throws Exception {
		MyPhoneGapActivity app = Start.launch();
		// Entries are separated by commas and their fields joined by @@; the second and third
		// fields match the major and minor of the IBeacon objects below, so this list covers 7/9
		// and 7/10 of UUID.
		Start.navigate(app, "beaconcheck:" + UUID + "@@7@@9@@0@@Welcome in,OTHER@@1@@1@@0@@Other," + UUID + "@@7@@10@@0@@Next door");
		app.onIBeaconServiceConnect(); // as the bound beacon service calls it
		return app;
	}

	@Test
	public void aListedBeaconPostsOneNotificationThatReopensTheApp() throws Exception {
		MyPhoneGapActivity app = watch();
		RangeNotifier notifier = IBeaconManager.getInstanceForApplication(app).getRangeNotifier();
		// The same beacon is ranged twice with its UUID in lower case, yet only one notification
		// results, so matching ignores case and a repeat adds no second notification.
		notifier.didRangeBeaconsInRegion(Arrays.asList(new IBeacon(UUID.toLowerCase(), 7, 9)), null);
		notifier.didRangeBeaconsInRegion(Arrays.asList(new IBeacon(UUID.toLowerCase(), 7, 9)), null);

		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(1, shadowOf(manager).getAllNotifications().size());
		Notification notification = shadowOf(manager).getAllNotifications().get(0);
		assertEquals("Welcome in", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals("9", PreferenceManager.getDefaultSharedPreferences(app).getString("lastBeaconMinor", ""));

		// The reopened page's appid is the UUID, then the minor 9, then the major 7, joined by @@.
		MyPhoneGapActivity reopened = (MyPhoneGapActivity) Start.open(shadowOf(notification.contentIntent).getSavedIntent());
		assertEquals("file:///android_asset/www/index.html?appid=" + UUID + "@@9@@7",
				shadowOf(reopened.cwv).getLastLoadedUrl());

		// Another listed beacon with the same UUID and major is news too.
		notifier.didRangeBeaconsInRegion(Arrays.asList(new IBeacon(UUID, 7, 10)), null);
		// The first notification now carries the text of the 7/10 entry.
		notification = shadowOf(manager).getAllNotifications().get(0);
		assertEquals("Next door", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
	}

	@Test
	public void anUnlistedBeaconPostsNothing() throws Exception {
		MyPhoneGapActivity app = watch();
		// Minor 8 is not listed, so nothing is posted.
		IBeaconManager.getInstanceForApplication(app).getRangeNotifier()
				.didRangeBeaconsInRegion(Arrays.asList(new IBeacon(UUID, 7, 8)), null);
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(0, shadowOf(manager).getAllNotifications().size());
	}
}
