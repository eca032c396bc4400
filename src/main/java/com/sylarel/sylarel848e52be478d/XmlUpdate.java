/*
 * Activity that asks a SOAP service whether a newer sylarel.xml exists for this app and, if one is
 * offered, downloads it into the app's files directory. onCreate reads the appId and version from
 * the stored sylarel.xml through getAppId, then runs updateApplicationXML on a background thread
 * when online. The reply is either "Noupdateavailable" or a URL ending in sylarel.xml, which
 * DownloadFile fetches before the activity finishes with a "returnedResult" extra. AppId and
 * AppVersion are shared fields, so getAppId must run before updateApplicationXML.
 */
package com.sylarel.sylarel848e52be478d;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.cordova.DroidGap;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.AndroidHttpTransport;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

@SuppressLint("NewApi")
@TargetApi(9)
public class XmlUpdate extends DroidGap 
{
	/**
	 * getAppId fills AppVersion from the version element.
	 */
	String adId,AppVersion;
	String uAId;
	private static final String SOAP_ACTION = "http://schemas.xmlsoap.org/wsdl/";
	private static final String METHOD_NAME = "appXml";
	private static final String NAMESPACE = "http://apps.builder.example/services/soap/";//URL of XML web service
	private static final String URL = NAMESPACE;
	String appName = null;  
	AlertDialogManager alert = new AlertDialogManager();
	ConnectionDetector cdConnectionDetector;
	static String AppId;
	 static {  
	     // Runs at class load and sets a thread policy that permits every operation, including
	     // network access, on the loading thread.
	     StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();  
	     StrictMode.setThreadPolicy(policy);  
	 }

