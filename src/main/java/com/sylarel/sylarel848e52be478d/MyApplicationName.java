package com.sylarel.sylarel848e52be478d;

/** Settings that the screens share; the SOAP address is replaced by the reseller in sylarel.xml. */
public class MyApplicationName {
	public static String APP_NAME;
	public static String SOAP_URL = "http://apps.soapservice.example/services/soap/";
	/**
	 * Both start as the same string, but assigning SOAP_URL later leaves the namespace unchanged.
	 */
	public static String SOAP_NAMESPACE = SOAP_URL;
	public static String SOAP_ACTION = "http://schemas.xmlsoap.org/wsdl/";
	/** Put before the reseller's host name; empty, so that the reseller alone names the host. */
	public static String resellerInitial = "";
	public static String GCM_ID;
	public static String APP_ID;
}
