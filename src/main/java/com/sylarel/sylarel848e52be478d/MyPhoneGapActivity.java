/*
 * Hosts a Cordova web view that loads the bundled index.html and a second WebView that shows
 * outside sites, with the page driving both by navigating to command URLs that the Cordova view's
 * client intercepts. On first launch it copies sylarel.xml from assets into app storage; getAppId
 * and the other readers take the app id, version, ad and analytics ids and the SOAP base address
 * from that copy. When online, updateApplicationXML asks the SOAP service for a newer file, which
 * DownloadFile writes over the stored one. It also registers for GCM push messages and listens to
 * call state. On API 18 and 19 it ranges for beacons and notifies for those the page lists;
 * tapping the notification opens this activity, and a fresh onCreate puts that beacon in the start
 * URL. The static AppId and the SOAP settings in MyApplicationName are shared state, so getAppId
 * has to run before the update and registration tasks.
 */
package com.sylarel.sylarel848e52be478d;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.google.ads.doubleclick.DfpAdView;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.google.android.gcm.GCMRegistrar;
import com.radiusnetworks.ibeacon.IBeacon;
import com.radiusnetworks.ibeacon.IBeaconConsumer;
import com.radiusnetworks.ibeacon.IBeaconManager;
import com.radiusnetworks.ibeacon.RangeNotifier;
import com.radiusnetworks.ibeacon.Region;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.cordova.Config;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewClient;
import org.apache.cordova.api.CordovaInterface;
import org.apache.cordova.api.CordovaPlugin;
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
public class MyPhoneGapActivity extends Activity implements CordovaInterface,IBeaconConsumer {
	/**
	 * Pool that Cordova plugins obtain through getThreadPool for background work; a cached pool
	 * creates threads on demand and reuses idle ones.
	 */
	private final ExecutorService threadPool = Executors.newCachedThreadPool();
	/**
	 * Plugin that receives every later onActivityResult; set by setActivityResultCallback or by
	 * the plugin form of startActivityForResult, and not cleared in this class.
	 */
	private CordovaPlugin activityResultCallback;
	/**
	 * Receives the previous keepRunning value each time a plugin starts an activity for a result.
	 */
	private Object activityResultKeepRunning;
	private Object keepRunning;
	private static int LOCATION_CHANGED_EVENT=1;

	/**
	 * Request code for the upload chooser opened from websiteView; onActivityResult treats any
	 * result with this code as the chooser's answer.
	 */
	private static final int FILECHOOSER_RESULTCODE = 1;  
	/**
	 * Pending page upload callback, stored by openFileChooser and answered then cleared in
	 * onActivityResult.
	 */
	private ValueCallback<Uri> mUploadMessage;
	
	/**
	 * Set only when the device has a GCM id but is not marked as registered on the server; cleared
	 * when that task finishes, and cancelled by onDestroy if still running.
	 */
	AsyncTask<Void,Void,Void> mRegisterTask;
	/**
	 * Filled by getAppId and read by updateApplicationXML and the GCM registration task, so
	 * getAppId must run first.
	 */
	static String AppId;
	/**
	 * Version text from sylarel.xml, sent as an integer by updateApplicationXML; while it is null
	 * no update is requested.
	 */
	String AppVersion;
	DatabaseHelper myDbHelper;
	private ImageButton forward,backward;
	WebView websiteView;
	private static final String NAMESPACE = "http://apps.soapservice.example/services/soap/";
	static{
		StrictMode.ThreadPolicy policy =new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
	}

	@SuppressLint("NewApi")
	private static final String URL = "http://apps.soapservice.example/services/soap/";

	private static final String SOAP_ACTION = "http://schemas.xmlsoap.org/wsdl/";
	/**
	 * SOAP operation name used by updateApplicationXML; the address and namespace for that call
	 * come from MyApplicationName, set in getAppId, not from the constants above.
	 */
	private static final String METHOD_NAME = "appXml";
	private DfpAdView adView;
	CordovaWebView cwv;
	ProgressDialog pd;
	/**
	 * adId and uAId are read from sylarel.xml in onCreate and are not null afterwards, since the
	 * readers return an empty string on failure.
	 */
	String appName=null,adId,uAId;
	private GoogleAnalytics mGaInstance;
	private Tracker mGaTracker;
	static String lastNotification;
	/**
	 * Set by the ranging callback just before sendNotification; notificationNotes becomes the
	 * notification's title and notificationTitle its text.
	 */
	private String notificationNotes,notificationTitle;
	private AudioManager audio;
	/**
	 * Address last opened in websiteView by a bottom, show or first command; websiteView's client
	 * compares it to decide whether to block navigation.
	 */
	private String redirectedUrl;
	ConnectionDetector cd,cdConnectionDetector;
	String deviceModel;
	/**
	 * Non-empty only after a first command; while it is set, the back key closes the activity
	 * instead of stepping back.
	 */
	String firstItem="";
	/**
	 * Physical diagonal in inches, worked out in onCreate and used by the margin helpers on large
	 * screens.
	 */
	double screenInches;
	PhoneStateListener phoneStateListener;
	TelephonyManager mgr;
	ArrayList<String> beaconUUID=new ArrayList<String>();
	AlertDialogManager alert=new AlertDialogManager();
	private IBeaconManager iBeaconManager = IBeaconManager.getInstanceForApplication(this);
	private boolean bound = false;
	private int notificationCounter=0;
	/**
	 * Beacon that last caused a notification; the ranging callback skips a beacon equal to it, so
	 * one beacon staying in range notifies once.
	 */
	private String lastBeaconUUID="";
	private int lastBeaconMinor=0;
	private int lastBeaconMajor=0;
	SharedPreferences.Editor editor;
	/**
	 * Counts reloads done by onReceivedError, capped at 3.
	 */
	private int retryCount = 0;
	String[] beaconURLs;

