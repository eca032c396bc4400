/*
 * Shows a full-screen splash layout with a "Loading..." progress dialog the user cannot dismiss,
 * then closes itself after a fixed delay. onCreate starts two background threads. One counts
 * elapsed time in 200 ms steps while mbActive stays true. The other waits TIMER_RUNTIME minus 400
 * ms, then dismisses the dialog and finishes the activity.
 */
package com.sylarel.sylarel848e52be478d;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;

public class SplashScreenActivity extends Activity {
	/** The thread that closes the splash screen after the pause */
	private Thread mSplashThread;

	protected ProgressBar mProgressBar;
	
	ProgressDialog progressDialog;

	// Set the pause time here in miliseconds
	protected static final int TIMER_RUNTIME = 5800;

	protected boolean mbActive;

	private ImageView view;

	private ImageView image;
	
	private AnimationDrawable frameAnimation;
	
	private TransitionDrawable trans;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		
		// Disable the title bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Set the main view
		setContentView(R.layout.activity_splash_screen);
		
		
		
		// The field starts out null on a new instance, so the dialog is built and shown only once.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(SplashScreenActivity.this);
			progressDialog.setMessage("Loading...");
			progressDialog.show();
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setCancelable(false);
		}
		
		Thread timerThread = new Thread() {
			@Override
			public void run() {
				mbActive = true;
				int waited = 0;
				try {
					// With TIMER_RUNTIME of 5800 the loop ends after 29 sleeps of 200 ms, or
					// sooner once mbActive turns false.
					while (mbActive && waited < TIMER_RUNTIME) {
						sleep(200);
						if (mbActive) {
							waited += 200;

						}
					}
				} catch (InterruptedException e) {
					// do nothing
				} catch (Throwable e) {
					throw e;
				}
			}
		};

		timerThread.start();

		try {

			mSplashThread = new Thread() {

				@Override
				public void run() {
					try {
						// wait() requires holding this thread object's monitor; it returns after
						// 5400 ms (5800 - 400) unless notified or interrupted, and an interrupt
						// still leads on to dismissal.
						synchronized (this) {

							// Wait given period of time
							wait(TIMER_RUNTIME - 400);
						}
					} catch (InterruptedException ex) {
					}
					progressDialog.dismiss();
					finish();
					try {
						this.stop();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}; // end of Thread
			mSplashThread.start();
		} catch (Exception e) {
			System.out.println(e.toString());
		}
	}
}
