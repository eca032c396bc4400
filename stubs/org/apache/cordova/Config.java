package org.apache.cordova;

import android.app.Activity;
import android.content.res.XmlResourceParser;

import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/** Stand-in for Cordova 2.x's Config: reads res/xml/config.xml and keeps the plug-ins that it names. */
public class Config {
	private static final Map<String, String> plugins = new HashMap<String, String>();

	public static void init(Activity action) {
		// A missing config.xml throws here; Cordova's Config logs that and returns.
		int id = action.getResources().getIdentifier("config", "xml", action.getPackageName());
		XmlResourceParser xml = action.getResources().getXml(id);
		try {
			for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
				if (event == XmlPullParser.START_TAG && xml.getName().equals("plugin")) {
					plugins.put(xml.getAttributeValue(null, "name"), xml.getAttributeValue(null, "value"));
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("res/xml/config.xml can't be read", e);
		} finally {
			xml.close();
		}
	}

	/** The class that config.xml names for a plug-in, or null. */
	public static String getPluginClass(String name) {
		return plugins.get(name);
	}
}