	/**
	 * Volume keys change the music stream and return true. For back: with Cordova history and no
	 * first item it steps back and returns true; with a first item set it finishes and returns
	 * false; with websiteView showing and no first item it does nothing and returns false;
	 * otherwise it finishes. Every other key returns false without calling super.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_VOLUME_UP:
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
			return true;
			case KeyEvent.KEYCODE_VOLUME_DOWN:
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
			return true;
			case KeyEvent.KEYCODE_BACK:
			if(cwv.canGoBack()) {
				if (!firstItem.equals("")) {
					finish();
				} else {
					cwv.goBack();
					return true;
				}
			} else if (websiteView.getVisibility()==View.VISIBLE) {
				if (!firstItem.equals("")) {
					finish();
				}
			} else {
				finish();
			}
			break;
		}
		return false;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		Config.init(this);
		
		// Must come before setContentView; the platform refuses window features once content is
		// set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		
		System.out.println("layout called");

		// Copies the bundled sylarel.xml into app storage on first launch; getAppId, getAdId and
		// getAnalyticsId below read that copy.
		copyAappypieXMl();
		
		cdConnectionDetector=new ConnectionDetector(this);
		
		// Starts the splash activity on top of this one while the page loads underneath.
		Intent splash=new Intent();
		splash.setClass(MyPhoneGapActivity.this, SplashScreenActivity.class);
		startActivity(splash);
		
		System.out.println("SplashScreenActivity called");
		
		cwv = (CordovaWebView) findViewById(R.id.tutorialView);
		websiteView=(WebView)findViewById(R.id.tutorialView1);		
		forward=(ImageButton)findViewById(R.id.forward);
		backward=(ImageButton)findViewById(R.id.backward);
		deviceModel = android.os.Build.MODEL;
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Each side in inches is pixels over dots per inch. For example 720 by 1280 pixels at 320
		// dpi gives 2.25 and 4, and the square root of 5.06 plus 16 is about 4.59 inches.
		double x = Math.pow(dm.widthPixels/dm.xdpi, 2);
		double y = Math.pow(dm.heightPixels/dm.ydpi, 2);
		screenInches = Math.sqrt(x+y);

		// These two buttons step through websiteView's own history and do nothing at either end.
		backward.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(websiteView.canGoBack())
				{
					websiteView.goBack();	
				} 
			}
		});

		forward.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(websiteView.canGoForward()){
					websiteView.goForward();
				} 
			}
		});

		pd=new ProgressDialog(this);
		audio = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
		MyApplicationName.APP_NAME=getResources().getString(R.string.app_name); 
 		// Both branches set up the Cordova view the same way; only API 16 and later also get
 		// fixJellyBeanIssues, whose setting does not exist before then.
 		if (android.os.Build.VERSION.SDK_INT  > 15) {
			fixJellyBeanIssues();
			cwv.clearCache(true);
			// When opened from a beacon notification, the start URL carries the last beacon as
			// uuid@@minor@@major from the preferences written by sendNotification; otherwise appid
			// is empty. The order here is minor before major, unlike the beaconcheck entries.
			if(getIntent().getStringExtra("fromnotification")!=null){
				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
				String lastBeaUUID = prefs.getString("lastBeaconUUID","");
				String lastBeaMinor = prefs.getString("lastBeaconMinor","");
				String lastBeaMajor = prefs.getString("lastBeaconMajor","");
				cwv.loadUrl("file:///android_asset/www/index.html?appid="+lastBeaUUID+"@@"+lastBeaMinor+"@@"+lastBeaMajor+"");
			} else {
				cwv.loadUrl("file:///android_asset/www/index.html?appid=");
			}
			final WebSettings settings = cwv.getSettings();
			settings.setJavaScriptEnabled(true);
			settings.setJavaScriptCanOpenWindowsAutomatically(true);
			cwv.getSettings().setLoadWithOverviewMode(true);
			cwv.requestFocus();
			cwv.requestFocusFromTouch();
			forward.setVisibility(View.INVISIBLE);
			backward.setVisibility(View.INVISIBLE);
		} else {
			cwv.clearCache(true);
			if(getIntent().getStringExtra("fromnotification")!=null){
				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
				String lastBeaUUID = prefs.getString("lastBeaconUUID","");
				String lastBeaMinor = prefs.getString("lastBeaconMinor","");
				String lastBeaMajor = prefs.getString("lastBeaconMajor","");
				cwv.loadUrl("file:///android_asset/www/index.html?appid="+lastBeaUUID+"@@"+lastBeaMinor+"@@"+lastBeaMajor+"");
			} else {
				cwv.loadUrl("file:///android_asset/www/index.html?appid=");
			}
			final WebSettings settings = cwv.getSettings();
			settings.setJavaScriptEnabled(true);
			settings.setJavaScriptCanOpenWindowsAutomatically(true);
			cwv.getSettings().setLoadWithOverviewMode(true);
			cwv.requestFocus();
			cwv.requestFocusFromTouch();
			forward.setVisibility(View.INVISIBLE);
			backward.setVisibility(View.INVISIBLE);
		}
		
		// Pages in the Cordova view send commands by navigating to special URLs. This client
		// checks them in order, then reapplies websiteView's settings and chrome client on every
		// navigation, and finally lets Cordova's own handling decide whether the load goes ahead.
		cwv.setWebViewClient(new CordovaWebViewClient(this,cwv) {
			@Override
          	public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// close finishes the activity but does not return, so the checks below and the
				// Cordova handling still run.
				if (url.equals("file:///android_asset/www/close")) {
					finish(); 
				 }
				if(url.equalsIgnoreCase("removeWebSite:")) {
					websiteView.setVisibility(View.GONE);
					forward.setVisibility(View.INVISIBLE);
					backward.setVisibility(View.INVISIBLE);
				} else if(url.equalsIgnoreCase("soundRecorder:")){
					Intent i = new Intent(MyPhoneGapActivity.this, AudioRecordingActivity.class);
					startActivity(i);
				} else if(url.startsWith("bottom")) {
					String websiteUrl;
					websiteUrl=(url.substring(6));
					
					redirectedUrl = websiteUrl;
					// An empty firstItem means the back key will not close the activity for this
					// site; clearing history and cache starts the site with no back stack.
					firstItem = "";
					websiteView.clearHistory();
					websiteView.clearCache(true);
					websiteView.clearView();
					websiteView.loadUrl(websiteUrl);
					websiteView.setVisibility(View.VISIBLE);
					forward.setVisibility(View.VISIBLE);
					backward.setVisibility(View.VISIBLE);
					changeMarginMatrix();
				} else if (url.startsWith("show")) {
					String websiteUrl;
					websiteUrl=(url.substring(4));
					
					redirectedUrl = websiteUrl;
					firstItem = "";
					websiteView.clearHistory();
					websiteView.clearCache(true);
					websiteView.clearView();
					websiteView.loadUrl(websiteUrl);
					websiteView.setVisibility(View.VISIBLE);
					forward.setVisibility(View.VISIBLE);
					backward.setVisibility(View.VISIBLE);
					changeMarginBottom();
				} else if(url.startsWith("first")) {
					String websiteUrl;
					websiteUrl=(url.substring(5));
					
					redirectedUrl = websiteUrl;
					// Recording the address in firstItem makes the next back press close the
					// activity.
					firstItem = websiteUrl;
					websiteView.clearHistory();
					websiteView.clearCache(true);
					websiteView.clearView();
					websiteView.loadUrl(websiteUrl);
					websiteView.setVisibility(View.VISIBLE);
					forward.setVisibility(View.VISIBLE);
					backward.setVisibility(View.VISIBLE);
					changeMarginMatrix();
				} else if(url.startsWith("beaconcheck:")) {
					beaconURLs = url.substring(12).split(",");
					for(int i=0;i<beaconURLs.length;i++) {
						beaconUUID.add(beaconURLs[i]);
					}
					callbeaconService();
				}
				final WebSettings settings = websiteView.getSettings();
				settings.setJavaScriptEnabled(true);
				settings.setJavaScriptCanOpenWindowsAutomatically(true);
				settings.setBuiltInZoomControls(true);
				settings.setPluginState(WebSettings.PluginState.ON);
				settings.setDomStorageEnabled(true);
				websiteView.setId(6);
				websiteView.getSettings().setLoadWithOverviewMode(true);
				websiteView.getSettings().setUseWideViewPort(true);
				websiteView.requestFocus();
				websiteView.requestFocusFromTouch();
				websiteView.setWebChromeClient(new WebChromeClient());
				websiteView.setWebChromeClient(new WebChromeClient() {
						
						// WebView calls openFileChooser by signature, so these methods carry no
						// override annotation; the three forms cover the parameter lists different
						// platform versions pass. Each stores the callback and opens a chooser
						// whose result comes back through onActivityResult.
						public void openFileChooser(ValueCallback<Uri> uploadMsg) {
	       	  
		                   mUploadMessage = uploadMsg;  
		                   Intent i = new Intent(Intent.ACTION_GET_CONTENT);  
		                   i.addCategory(Intent.CATEGORY_OPENABLE);  
		                   i.setType("image/*");  
		                   startActivityForResult(Intent.createChooser(i,"File Chooser"), FILECHOOSER_RESULTCODE);  

		                }  
		               
		                // This form asks for any file type; the other two ask for images only.
		                public void openFileChooser( ValueCallback uploadMsg, String acceptType ) {  
		                   mUploadMessage = uploadMsg;  
		                   Intent i = new Intent(Intent.ACTION_GET_CONTENT);  
		                   i.addCategory(Intent.CATEGORY_OPENABLE);  
		                   i.setType("*/*");  
		                   startActivityForResult(  
		                            Intent.createChooser(i, "File Browser"),  
		                            FILECHOOSER_RESULTCODE);  
		                }
		
		                public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture){  
		                   mUploadMessage = uploadMsg;  
		                   Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		                   i.addCategory(Intent.CATEGORY_OPENABLE);  
		                   i.setType("image/*");  
		                   startActivityForResult( Intent.createChooser( i, "File Chooser" ), FILECHOOSER_RESULTCODE );
		                }
   
				});
				
				return super.shouldOverrideUrlLoading(view, url);
			}
		});
		
		// Shows the wait dialog on each navigation inside websiteView and closes it in
		// onPageFinished.
		websiteView.setWebViewClient(new WebViewClient(){
			@Override
		      public boolean shouldOverrideUrlLoading(final WebView view, String url) 
	        {
				boolean flag = false;
				if(!pd.isShowing()) {
					pd.setMessage("Please wait Loading...");
					pd.show();
				}
				// URLs ending in pdf also start OpenPDF. The method still returns false unless the
				// check below applies, so websiteView loads the address as well.
				if(url.endsWith("pdf")) {
	 			try { 
	 				openPDF(url);
	 			 } catch (Exception e) {
	 				Log.d("ChildBrowser", "This should never happen");
					}
	 			}
				// Returning true tells WebView the load is handled here, so while redirectedUrl is
				// this one address every link in websiteView is stopped.
				if(redirectedUrl.equals("http://idx.listings.example/search/00000/00")) {
					flag = true;
				}
					return flag;
	        }
			@Override
			public void onPageFinished(WebView view, String url) {
			    System.out.println("on finish");
			    if (pd.isShowing()) {
			        pd.dismiss();
			    }
			}
		});
		
		// Also sets AppVersion and the SOAP address that updateApplicationXML needs, so this call
		// must come before the update task.
		AppId = getAppId();
		
		if(cdConnectionDetector.isConnectingToInternet()){
			// The SOAP call and download run off the main thread; without a connection the stored
			// sylarel.xml is used as it is.
			new AsyncTask<Void, Void, Void>() {
				@Override
				protected Void doInBackground(Void... params) {
					updateApplicationXML();
					return null;
				}
			}.execute();
			System.out.println("Application updation called");
		}

		adId = getAdId();
		uAId = getAnalyticsId();

		// Analytics starts only with an id longer than one character after trimming; onStart
		// repeats this test before using mGaTracker.
		if(uAId != null && uAId.trim().length() > 1) {
			mGaInstance = GoogleAnalytics.getInstance(this);
			mGaTracker = mGaInstance.getTracker(uAId);
		}
			// This local AdView shadows the adView field; it loads with a default request.
			AdView adView = (AdView)this.findViewById(R.id.adView1);
			AdRequest adRequest1 = new AdRequest();
			adView.loadAd(adRequest1);
			
			if(getIntent().getBooleanExtra("fromnotification", false)){
				alert.showAlertDialog(this, MyApplicationName.APP_NAME+" Notification",lastNotification, 2);
			}

			// These throw when the device cannot use GCM or the manifest lacks required entries.
			GCMRegistrar.checkDevice(this);
			GCMRegistrar.checkManifest(this);
			try{
				// The task registers the push receiver and handles the GCM id in the background.
				RegisterGCMServiceTask objRegisterGCMServiceTask = new RegisterGCMServiceTask();
				objRegisterGCMServiceTask.execute("Registering GCM Service.....");
			}
			catch(Exception e) {
				e.printStackTrace();
			}

				// Registered for call state below and removed in onDestroy with LISTEN_NONE; for
				// off-hook and ringing it only creates and releases a MediaPlayer.
				phoneStateListener=new PhoneStateListener() {
			   
					@Override
					public void onCallStateChanged(int state, String incomingNumber) {
						
						switch (state) {
						
							case TelephonyManager.CALL_STATE_IDLE:
								break;
							case TelephonyManager.CALL_STATE_OFFHOOK:
			               		final MediaPlayer mp = new MediaPlayer();
			                    mp.release();
								break;
							case TelephonyManager.CALL_STATE_RINGING:
			               		final MediaPlayer mp1 = new MediaPlayer();
			                    mp1.release();
								
								break;
							default:
								break;
						}
						super.onCallStateChanged(state, incomingNumber);
					}
			    };
			    
			    mgr = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);
			    if(mgr != null) {
			      	mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
			    }
	}
	
	/**
	 * Binds only on API 18 and 19; on other versions entries still collect in beaconUUID, but no
	 * ranging starts from here.
	 */
	public void callbeaconService() {
		if(android.os.Build.VERSION.SDK_INT == 18 || android.os.Build.VERSION.SDK_INT == 19 ) {
			iBeaconManager.bind(this);
		}
	}

	/**
	 * Sets the main frame's top and bottom pixel margins by device class, then gives websiteView
	 * the same params object. Large screens choose by diagonal; others by horizontal dpi. For
	 * example, an xdpi of 294 falls in the range above 240 up to 320 and gets top 100, bottom 60,
	 * while anything above 480 falls back to 80 and 40.
	 */
	private void changeMarginMatrix() {
		FrameLayout mylayout = (FrameLayout) findViewById(R.id.mainLayoutId);
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mylayout.getLayoutParams();

		if(isTablet(this)) {
			if(screenInches > 4.2 && screenInches < 6.0) {
				params.setMargins(0, 76, 0, 50);
			} else {
				params.setMargins(0, 80, 0, 30);
			}
			mylayout.setLayoutParams(params);
		} else {
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			float screenDPIx = dm.xdpi;

			if(screenDPIx <= 240) {
				params.setMargins(0, 80, 0, 45);
			} else if(screenDPIx > 240 && screenDPIx <= 320) {
				params.setMargins(0, 100, 0, 60);
			} else if(screenDPIx > 320 && screenDPIx <= 480) {
				params.setMargins(0, 160, 0, 95);
			}  else {
				params.setMargins(0, 80, 0, 40);
			}
			mylayout.setLayoutParams(params);
		}
		websiteView.setLayoutParams(params);
	}

	/**
	 * Uses the same device classes and top margins as changeMarginMatrix but a bottom margin of 0,
	 * and leaves websiteView's params unchanged.
	 */
	private void changeMarginBottom() {
		FrameLayout mylayout = (FrameLayout) findViewById(R.id.mainLayoutId);
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mylayout.getLayoutParams();
		if(isTablet(this)) {
				if (screenInches > 4.2 && screenInches < 6.0) {
						params.setMargins(0, 76, 0, 0);
					} else {
					params.setMargins(0, 80, 0, 0);
					}
			} else {
				DisplayMetrics dm = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(dm);
				float screenDPIx = dm.xdpi;
			if (screenDPIx <= 240) {
				params.setMargins(0, 80, 0, 0);
			} else if (screenDPIx > 240 && screenDPIx <= 320) {
				params.setMargins(0, 100, 0, 0);
			} else if (screenDPIx > 320 && screenDPIx <= 480) {
				params.setMargins(0, 160, 0, 0);
			}  else {
				params.setMargins(0, 80, 0, 0);
			}
			mylayout.setLayoutParams(params);
		}
			
	}

	/**
	 * CLEAR_TOP reuses an OpenPDF instance already in the task and removes the activities above
	 * it, instead of stacking another.
	 */
	private void openPDF(String pdfUrl) {
		Intent i = new Intent(this, OpenPDF.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("websiteLink",pdfUrl);
		startActivity(i);
	}
	
	/**
	 * Runs on the background task started in onCreate. It sends the app id and current version.
	 * The reply's first property is either a no-update message or the address of a new
	 * sylarel.xml, which DownloadFile saves over the stored copy. Nothing is requested while AppId
	 * or AppVersion is null.
	 */
	public  void updateApplicationXML() {
		String xmlvalue="";
		System.out.println("updateApplicationXML "+AppId+"  "+AppVersion);
		if(AppId != null && AppVersion != null) {
			
			try 
			{
				SoapObject request = new SoapObject(MyApplicationName.SOAP_NAMESPACE, METHOD_NAME);
				AndroidHttpTransport androidHttpTransport= new AndroidHttpTransport(MyApplicationName.SOAP_URL);
				request.addProperty("appId", AppId);
				// A non-numeric version throws NumberFormatException here; the catch below logs
				// it, and xmlvalue stays empty.
				request.addProperty("prevVersion", Integer.parseInt(AppVersion));
				
					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
					envelope.setOutputSoapObject(request);

					androidHttpTransport.call(MyApplicationName.SOAP_ACTION, envelope);
					KvmSerializable ks = (KvmSerializable)envelope.bodyIn;

					xmlvalue=ks.getProperty(0).toString();
					// Spaces are removed before comparing, so a reply of No update available
					// matches.
					if(xmlvalue.replace(" ","").equals("Noupdateavailable")) {
						System.out.println("No data available for update");
					}
			
				}
				catch(Exception e) {
					System.out.println(e.toString() + "Exception SOAP-:" + e.getMessage());
				}
				// Only an address whose last path segment is sylarel.xml starts a download. After
				// a failed call xmlvalue is empty, so lastIndexOf gives -1, substring(0) gives the
				// empty string, and nothing is downloaded.
				if(xmlvalue.substring(xmlvalue.lastIndexOf("/") + 1).equals("sylarel.xml")) {
					if(xmlvalue != null)
					{
						String androidPath = getFilesDir().toString();

						 try {  
							 DownloadFile downloadFile = new DownloadFile();			
							 // The target is the app files directory, where getAppId and the other
							 // readers look for sylarel.xml.
							 downloadFile.execute(xmlvalue, androidPath);  
						 } catch(Exception e) {  
							 System.out.println("Exception in Downloading file..");
							 e.printStackTrace();  
						 }  
					}
				}
		}
	}
	
	/**
	 * Allows pages loaded from file URLs to request any origin; the setting exists from API 16,
	 * which is why onCreate calls this only above API 15.
	 */
	@TargetApi(16)
	protected void fixJellyBeanIssues() {
		cwv.getSettings().setAllowUniversalAccessFromFileURLs(true);
 	}
	
	/**
	 * Reloads the bundled start page, without the appid query, on each call; retryCount rises to 3
	 * and then stays there.
	 */
	public void onReceivedError(int errorCode, String description, String failingUrl) {	
		if (retryCount < 3) {
           retryCount++;
           cwv.loadUrl("file:///android_asset/www/index.html");
		} else {
           cwv.loadUrl("file:///android_asset/www/index.html");
			}
	   	}
	
	/**
	 * Cancels pending registration and unregisters the push receiver inside a try, because
	 * unregisterReceiver throws when the receiver was never registered. It then stops call-state
	 * callbacks and, on API 18 or 19, unbinds the beacon service before the platform teardown.
	 */
	@Override
	public void onDestroy(){
		if(mRegisterTask!=null){
			 mRegisterTask.cancel(true);
		}
		try {
			unregisterReceiver(mHandleMessageReceiver);
			GCMRegistrar.onDestroy(this);
		}
		catch(Exception e) {
			Log.e("UnRegister Receiver Error", "> " + e.getMessage());
		}

		if (mgr != null) {
	        mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
	    }
	   	
	    if(android.os.Build.VERSION.SDK_INT == 18 || android.os.Build.VERSION.SDK_INT == 19 ) {
			iBeaconManager.unBind(this);	
			bound = false;
		}	

		super.onDestroy();
	}

	/**
	 * Parses sylarel.xml on each call and returns the text of the first appMobId element; a
	 * missing file, a parse error or a missing tag all end in the catches and yield an empty
	 * string.
	 */
	public String getAdId() {
		String adId = null;
		try{
			DocumentBuilderFactory dbf=	DocumentBuilderFactory.newInstance();
			DocumentBuilder db=dbf.newDocumentBuilder();	
			Document doc=db.parse(new File(getFilesDir(),"sylarel.xml"));
			doc.getDocumentElement().normalize();
			Node nodeAdId = doc.getElementsByTagName("appMobId").item(0);
			adId = nodeAdId.getTextContent();
			} catch (DOMException e) {
				e.printStackTrace();
			} catch (ParserConfigurationException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (SAXException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}

		if(adId == null) {
			adId ="";
			}
		return adId;
	}

	/**
	 * Reads appId, reseller and version in that order and stops at the first failure, so a missing
	 * reseller tag still returns the app id but leaves AppVersion unset, which blocks
	 * updateApplicationXML. On success it also stores the id, the version, and a SOAP base address
	 * built from the http scheme, MyApplicationName.resellerInitial, the reseller text and the
	 * services/soap path.
	 */
	public String getAppId() {
		String appId = null;
		try{
			DocumentBuilderFactory dbf=	DocumentBuilderFactory.newInstance();
			DocumentBuilder db=dbf.newDocumentBuilder();	
			Document doc=db.parse(new File(getFilesDir(),"sylarel.xml"));
			doc.getDocumentElement().normalize();
			Node nodeAppId = doc.getElementsByTagName("appId").item(0);
			Node nodeDomain = doc.getElementsByTagName("reseller").item(0);
			Node nodeAppVersion = doc.getElementsByTagName("version").item(0);
			
			appId = nodeAppId.getTextContent();
			String baseUrl="http://"+MyApplicationName.resellerInitial+nodeDomain.getTextContent()+"/services/soap/";
			AppId=appId;
			AppVersion = nodeAppVersion.getTextContent();
			MyApplicationName.SOAP_URL = baseUrl;
			MyApplicationName.SOAP_NAMESPACE= baseUrl;
			} catch (DOMException e) {
				e.printStackTrace();
			} catch (ParserConfigurationException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (SAXException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		if(appId == null) {
			appId ="";
			}
			return appId;
		}
	
	/**
	 * Same parse as getAdId, but for the first uaId element; returns an empty string when it is
	 * absent.
	 */
	public String getAnalyticsId() {
		String uAId = null;
		try{
			DocumentBuilderFactory dbf=	DocumentBuilderFactory.newInstance();
			DocumentBuilder db=dbf.newDocumentBuilder();	
			Document doc=db.parse(new File(getFilesDir(),"sylarel.xml"));
			doc.getDocumentElement().normalize();
			Node nodeUaId = doc.getElementsByTagName("uaId").item(0);
			uAId = nodeUaId.getTextContent();
			} catch (DOMException e) {
				e.printStackTrace();
			} catch (ParserConfigurationException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (SAXException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}

		if(uAId == null) {
			uAId ="";
			}
		return uAId;
	}

	/**
	 * By onStart, onCreate has set uAId and has created the tracker whenever this same test
	 * passes, so mGaTracker is not null inside.
	 */
	@Override
	public void onStart() {
		super.onStart();

		if(uAId != null && uAId.trim().length() > 1) {
			mGaTracker.sendView(getApplicationContext().getString(R.string.app_name));
		}
	}
	
	/**
	 * Marks the beacon binding as held on API 18 or 19 so onResume does not bind again.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if (cwv != null){
			cwv.handlePause(true);
			if(android.os.Build.VERSION.SDK_INT == 18 || android.os.Build.VERSION.SDK_INT == 19 ) {
				bound = true;
			}
		}
    }

	/**
	 * bound starts false, so the first onResume on API 18 or 19 binds the beacon service even
	 * before any beaconcheck command; later resumes skip it because onPause sets bound.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (cwv != null) {
			cwv.handleResume(true, true);
		}
		if(android.os.Build.VERSION.SDK_INT == 18 || android.os.Build.VERSION.SDK_INT == 19 ) {
			if (!bound) {
				// If not already bound, bind now.
				iBeaconManager.bind(this);
				bound = true;
			}
		}

	}

	/**
	 * The new intent is not stored with setIntent, so getIntent keeps returning the intent that
	 * created this activity.
	 */
	@Override
	protected void onNewIntent(Intent intent){
		super.onNewIntent(intent);

	}

	/**
	 * Parameter 0 is the file address and parameter 1 the target directory. Data goes to
	 * sylarel.xml.part and is renamed over sylarel.xml only after a full copy, so readers never
	 * parse a half-written file. Any exception is swallowed and leaves the old file in place.
	 */
	public class DownloadFile extends AsyncTask<String, Void, String> {  
		@Override 
		protected String doInBackground(String... sUrl) {  
		 try {  
			 // Encodes the whole address, then restores slashes and colons: a b/c.xml becomes
			 // a+b%2Fc.xml and then a+b/c.xml. Other reserved characters such as ? and & stay
			 // encoded.
			 String encoded = URLEncoder.encode(sUrl[0].trim(), "UTF-8");  
			 String withSlashes = encoded.replace("%2F", "/");  
			 String downloadUrl = withSlashes.replace("%3A",":");  
			 URL url = new URL(downloadUrl);  
			 String androidPath = sUrl[1].trim();  
			 URLConnection connection = url.openConnection();  
			 connection.connect();  
			 // This first connection only supplies the length for progress; the data is read
			 // through a second stream from url.openStream.
			 int fileLength = connection.getContentLength();  

			 // download the file  
			 InputStream input = new BufferedInputStream(url.openStream());  
			 File part = new File(androidPath, "sylarel.xml.part");
			 OutputStream output = new FileOutputStream(part);  

			 byte data[] = new byte[1024];  
			 long total = 0;  
			 int count;  
			 while ((count = input.read(data)) != -1) {  
				 total += count;  
				 // publishing the progress....  
				 setProgress((int) (total * 100 / fileLength));  
				 output.write(data, 0, count);  
			 }  

			 output.flush();  
			 output.close();  
			 input.close();  
			 part.renameTo(new File(androidPath, "sylarel.xml"));
			 return null; 
		 }  
		 catch (Exception e) {
		 }  
		 return null;
		}

		@Override
		protected void onPostExecute(String feed) {
			System.out.println("Application data updating..");

		}  
	}  

	/**
	 * Stores the beacon in default preferences with commit, which writes synchronously, so
	 * onCreate can read it when the notification is tapped. Id 1 makes each new notification
	 * replace the previous one. The insistent flag repeats the sound until the notification is
	 * opened or cancelled, and auto-cancel removes it on tap.
	 */
	public void sendNotification(String pushBeaconUID,int pushMinor,int pushMajor) {

		NotificationManager manager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = new Notification(R.drawable.icon, "Alert", System.currentTimeMillis());
		Intent notificationIntent = new Intent(this, MyPhoneGapActivity.class);
		notificationIntent.putExtra("fromnotification", "true");
		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		editor = prefs.edit();
		editor.putString("lastBeaconUUID", pushBeaconUID);
		editor.putString("lastBeaconMinor", String.valueOf(pushMinor));
		editor.putString("lastBeaconMajor", String.valueOf(pushMajor));
		editor.commit();
		
		// Request code 0 and no flags mean a matching PendingIntent is reused; its extra is the
		// same every time.
		PendingIntent intent = PendingIntent.getActivity(this, 0,notificationIntent, 0);
		notification.setLatestEventInfo(this, notificationNotes,notificationTitle, intent);
		notification.flags = Notification.FLAG_INSISTENT;
		notification.defaults |= Notification.DEFAULT_SOUND;
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		manager.notify(1, notification);
	}

	/**
	 * Registers the push receiver and publishes the GCM id and AppId to MyApplicationName. It then
	 * requests a new GCM id when none is stored; when one exists but the server flag is not set,
	 * it starts mRegisterTask to send the id to the server.
	 */
	private class RegisterGCMServiceTask extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {
			registerReceiver(mHandleMessageReceiver, new IntentFilter("com.example.pushnotification.DISPLAY_MESSAGE"));
			// Get GCM registration ID
			final String regId = GCMRegistrar.getRegistrationId(getApplicationContext());
			MyApplicationName.GCM_ID = regId;
			MyApplicationName.APP_ID = AppId;
			System.out.println("GCM regID="+regId);
			// Check if regid already presents
			if (regId.equals("")) {
				// Registration is not present, register now with GCM			
				GCMRegistrar.register(getApplicationContext(), "YOUR_GCM_SENDER_ID");
			} else {
				// Device is already registered on GCM
				if (GCMRegistrar.isRegisteredOnServer(getApplicationContext())) {
					System.out.println("Already registered with GCM");
				} else {
					// Try to register on the server again in a separate task,
					// which onDestroy() cancels.
					final Context context = getApplicationContext();
					// Kept in mRegisterTask so onDestroy can cancel it; onPostExecute clears the
					// field.
					mRegisterTask = new AsyncTask<Void, Void, Void>() {

						@Override
						protected Void doInBackground(Void... params) {
							ServerUtilities.register(context, AppId, regId);
							return null;
						}

						@Override
						protected void onPostExecute(Void result) {
							mRegisterTask = null;
						}
					};
					// execute AsyncTask
					mRegisterTask.execute(null, null, null);
				}
			}
			return null;
		}
	}

	// Broadcast receiver that wakes the device when a message arrives
	private final BroadcastReceiver mHandleMessageReceiver =
		new BroadcastReceiver() {
			// Only acquires and then releases the wake lock through WakeLocker; the intent's
			// contents are not read.
			@Override
			public void onReceive(Context context, Intent intent) {
				// Waking up mobile if it is sleeping
				WakeLocker.acquire(getApplicationContext());
				WakeLocker.release();
			}
	};
	
	/**
	 * Copies only when no stored copy exists, so an updated sylarel.xml from DownloadFile survives
	 * later launches. Returns done when the file exists or the copy succeeds, and notedone on an
	 * IOException.
	 */
	private String copyAappypieXMl(){
		AssetManager assetManager = getAssets();
    	String resultString="";

    	String fileName = "sylarel.xml";

    	File  xmlFile = new File(getFilesDir(),"sylarel.xml");
    
    	if(xmlFile.exists()){
    		return "done";
			
    	} else {
    		// copy the file from assets 
        	try {
        	      InputStream in = assetManager.open("www/resources/sylarel.xml");
        	      System.out.println("read from asset....sylarel.xml"+getFilesDir());
        	      xmlFile.createNewFile();
        	      // The file was just created empty, so append mode writes from the start.
        	      OutputStream out = new FileOutputStream(xmlFile,true);
        	      copyFile(in, out);
        	      in.close();
        	      out.flush();
        	      out.close();
        	      resultString="done";
        	  	} catch(IOException e) {
        	      Log.e("tag", "Failed to copy asset file: " + fileName, e);
        	      resultString="notedone";
        	    }      
    		}
    	
		return resultString;
	}
	
	/**
	 * Moves data in 1 KB chunks until the end of the stream; the caller closes both streams.
	 */
	private void copyFile(InputStream in, OutputStream out) throws IOException {
	    byte[] buffer = new byte[1024];
	    int read;
	    while((read = in.read(buffer)) != -1){
	      out.write(buffer, 0, read);
	    }
	}
	
	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	public ExecutorService getThreadPool() {
		return threadPool;
	}

	/**
	 * Cordova messages are ignored; null is returned for every id.
	 */
	@Override
	public Object onMessage(String arg0, Object arg1) {
		return null;
	}

	@Override
	public void setActivityResultCallback(CordovaPlugin plugin) {
		this.activityResultCallback = plugin;
	}

	/**
	 * Records the plugin before launching so onActivityResult can route the result back to it;
	 * keepRunning is saved and then set false when a plugin is given.
	 */
	@Override
	public void startActivityForResult(CordovaPlugin command, Intent intent, int requestCode) {
		this.activityResultCallback = command;
		this.activityResultKeepRunning = this.keepRunning;

        if (command != null) {
            this.keepRunning = false;
        }

        // Start activity
        super.startActivityForResult(intent, requestCode);
	}
	
	/**
	 * The stored plugin sees every result, including the file chooser's. For the chooser, a
	 * cancelled pick or a missing intent hands null to the page; backing out, for example, gives
	 * RESULT_CANCELED and then onReceiveValue(null). Clearing mUploadMessage stops a later result
	 * from reaching a callback that has already been answered.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
	    CordovaPlugin callback = this.activityResultCallback;
        if (callback != null) {
            callback.onActivityResult(requestCode, resultCode, intent);
        }
	    if(requestCode == FILECHOOSER_RESULTCODE)  
	    {  
		 if (null == mUploadMessage) return;  
		 Uri result = intent == null || resultCode != RESULT_OK ? null  
		           : intent.getData(); 
		 mUploadMessage.onReceiveValue(result);
		 mUploadMessage = null;  
	    }
	}
	
	/**
	 * Masks the size bits of screenLayout; large and xlarge both count as tablets, while normal
	 * and small do not.
	 */
	public boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) 
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

	/**
	 * Installs the range callback and then starts ranging over a region with no UUID, major or
	 * minor, so every beacon in range is reported; a RemoteException from the start call is
	 * ignored.
	 */
	@Override
	public void onIBeaconServiceConnect() {
		iBeaconManager.setRangeNotifier(new RangeNotifier() {		
			@Override 
			public void didRangeBeaconsInRegion(Collection<IBeacon> iBeacons, Region region) {
					// Each ranged beacon is checked against every entry. An entry splits on @@
					// into uuid, major, minor, a part not read here, and the notification text, so
					// it needs at least five parts. Comparison is on strings, ignoring case: the
					// entry ABC@@1@@2@@x@@Welcome matches uuid abc with major 1 and minor 2, and
					// shows Welcome.
					for(IBeacon iBeacon : iBeacons) {
						for(int i=0;i<beaconUUID.size();i++) {
							String beaconInfo [] = beaconUUID.get(i).split("@@");

							System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>%%%%%%%%%%%%%%%%%%UUUUUUUUUUUUUUU"+iBeacon.getProximityUuid());
							if(beaconInfo[0].equalsIgnoreCase(iBeacon.getProximityUuid()) && beaconInfo[1].equalsIgnoreCase(String.valueOf(iBeacon.getMajor())) && beaconInfo[2].equalsIgnoreCase(String.valueOf(iBeacon.getMinor()))) {
								System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>%%%%%%%%%%%%%%%%%%UUUUUUUUUUUUUUU");
								notificationNotes="Notification";
								notificationTitle = beaconInfo[4];

								// Notifies only when the beacon differs from the last one
								// notified, so the sequence A, A, B, A yields three notifications.
								if(!lastBeaconUUID.equals(iBeacon.getProximityUuid()) || lastBeaconMinor != iBeacon.getMinor() || lastBeaconMajor != iBeacon.getMajor()) {
									lastBeaconUUID = iBeacon.getProximityUuid();
									lastBeaconMinor = iBeacon.getMinor();
									lastBeaconMajor = iBeacon.getMajor();
									sendNotification(iBeacon.getProximityUuid().toUpperCase(),iBeacon.getMinor(),iBeacon.getMajor());
								}
							}
						}
					}
			}

		});

		try {
			iBeaconManager.startRangingBeaconsInRegion(new Region("myRangingUniqueId", null,null, null));
		} catch (RemoteException e) {    }
	}
	
}
