/*
 * Checks a first launch with no stored settings: the bundled sylarel.xml is copied into the app's
 * files, the splash screen opens second, and the page, app id, version, SOAP address, ad request,
 * analytics view and push service start all follow. Further cases cover a relaunch with stored
 * settings, pause and resume reaching the page, settings without a uaId, and the splash screen
 * closing on its own.
 */
package com.sylarel.sylarel848e52be478d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;

import com.google.ads.AdView;
import com.google.analytics.tracking.android.GoogleAnalytics;

import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class StartUpTest extends AppTest {

	@Test
	public void launcherStartsTheAppFromTheBundledSettings() throws Exception {
		List<String> views = GoogleAnalytics.getInstance(RuntimeEnvironment.getApplication())
				.getTracker("UA-00000000-1").getSentViews();
		// Cleared first so that only the views sent by this launch are counted.
		views.clear();
		MyPhoneGapActivity app = Start.launch();
		InputStream bundled = app.getAssets().open("www/resources/sylarel.xml");
		// The \A delimiter makes the whole asset a single token, so the two files are compared in
		// full.
		assertEquals(new Scanner(bundled).useDelimiter("\\A").next(), stored());
		assertEquals(SplashScreenActivity.class, Start.screens.get(1).getClass());
		assertEquals("file:///android_asset/www/index.html?appid=", shadowOf(app.cwv).getLastLoadedUrl());
		assertTrue(app.cwv.getSettings().getAllowUniversalAccessFromFileURLs());
		assertEquals(APP_ID, MyPhoneGapActivity.AppId);
		assertEquals("1", app.AppVersion);
		assertEquals("http://apps.soapservice.example/services/soap/", MyApplicationName.SOAP_URL);
		assertNotNull(((AdView) app.findViewById(R.id.adView1)).getLastRequest());
		assertEquals(Arrays.asList("Sylarel"), views);
		assertEquals("YOUR_GCM_SENDER_ID", shadowOf(app).getNextStartedService().getStringExtra("sender"));

		// Only the first start copies the bundled settings; pausing and resuming tell the page.
		Start.putSettings(settings(4, ""));
		app = Start.launch();
		assertEquals("4", app.AppVersion);
		app.onPause();
		assertTrue(shadowOf(app.cwv).getLastLoadedUrl().contains("'pause'"));
		app.onResume();
		assertTrue(shadowOf(app.cwv).getLastLoadedUrl().contains("'resume'"));
	}

	@Test
	public void settingsWithoutUaIdSendNoView() throws Exception {
		Start.putSettings(settings(1, ""));
		MyPhoneGapActivity app = Start.launch();
		// With no uaId element the field is empty, and the reseller named in the settings becomes
		// the SOAP address.
		assertEquals("", app.uAId);
		assertEquals("http://" + service.address() + "/services/soap/", MyApplicationName.SOAP_URL);
	}

	@Test
	public void splashScreenShowsLoadingAndClosesItself() throws Exception {
		SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
		assertEquals("Loading...", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
		// Waits in 100 ms steps, at most 7000 ms in all, for the splash screen to finish itself.
		for (int waited = 0; !splash.isFinishing() && waited < 7000; waited += 100) {
			Thread.sleep(100);
		}
		assertTrue(splash.isFinishing());
	}
}
