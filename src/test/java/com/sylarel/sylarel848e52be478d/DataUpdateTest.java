/*
 * Checks what start-up does to the stored sylarel.xml: a newer version offered by the web service
 * replaces it, and it is kept when the versions match, when the download breaks off, or when there
 * is no network.
 */
package com.sylarel.sylarel848e52be478d;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DataUpdateTest extends AppTest {

	@Test
	public void startUpDownloadsANewerFile() throws Exception {
		String newer = serve(2);
		Start.putSettings(settings(1, ""));
		Start.launch();
		assertEquals(newer, stored());
	}

	@Test
	public void startUpKeepsTheFileWhenNoUpdateIsAvailable() throws Exception {
		serve(1);
		Start.putSettings(settings(1, "<uaId>x</uaId>"));
		Start.launch();
		// The stored file still has its uaId element, which the served copy lacks, so it was not
		// overwritten.
		assertEquals(settings(1, "<uaId>x</uaId>"), stored());
	}

	@Test
	public void startUpKeepsTheFileWhenTheDownloadBreaksOff() throws Exception {
		String settings = settingsBreakingOff();
		Start.putSettings(settings);
		Start.launch();
		assertEquals(settings, stored());
	}

	@Test
	public void offlineStartUpKeepsTheFile() throws Exception {
		serve(2);
		Start.putSettings(settings(1, ""));
		ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(network).setActiveNetworkInfo(null);
		MyPhoneGapActivity app = Start.launch();
		assertEquals(settings(1, ""), stored());
		// Offline, the page loads with an empty appid.
		assertEquals("file:///android_asset/www/index.html?appid=", shadowOf(app.cwv).getLastLoadedUrl());
	}
}