	@Override  
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);  
		System.out.println("xmlUpdate is called in XmlUpdatePlugin %%%%%%%%%%%%");
		cdConnectionDetector = new ConnectionDetector(this);
		// getAppId also sets AppVersion as a side effect.
		AppId = getAppId();
		
		System.out.println(getApplicationContext().getString(R.string.app_name)+"     "+AppId);
		if(cdConnectionDetector.isConnectingToInternet())
			new AsyncTask<Void, Void, Void>() {
				@Override
				protected Void doInBackground(Void... params) {
					updateApplicationXML();
					return null;
				}
			}.execute();
		else
		{
			// Offline, the caller still gets RESULT_OK with "Noupdateavailable", so the plugin
			// reports success.
			alert.showAlertDialog(this, "Network Error", " Internet connection is not available.", 0);
			Intent returnIntent = new Intent();
			returnIntent.putExtra("returnedResult","Noupdateavailable");
			setResult(RESULT_OK,returnIntent);
			finish();
		}
	}

	public void updateApplicationXML()
	{
		String xmlvalue="";
		System.out.println("updateApplicationXML "+ AppId+"  "+AppVersion);
		// AppId is "" rather than null after a failed read, so this check mostly depends on
		// AppVersion.
		if(AppId!=null&&AppVersion!=null)
		{
			try 
			{
				SoapObject request = new SoapObject(MyApplicationName.SOAP_NAMESPACE, METHOD_NAME);
				AndroidHttpTransport androidHttpTransport = new AndroidHttpTransport(MyApplicationName.SOAP_URL);
				request.addProperty("appId",AppId); 
				// The version text must parse as an int; if it does not, the exception is caught
				// and xmlvalue stays "".
				request.addProperty("prevVersion",Integer.parseInt(AppVersion));
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
				envelope.setOutputSoapObject(request);
				androidHttpTransport.call(MyApplicationName.SOAP_ACTION, envelope);
				KvmSerializable ks = (KvmSerializable) envelope.bodyIn;  
				// The first property of the response body is taken as the whole reply.
				xmlvalue = ks.getProperty(0).toString();

				// Spaces are removed first, so "No update available" also matches.
				if(xmlvalue.replace(" ", "").equals("Noupdateavailable"))
				{
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(XmlUpdate.this.getApplicationContext(), "No data available for update", Toast.LENGTH_LONG).show();
						}
					});
					Intent returnIntent = new Intent();
					returnIntent.putExtra("returnedResult","Noupdateavailable");
					setResult(RESULT_OK,returnIntent);        
					finish();
				}

			} 
			catch (Exception e)
			{
				System.out.println(e.toString()+"Exception SOAP-:"+ e.getMessage());
			}
			String fileName = xmlvalue.substring(xmlvalue.lastIndexOf("/")+1);
			if(fileName.equals("sylarel.xml"))
			{
				if(xmlvalue != null)
				{
					String filePath = this.getFilesDir().toString();
					try 
					{
						DownloadFile file = new DownloadFile();
						// The URL and the target directory are passed in that order; onPostExecute
						// sets the result.
						file.execute(xmlvalue,filePath);
					} catch (Exception e) 
					{
						System.out.println("Exception in Downloading file..");
						e.printStackTrace();
					}
				}
			}
			else if(!isFinishing())
				finish();
		}
		else
			finish();
	}

	/**
	 * Reads the first appId and version elements of files/sylarel.xml. Any failure, such as a
	 * missing file or element, is caught and leaves the fields unchanged.
	 */
	public String getAppId()
	{
		String value = null;
		try
		{
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
			File checkFile = new File(this.getFilesDir(),"sylarel.xml");
			System.out.println("File Ki Size="+checkFile.getAbsolutePath()+" "+checkFile.length());  
			Document doc = db.parse(checkFile);
			doc.getDocumentElement().normalize();
			Node nodeAppId = doc.getElementsByTagName("appId").item(0);
			Node nodeAppVersion = doc.getElementsByTagName("version").item(0);
			value = nodeAppId.getTextContent();
			AppId = value;
			AppVersion = nodeAppVersion.getTextContent();
		} 
		catch (DOMException e) 
		{
			e.printStackTrace();
		} 
		catch (ParserConfigurationException e) 
		{
			e.printStackTrace();
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		} 
		catch (SAXException e) 
		{
			e.printStackTrace();
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		if(value==null)
			value="";
		return value;
	}
	/**
	 * Arguments are the URL and the directory. It returns null on success or the exception text on
	 * failure.
	 */
	public class DownloadFile extends AsyncTask<String, Void, String>
	{
		@Override
		protected String doInBackground(String... sUrl)
		{
			try {

				String encoded = URLEncoder.encode(sUrl[0].trim(), "UTF-8");
				String withSlashes =  encoded.replace("%2F", "/");
				String downloadUrl =  withSlashes.replace("%3A", ":");
				URL url = new URL(downloadUrl);
				String androidPath  = sUrl[1].trim();
				URLConnection connection = url.openConnection();
				connection.connect();
				// this will be useful so that you can show a typical 0-100% progress bar
				int fileLength = connection.getContentLength();
				// download the file
				InputStream input = new BufferedInputStream(url.openStream());
				// Writing to a .part file and renaming only after the full copy means a failed
				// download leaves the existing sylarel.xml as it was.
				File part = new File(androidPath,"sylarel.xml.part");
				OutputStream output = new FileOutputStream(part);

				byte data[] = new byte[1024];
				long total = 0;
				int count;

				while ((count = input.read(data)) != -1) {
					total += count;
					// publishing the progress....
					setProgress((int)(total * 100 / fileLength));
					output.write(data, 0, count);
				}
				output.flush();
				output.close();
				input.close();
				part.renameTo(new File(androidPath,"sylarel.xml"));
			} catch (Exception e) {
				return e.toString();
			}


			return null;
		}
		@Override
		protected void onPostExecute(String feed)
		{
			System.out.println("feed entered : "+ feed);   
			// On failure it finishes without setResult, so the plugin receives a non-OK code and
			// reports an error.
			if(feed != null)
			{
				finish();
				return;
			}
			Toast.makeText(XmlUpdate.this.getApplicationContext(), "Application data updating..", Toast.LENGTH_LONG).show();
			Intent returnIntent = new Intent();
			// On success it returns "noUpdateAvailable" in this casing.
			returnIntent.putExtra("returnedResult","noUpdateAvailable");
			setResult(RESULT_OK,returnIntent);        
			finish();
		}
	}

}
