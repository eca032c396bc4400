/*
 * Tests the xmlUpdate action of XmlUpdatePlugin against the web service in AppTest's service
 * field: a newer settings file gets downloaded and stored, failing, up-to-date and offline cases
 * answer the page, and an unknown action is rejected. Each answer is read back as the javascript:
 * callback URL last loaded into app.cwv.
 */
package com.sylarel.sylarel848e52be478d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.apache.cordova.api.PluginResult;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class XmlUpdatePluginTest extends AppTest {

	@Test
	public void xmlUpdateDownloadsANewerFileAndAnswersThePage() throws Exception {
		// The app launches with version 1 settings; serve(2) then offers a newer file and returns
		// the text that stored() must equal afterwards.
		serve(1);
		Start.putSettings(settings(1, ""));
		MyPhoneGapActivity app = Start.launch();
		String newer = serve(2);

		PluginResult result = Start.exec(app, "XmlUpdatePlugin", "xmlUpdate");
		// The call itself answers NO_RESULT with keepCallback set; XmlUpdate then opens as the
		// newest screen with FLAG_ACTIVITY_CLEAR_TOP.
		assertEquals(PluginResult.Status.NO_RESULT, result.getStatus());
		assertTrue(result.getKeepCallback());
		Activity update = Start.screens.get(Start.screens.size() - 1);
		assertEquals(XmlUpdate.class, update.getClass());
		assertTrue((update.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertEquals(newer, stored());
		// Fields in the order Plugin writes them: callback id, success true, status code 1 for OK,
		// the message, keepCallback false.
		assertEquals("javascript:cordova.callbackFromNative(\"XmlUpdatePlugin1\",true,1,\"noUpdateAvailable\",false);",
				shadowOf(app.cwv).getLastLoadedUrl());

		// Nothing newer now: a toast, and the page hears Noupdateavailable.
		Start.exec(app, "XmlUpdatePlugin", "xmlUpdate");
		assertEquals("No data available for update", ShadowToast.getTextOfLatestToast());
		assertTrue(shadowOf(app.cwv).getLastLoadedUrl().contains(",1,\"Noupdateavailable\""));
		// A cancelled screen answers an error, not the last call's answer.
		app.onActivityResult(1, Activity.RESULT_CANCELED, null);
		// The ,false, match is the success flag that Plugin.error writes.
		assertTrue(shadowOf(app.cwv).getLastLoadedUrl().contains(",false,"));
	}

	@Test
	public void aFailedUpdateAnswersAnError() throws Exception {
		String settings = settingsBreakingOff();
		Start.putSettings(settings);
		MyPhoneGapActivity app = Start.launch();
		Start.exec(app, "XmlUpdatePlugin", "xmlUpdate");
		String failed = "javascript:cordova.callbackFromNative(\"XmlUpdatePlugin1\",false,";
		assertTrue(shadowOf(app.cwv).getLastLoadedUrl().startsWith(failed));
		// A failed update must leave the stored settings as they were and show no toast.
		assertEquals(settings, stored());
		assertEquals(null, ShadowToast.getTextOfLatestToast());

		// No web service answers; the stored settings have no version.
		for (String other : new String[] { settings(1, "").replace(service.address(), "localhost:1"),
				"<app><appId>" + APP_ID + "</appId></app>" }) {
			Start.putSettings(other);
			app = Start.launch();
			Start.exec(app, "XmlUpdatePlugin", "xmlUpdate");
			assertTrue(shadowOf(app.cwv).getLastLoadedUrl().startsWith(failed));
		}
	}

	@Test
	public void offlineXmlUpdateShowsANetworkError() throws Exception {
		MyPhoneGapActivity app = Start.launch();
		// Robolectric's ConnectivityManager shadow then reports no active network.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Start.exec(app, "XmlUpdatePlugin", "xmlUpdate");
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Network Error", shadowOf(alert).getTitle());
		assertTrue(shadowOf(app.cwv).getLastLoadedUrl().contains(",1,\"Noupdateavailable\""));
	}

	@Test
	public void anUnknownActionIsInvalid() throws Exception {
		MyPhoneGapActivity app = Start.launch();
		// An unknown action answers INVALID_ACTION, code 7, and Start.screens must hold exactly
		// two entries afterwards.
		assertEquals(PluginResult.Status.INVALID_ACTION, Start.exec(app, "XmlUpdatePlugin", "other").getStatus());
		assertEquals(1, Start.screens.size() - 1);
	}
}
