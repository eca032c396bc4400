package soapservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Stand-in for the app's web service, on this machine's loopback address. It holds one
 * sylarel.xml per app in folder/APPID/, answers the SOAP calls appXml(appId, prevVersion) and
 * registerDevice(appId, regId) at /services/soap/, and serves the files at /files/APPID/sylarel.xml.
 */
public class AppWebService {
	private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	private final File folder;
	private final HttpServer server;
	/** The devices registered so far, each as "appId regId". */
	public final List<String> registrations = new CopyOnWriteArrayList<String>();

	public AppWebService(File folder, int port) throws IOException {
		this.folder = folder;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/services/soap/", this::soap);
		server.createContext("/files/", this::file);
		server.start();
	}

	/** The host and port, as sylarel.xml's reseller names it. */
	public String address() {
		return "localhost:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void soap(HttpExchange exchange) throws IOException {
		int code = 200;
		String body;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Document request = factory.newDocumentBuilder().parse(exchange.getRequestBody());
			Element requestBody = (Element) request.getElementsByTagNameNS(ENV, "Body").item(0);
			Element call = (Element) requestBody.getElementsByTagNameNS("*", "*").item(0);
			String method = call.getLocalName();
			body = "<n0:" + method + "Response xmlns:n0=\"" + escape(exchange.getRequestURI().toString()) + "\"><return>"
					+ escape(answer(call, exchange)) + "</return></n0:" + method + "Response>";
		} catch (Exception e) {
			code = 500;
			body = "<v:Fault><faultcode>v:Client</faultcode><faultstring>" + escape(String.valueOf(e.getMessage()))
					+ "</faultstring></v:Fault>";
		}
		send(exchange, code, "text/xml;charset=utf-8", ("<?xml version=\"1.0\" encoding=\"utf-8\"?><v:Envelope xmlns:v=\""
				+ ENV + "\"><v:Body>" + body + "</v:Body></v:Envelope>").getBytes(StandardCharsets.UTF_8));
	}

	/** What the called method answers: appXml the newer file's URL, registerDevice that it is recorded. */
	private String answer(Element call, HttpExchange exchange) throws Exception {
		String appId = text(call, "appId");
		if (call.getLocalName().equals("appXml")) {
			File appFile = new File(new File(folder, appId), "sylarel.xml");
			int prevVersion = Integer.parseInt(text(call, "prevVersion"));
			return appFile.isFile() && version(appFile) > prevVersion
					? "http://" + exchange.getRequestHeaders().getFirst("Host") + "/files/" + appId + "/sylarel.xml"
					: "No update available";
		}
		if (call.getLocalName().equals("registerDevice")) {
			registrations.add(appId + " " + text(call, "regId"));
			return "Registered";
		}
		throw new IllegalArgumentException("no method " + call.getLocalName());
	}

	private void file(HttpExchange exchange) throws IOException {
		File appFile = new File(folder, exchange.getRequestURI().getPath().substring("/files/".length()));
		if (appFile.isFile()) {
			send(exchange, 200, "text/xml", Files.readAllBytes(appFile.toPath()));
		} else {
			send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
		}
	}

	private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static int version(File appFile) throws Exception {
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(appFile);
		return Integer.parseInt(doc.getElementsByTagName("version").item(0).getTextContent().trim());
	}

	private static String text(Element call, String name) {
		Node property = call.getElementsByTagName(name).item(0);
		if (property == null) {
			throw new IllegalArgumentException("no " + name);
		}
		return property.getTextContent();
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
