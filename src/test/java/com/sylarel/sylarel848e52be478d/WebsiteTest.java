/*
 * Checks the app's website view through Robolectric: page commands that open and hide it, its
 * arrow buttons, the back and volume keys, a file chooser whose pick reaches the page, and PDF
 * links sent to OpenPDF. Each test gets its activity from Start.launch, feeds URLs through
 * Start.navigate and reads the results from Robolectric's shadows.
 */
package com.sylarel.sylarel848e52be478d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

public class WebsiteTest extends AppTest {

	@Test
	public void pageCommandsOpenAndHideTheWebsite() throws Exception {
		MyPhoneGapActivity app = Start.launch();
		Start.navigate(app, "showhttp://localhost/a");
		assertEquals("http://localhost/a", shadowOf(app.websiteView).getLastLoadedUrl());
		assertEquals(View.VISIBLE, app.websiteView.getVisibility());
		assertEquals(View.VISIBLE, app.findViewById(R.id.forward).getVisibility());
		assertEquals(View.VISIBLE, app.findViewById(R.id.backward).getVisibility());
		// While the website is up, the main layout's top margin is expected to be 80.
		assertEquals(80, ((ViewGroup.MarginLayoutParams) app.findViewById(R.id.mainLayoutId).getLayoutParams()).topMargin);

		shadowOf(app.websiteView).pushEntryToHistory("http://localhost/a"); // the site loads, then a link in it
		shadowOf(app.websiteView).pushEntryToHistory("http://localhost/c");
		// The arrows are expected to walk the shadow's history: back from c to a, then forward to
		// c again.
		app.findViewById(R.id.backward).performClick();
		assertEquals("http://localhost/a", app.websiteView.getUrl());
		app.findViewById(R.id.forward).performClick();
		assertEquals("http://localhost/c", app.websiteView.getUrl());

		// removeWebSite: makes the view GONE and the forward arrow INVISIBLE but leaves the
		// activity running.
		Start.navigate(app, "removeWebSite:");
		assertEquals(View.GONE, app.websiteView.getVisibility());
		assertEquals(View.INVISIBLE, app.findViewById(R.id.forward).getVisibility());
		assertFalse(app.isFinishing());

		Start.navigate(app, "file:///android_asset/www/close");
		assertTrue(app.isFinishing());
	}

	@Test
	public void backKeyEndsTheAppOnlyForAFirstSite() throws Exception {
		MyPhoneGapActivity app = Start.launch();
		AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
		// Volume starts at 5 so one volume-up press shows as exactly one step, to 6; onKeyDown
		// must also return true.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		assertTrue(app.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

		Start.navigate(app, "showhttp://localhost/a");
		// Back after a site opened with show must leave the app running; after one opened with the
		// first prefix, the same key finishes it.
		app.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(app.isFinishing());
		Start.navigate(app, "firsthttp://localhost/b");
		app.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(app.isFinishing());
	}

	@Test
	public void aPickedFileReachesThePage() throws Exception {
		MyPhoneGapActivity app = Start.launch();
		Start.navigate(app, "showhttp://localhost/form");
		// Starts at Uri.EMPTY rather than null so the cancel case below can prove the callback was
		// really called with null.
		AtomicReference<Uri> picked = new AtomicReference<Uri>(Uri.EMPTY);
		ValueCallback<Uri> page = picked::set;
		// The client is held as Object, so openFileChooser is found by reflection on its runtime
		// class; getMethod throws if that signature is absent.
		Object chrome = shadowOf(app.websiteView).getWebChromeClient();
		chrome.getClass().getMethod("openFileChooser", ValueCallback.class, String.class, String.class)
				.invoke(chrome, page, "image/*", "");
		IntentForResult chooser = shadowOf(app).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
		Uri file = Uri.parse("content://files/1");
		// The picked content URI, returned with RESULT_OK, must reach the page's callback
		// unchanged.
		shadowOf(app).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(file));
		assertEquals(file, picked.get());

		chrome.getClass().getMethod("openFileChooser", ValueCallback.class).invoke(chrome, page);
		chooser = shadowOf(app).getNextStartedActivityForResult();
		// A cancelled pick with no data must call back with null, replacing the earlier URI.
		shadowOf(app).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
		assertNull(picked.get());
	}

	@Test
	public void aPdfLinkInTheWebsiteOpensOpenPDF() throws Exception {
		MyPhoneGapActivity app = Start.launch();
		Start.navigate(app, "showhttp://localhost/a");
		Start.navigate(app, "http://localhost/doc.pdf");
		// The PDF link is expected to open OpenPDF as the newest screen, carrying the link as
		// websiteLink with FLAG_ACTIVITY_CLEAR_TOP set.
		Activity pdf = Start.screens.get(Start.screens.size() - 1);
		assertEquals(OpenPDF.class, pdf.getClass());
		assertEquals("http://localhost/doc.pdf", pdf.getIntent().getStringExtra("websiteLink"));
		assertTrue((pdf.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		String shown = shadowOf((WebView) pdf.findViewById(R.id.pdfview)).getLastLoadedUrl();
		// Uri.encode escapes the colon and slashes, so the loaded URL must end in
		// url=http%3A%2F%2Flocalhost%2Fdoc.pdf.
		assertTrue(shown, shown.endsWith("url=" + Uri.encode("http://localhost/doc.pdf")));
	}
}
