package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;

/** Stand-in for ksoap2's SoapSerializationEnvelope. */
public class SoapSerializationEnvelope extends SoapEnvelope {

	/**
	 * Lacks ksoap2's getResponse and other helpers.
	 */
	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	public void setOutputSoapObject(Object soapObject) {
		bodyOut = soapObject;
	}
}
