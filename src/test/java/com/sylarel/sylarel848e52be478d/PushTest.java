/*
 * Checks push registration at start-up. With the service reachable, the app id and registration id
 * reach the server and the device is marked registered. With the service stopped, the flag stays
 * false and the last broadcast carries the error text.
 */
package com.sylarel.sylarel848e52be478d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.PowerManager;

import com.google.android.gcm.GCMRegistrar;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

public class PushTest extends AppTest {

	@Test
	public void startUpRegistersANewIdOnTheServer() throws Exception {
		GCMRegistrar.setRegistrationId(RuntimeEnvironment.getApplication(), "reg-1");
		Start.putSettings(settings(1, ""));
		MyPhoneGapActivity app = Start.launch();
		// The service records each registration as the app id and the registration id joined by a
		// space.
		assertEquals(Arrays.asList(APP_ID + " reg-1"), service.registrations);
		assertTrue(GCMRegistrar.isRegisteredOnServer(app));
		// Start-up took a wake lock, and it has been released by the time launch returns.
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		assertNotNull(lock);
		assertFalse(lock.isHeld());
	}

	@Test
	public void anUnreachableServerLeavesTheDeviceUnregistered() throws Exception {
		GCMRegistrar.setRegistrationId(RuntimeEnvironment.getApplication(), "reg-1");
		Start.putSettings(settings(1, ""));
		service.stop();
		MyPhoneGapActivity app = Start.launch();
		assertFalse(GCMRegistrar.isRegisteredOnServer(app));
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		assertEquals(app.getString(R.string.server_register_error), sent.get(sent.size() - 1).getStringExtra("message"));
	}
}
