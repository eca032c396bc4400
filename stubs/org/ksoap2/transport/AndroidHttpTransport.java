package org.ksoap2.transport;

import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** Stand-in for ksoap2's AndroidHttpTransport: a SOAP 1.1 client over HTTP. */
public class AndroidHttpTransport {
	private final String url;

	public AndroidHttpTransport(String url) {
		this.url = url;
	}

	/** POSTs envelope.bodyOut and puts the answer's first Body element into envelope.bodyIn. */
	public void call(String soapAction, SoapEnvelope envelope) throws IOException {
		// Only a SoapObject bodyOut works here; ksoap2 serializes the envelope through its own
		// writer and accepts other body types.
		SoapObject request = (SoapObject) envelope.bodyOut;
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><v:Envelope xmlns:v=\"")
				.append(SoapEnvelope.ENV).append("\"><v:Header /><v:Body><n0:").append(request.getName())
				.append(" xmlns:n0=\"").append(TextUtils.htmlEncode(request.getNamespace())).append("\">");
		for (int i = 0; i < request.getPropertyCount(); i++) {
			String name = request.getPropertyName(i);
			xml.append('<').append(name).append('>').append(TextUtils.htmlEncode(String.valueOf(request.getProperty(i))))
					.append("</").append(name).append('>');
		}
		xml.append("</n0:").append(request.getName()).append("></v:Body></v:Envelope>");

		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
		connection.setRequestProperty("SOAPAction", soapAction);
		try {
			OutputStream out = connection.getOutputStream();
			out.write(xml.toString().getBytes(StandardCharsets.UTF_8));
			out.close();
			int code = connection.getResponseCode();
			InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
			Element answer = in == null ? null : firstElement(readBody(in));
			// A fault becomes a plain IOException here, where ksoap2 throws its SoapFault, an
			// IOException subclass.
			if (answer != null && "Fault".equals(answer.getLocalName())) {
				throw new IOException("SOAP fault: " + answer.getTextContent().trim());
			}
			if (code >= 400 || answer == null) {
				throw new IOException("HTTP " + code + " from " + url);
			}
			SoapObject bodyIn = new SoapObject(answer.getNamespaceURI(), answer.getLocalName());
			for (Element child = firstElement(answer); child != null; child = nextElement(child)) {
				// Values stay the children's text as strings, where ksoap2 gives SoapPrimitive or
				// nested SoapObject values.
				bodyIn.addProperty(child.getLocalName(), child.getTextContent());
			}
			envelope.bodyIn = bodyIn;
		} finally {
			connection.disconnect();
		}
	}

	private static Element readBody(InputStream in) throws IOException {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Node body = factory.newDocumentBuilder().parse(in).getElementsByTagNameNS(SoapEnvelope.ENV, "Body").item(0);
			return (Element) body;
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException("not a SOAP answer", e);
		} finally {
			in.close();
		}
	}

	private static Element firstElement(Node parent) {
		return parent == null ? null : skipToElement(parent.getFirstChild());
	}

	private static Element nextElement(Node node) {
		return skipToElement(node.getNextSibling());
	}

	private static Element skipToElement(Node node) {
		while (node != null && node.getNodeType() != Node.ELEMENT_NODE) {
			node = node.getNextSibling();
		}
		return (Element) node;
	}
}
