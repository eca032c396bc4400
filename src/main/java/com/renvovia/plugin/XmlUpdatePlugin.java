/*
 * Cordova plugin that, on the action "xmlUpdate", starts the XmlUpdate activity and holds the
 * JavaScript callback open until that activity returns. onActivityResult then sends the activity's
 * "returnedResult" string back as success, or an error for any non-OK result code. The callback id
 * saved by execute is the only state shared between the two methods, so execute must run first.
 */
package com.renvovia.plugin;

import android.app.Activity;
import android.content.Intent;

import com.sylarel.sylarel848e52be478d.XmlUpdate;

import org.apache.cordova.api.Plugin;
import org.apache.cordova.api.PluginResult;
import org.json.JSONArray;

public class XmlUpdatePlugin extends Plugin{

	String returnedResult = null;
	/**
	 * Saved by execute so that onActivityResult can answer the same JavaScript call later.
	 */
	public String callback;
	@Override
	public PluginResult execute(String action, JSONArray data, String callbackId) 
	{
		callback = callbackId;
		PluginResult result = null;
        if (action.equals("xmlUpdate")) 
        {
        	try
        	{
	        	Intent intent = new Intent(this.cordova.getActivity(),XmlUpdate.class);
	        	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        	// Request code 1 must match the check in onActivityResult.
	        	this.cordova.startActivityForResult(this, intent, 1);
        	}
        	catch (Exception e)
        	{
    		}
        	// NO_RESULT with keepCallback leaves the JavaScript callback pending until
        	// onActivityResult answers it.
        	result = new PluginResult(PluginResult.Status.NO_RESULT);
        	result.setKeepCallback(true);
        }
        else
        {
        	result = new PluginResult(PluginResult.Status.INVALID_ACTION);
        }
        return result;
    }

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		// Results for any other request code are ignored.
		if(requestCode == 1)
		{
			if(resultCode == Activity.RESULT_OK)
			{
				try
				{
					returnedResult = intent.getStringExtra("returnedResult");
					System.out.println("The Returned result in java............." + returnedResult);
	
					System.out.println("Result from Object"+returnedResult); 
					this.success(new PluginResult(PluginResult.Status.OK,returnedResult), callback);
				}
				catch (Exception e)
				{
				}
			}
			else
			{
			   // This also covers the activity finishing without calling setResult, which Android
			   // reports as RESULT_CANCELED.
			   this.error(new PluginResult(PluginResult.Status.ERROR),callback);
			}
		}
	}
}
