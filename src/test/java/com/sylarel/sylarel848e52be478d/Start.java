package com.sylarel.sylarel848e52be478d;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubePlayerView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.apache.cordova.Config;
import org.apache.cordova.api.Plugin;
import org.apache.cordova.api.PluginResult;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import soapservice.AppWebService;

/**
 * The app's start on this machine, with Robolectric standing in for Android; not part of the test
 * run. It does the host's part: starts the web service's stand-in, launches the app from the
 * launcher, hands the page's commands to the web view in front and plays back the screens that
 * the app starts, printing what a person would see. The tests use the same host.
 *
 * mvn -B -q test -Dtest=Start [-Dsettings=FILE] [-Dfolder=DIR] [-Dcommands='CMD|CMD|...']
 *
 * A command is a URL that the page navigates to (showhttp://..., soundRecorder:, close, ...),
 * exec:SERVICE.ACTION (a plug-in call, as cordova.exec makes it), press:TEXT (a tap on the
 * button with that word), key:back, or start:SCREEN?NAME=VALUE&... (a screen with extras).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	/** The screens that the app started, the last one in front. */
	static final List<Activity> screens = new ArrayList<Activity>();
	/** Runs the app's background tasks on a thread of their own, when settle asks. */
	static final PausedExecutorService background = new PausedExecutorService();

	@Test
	public void start() throws Exception {
		// Defaults to target/appfiles, which the web service serves files from.
		File folder = new File(System.getProperty("folder", "target/appfiles"));
		AppWebService service = new AppWebService(folder, 0);
		System.out.println("web service: http://" + service.address() + "/services/soap/, files from " + folder);
		String settings = System.getProperty("settings", "");
		// Without -Dsettings, the app starts from its bundled settings.
		if (!settings.isEmpty()) {
			String xml = new String(Files.readAllBytes(new File(settings).toPath()), StandardCharsets.UTF_8);
			// The reseller is rewritten to the local service, so updates and registration reach it
			// rather than the host in the file.
			putSettings(xml.replaceAll("<reseller>[^<]*</reseller>", "<reseller>" + service.address() + "</reseller>"));
			System.out.println("settings: " + settings + ", its reseller pointed at " + service.address());
		}
		MyPhoneGapActivity app = launch();
		show(app, "start");
		// screens.get(1) is the splash screen. The loop waits up to 7 s (70 rounds of 100 ms) and
		// settles each round so queued work runs.
		for (int waited = 0; !screens.get(1).isFinishing() && waited < 7000; waited += 100) {
			Thread.sleep(100); // the splash screen closes itself
			settle();
		}
		show(app, "the splash screen");
		// Commands are split on |, and blank ones are skipped.
		for (String command : System.getProperty("commands", "").split("\\|")) {
			if (!command.trim().isEmpty()) {
				run(app, command.trim());
				show(app, command.trim());
			}
		}
		System.out.println("stored sylarel.xml:\n" + new String(Files.readAllBytes(
				new File(app.getFilesDir(), "sylarel.xml").toPath()), StandardCharsets.UTF_8));
		service.stop();
	}

	/** Puts a settings file into the app's files, as an earlier start would have left it. */
	static void putSettings(String xml) throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Written before launch, this file is read in place of the bundled settings.
		Files.write(new File(context.getFilesDir(), "sylarel.xml").toPath(), xml.getBytes(StandardCharsets.UTF_8));
	}

	/** Launches the app through the manifest's launcher intent, as Android does. */
	static MyPhoneGapActivity launch() throws Exception {
		// This must happen before any activity is built, so the app's AsyncTasks queue on
		// background and run only in settle.
		ShadowPausedAsyncTask.overrideExecutor(background);
		// Index 0 is always the screen that the launcher intent opens.
		screens.clear();
		Context context = RuntimeEnvironment.getApplication();
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		return (MyPhoneGapActivity) open(launcher);
	}

	static Activity open(Intent intent) throws Exception {
		// The class comes from the intent's component, so an intent without one cannot be opened
		// here.
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() runs create, start, post-create, resume and visible, as a real launch does.
		Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
		screens.add(activity);
		// Settling here also opens the screens this one starts, recursively.
		settle();
		return activity;
	}

	/** Runs what the main thread and the background have queued and opens the screens that were started. */
	static void settle() throws Exception {
		// Repeats until neither queue has work, because main-thread tasks can post background work
		// and background work can post to the main thread.
		do {
			shadowOf(Looper.getMainLooper()).idle();
		} while (background.runAll() > 0);
		Application app = RuntimeEnvironment.getApplication();
		for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
			// Results always go back to the screen at index 0.
			Activity caller = screens.get(0);
			IntentForResult forResult = shadowOf(caller).getNextStartedActivityForResult();
			// Intents without a component are only printed, not opened.
			if (next.getComponent() == null) {
				System.out.println("  started: " + next);
				continue;
			}
			Activity started = open(next);
			// A negative request code asks for no result, and only a screen that has already
			// finished has one to give.
			if (forResult != null && forResult.requestCode >= 0 && started.isFinishing()) {
				// The screen has answered: its result goes back to the one that asked, as Android does.
				shadowOf(caller).receiveResult(forResult.intent, shadowOf(started).getResultCode(),
						shadowOf(started).getResultIntent());
				// Delivering the result can start more screens or tasks.
				settle();
			}
		}
	}

	/** The screen in front: the last one started that is still open. */
	static Activity front() {
		// Stops above index 0, so screen 0 is returned even when it is finishing.
		for (int i = screens.size() - 1; i > 0; i--) {
			if (!screens.get(i).isFinishing()) {
				return screens.get(i);
			}
		}
		return screens.get(0);
	}

	/**
	 * Navigates a web view to url through the client that the app set on it: a link in the in-app
	 * website while it shows, else the app's page, whose header and tab bar stay in sight.
	 */
	static void navigate(MyPhoneGapActivity app, String url) throws Exception {
		// Only http and https links go to the website view, and only while it is visible; anything
		// else, such as soundRecorder:, goes to the page.
		boolean link = url.startsWith("http:") || url.startsWith("https:");
		WebView view = link && app.websiteView.getVisibility() == View.VISIBLE ? app.websiteView : app.cwv;
		// The client gets the url first, as in a real web view, and only a url it does not handle
		// is loaded.
		if (!shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url)) {
			view.loadUrl(url);
		}
		settle();
	}

	/** Calls the plug-in that config.xml names, as cordova.exec does; returns its immediate result. */
	static PluginResult exec(MyPhoneGapActivity app, String service, String action) throws Exception {
		// config.xml maps the service to a plug-in class, and a new instance is built for each
		// call.
		Plugin plugin = (Plugin) Class.forName(Config.getPluginClass(service)).getDeclaredConstructor().newInstance();
		plugin.initialize(app, app.cwv);
		// The callback id is the service name followed by 1.
		PluginResult result = plugin.execute(action, new JSONArray(), service + "1");
		settle();
		return result;
	}

	private static void run(MyPhoneGapActivity app, String command) throws Exception {
		// Taken before the command runs, so press and key:back act on the screen in front now.
		Activity front = front();
		if (command.startsWith("exec:")) {
			// exec:SERVICE.ACTION splits on dots, and anything after a second dot is ignored.
			String[] call = command.substring(5).split("\\.");
			System.out.println("  plug-in answered: " + exec(app, call[0], call[1]).getStatus());
		} else if (command.startsWith("press:")) {
			// The text must equal a view's whole text.
			press(front.getWindow().getDecorView(), command.substring(6));
			settle();
		} else if (command.equals("key:back")) {
			// Only a key-down is sent, with no key-up.
			front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			settle();
		} else if (command.startsWith("start:")) {
			Uri uri = Uri.parse(command.substring(6));
			// The path names a class in the app's package. For example,
			// start:VideoDemo?videoId=abc123 opens VideoDemo with that string extra.
			Intent intent = new Intent().setClassName(app, app.getPackageName() + "." + uri.getPath());
			for (String name : uri.getQueryParameterNames()) {
				intent.putExtra(name, uri.getQueryParameter(name));
			}
			open(intent);
		} else {
			navigate(app, command);
		}
	}

	private static boolean press(View view, String text) {
		// Depth-first, so the first matching TextView in child order gets the click.
		if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
			return view.performClick();
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			if (press(((ViewGroup) view).getChildAt(i), text)) {
				return true;
			}
		}
		return false;
	}

	private static void show(MyPhoneGapActivity app, String step) {
		System.out.println("== after " + step);
		System.out.println("page (last load): " + shadowOf(app.cwv).getLastLoadedUrl() + (app.isFinishing() ? "  (app ended)" : ""));
		System.out.println("website: " + shadowOf(app.websiteView).getLastLoadedUrl()
				+ (app.websiteView.getVisibility() == View.VISIBLE ? "  (visible)" : "  (hidden)"));
		// The last screen started, even if it is closed, which front() would skip.
		Activity front = screens.get(screens.size() - 1);
		if (front instanceof AudioRecordingActivity) {
			AudioRecordingActivity recorder = (AudioRecordingActivity) front;
			System.out.println("recorder: " + (recorder.recorder == null ? "not recording" : "recording into " + recorder.recording));
		}
		StringBuilder seen = new StringBuilder();
		describe(front.getWindow().getDecorView(), seen);
		System.out.println("screen started last: " + front.getClass().getSimpleName()
				+ (front.isFinishing() ? " (closed)" : "") + seen);
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null) {
			StringBuilder text = new StringBuilder();
			describe(dialog.getWindow().getDecorView(), text);
			System.out.println("dialog:" + text + (dialog.isShowing() ? "" : " (closed)"));
		}
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		for (Notification n : shadowOf(notifications).getAllNotifications()) {
			System.out.println("notification: " + n.extras.get(Notification.EXTRA_TITLE) + ": " + n.extras.get(Notification.EXTRA_TEXT));
		}
		System.out.println("app files: " + String.join(", ", app.getFilesDir().list()));
	}

	/** What a person reads on a screen: its texts, pages and player. */
	private static void describe(View view, StringBuilder seen) {
		// A view that is not visible hides all its children too.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			seen.append(" [").append(((TextView) view).getText()).append(']');
		} else if (view instanceof WebView) {
			seen.append(" [page ").append(shadowOf((WebView) view).getLastLoadedUrl()).append(']');
		} else if (view instanceof YouTubePlayerView) {
			seen.append(" [video cued: ").append(((YouTubePlayerView) view).getCuedVideo()).append(']');
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			describe(((ViewGroup) view).getChildAt(i), seen);
		}
	}
}
