package org.apache.cordova;

import android.app.Activity;

/** Stand-in for Cordova 2.x's DroidGap, the Activity that a Cordova screen extends. */
public class DroidGap extends Activity {
}
