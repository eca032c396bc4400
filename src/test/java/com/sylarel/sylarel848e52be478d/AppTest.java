/*
 * Base for the Robolectric tests. Before each test it starts an AppWebService that serves files
 * from a fresh temporary folder, and afterwards it stops that service along with any extra server
 * a test opened. Helpers build settings XML that points the app at the service, place a
 * sylarel.xml of a given version where the service serves it, and read back the copy the app
 * stored in its files directory.
 */
package com.sylarel.sylarel848e52be478d;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import soapservice.AppWebService;

/** What the tests share: the web service's stand-in and the app's settings. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	static final String APP_ID = "848e52be478d";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	AppWebService service;
	HttpServer breaking;

	@Before
	public void startService() throws Exception {
		service = new AppWebService(folder.getRoot(), 0);
	}

	@After
	public void stopService() {
		service.stop();
		if (breaking != null) {
			breaking.stop(0);
		}
	}

	/** Settings whose web service names a newer file whose download breaks off halfway. */
	String settingsBreakingOff() throws Exception {
		// Binding port 0 on the loopback address lets the system choose a free port, which the
		// next line reads back.
		breaking = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		String address = "localhost:" + breaking.getAddress().getPort();
		// The SOAP path answers any request with an envelope whose return value is this server's
		// own file URL, so the app is offered a file to download.
		breaking.createContext("/services/soap/", exchange -> {
			exchange.getRequestBody().readAllBytes();
			byte[] answer = ("<v:Envelope xmlns:v=\"http://schemas.xmlsoap.org/soap/envelope/\"><v:Body><r><return>http://"
					+ address + "/files/sylarel.xml</return></r></v:Body></v:Envelope>").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, answer.length);
			exchange.getResponseBody().write(answer);
			exchange.close();
		});
		breaking.createContext("/files/", exchange -> {
			// Length 0 means a body of unknown length; the handler writes only the opening tag and
			// then throws, so the transfer ends before the document is complete.
			exchange.sendResponseHeaders(200, 0);
			exchange.getResponseBody().write("<app>".getBytes(StandardCharsets.UTF_8));
			exchange.getResponseBody().flush();
			throw new IllegalStateException("connection lost");
		});
		breaking.start();
		// Only the reseller address is swapped, so the settings still carry version 1 and the app
		// id.
		return settings(1, "").replace(service.address(), address);
	}

	String settings(int version, String uaId) {
		return "<app><appId>" + APP_ID + "</appId><reseller>" + service.address() + "</reseller><version>" + version
				+ "</version><appMobId>ad-1</appMobId>" + uaId + "</app>";
	}

	/** Puts the app's file of that version on the web service. */
	String serve(int version) throws Exception {
		File dir = new File(folder.getRoot(), APP_ID);
		dir.mkdirs();
		String xml = settings(version, "");
		Files.write(new File(dir, "sylarel.xml").toPath(), xml.getBytes(StandardCharsets.UTF_8));
		return xml;
	}

	static String stored() throws Exception {
		File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "sylarel.xml");
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}
}
