/*
 * Sends the app id and push registration id to the SOAP web service as a registerDevice call, and
 * broadcasts a message intent at each stage. The address, namespace and action are read from
 * MyApplicationName's static settings at call time, so these must be set before register runs.
 * Only a call that returns without an exception marks the device as registered on the server.
 */
package com.sylarel.sylarel848e52be478d;

import android.content.Context;
import android.content.Intent;

import com.google.android.gcm.GCMRegistrar;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.AndroidHttpTransport;

/** Registers the device's push id on the app's web service. */
public final class ServerUtilities {

	public static void register(Context context, String appId, String regId) {
		displayMessage(context, context.getString(R.string.server_registering));
		try {
			SoapObject request = new SoapObject(MyApplicationName.SOAP_NAMESPACE, "registerDevice");
			request.addProperty("appId", appId);
			request.addProperty("regId", regId);
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.setOutputSoapObject(request);
			new AndroidHttpTransport(MyApplicationName.SOAP_URL).call(MyApplicationName.SOAP_ACTION, envelope);
			GCMRegistrar.setRegisteredOnServer(context, true);
			displayMessage(context, context.getString(R.string.server_registered));
		} catch (Exception e) {
			System.out.println(e.toString() + "Exception SOAP-:" + e.getMessage());
			displayMessage(context, context.getString(R.string.server_register_error));
		}
	}

	/** Announces a step on the broadcast that MyPhoneGapActivity listens to. */
	static void displayMessage(Context context, String message) {
		Intent intent = new Intent("com.example.pushnotification.DISPLAY_MESSAGE");
		intent.putExtra("message", message);
		context.sendBroadcast(intent);
	}
}
