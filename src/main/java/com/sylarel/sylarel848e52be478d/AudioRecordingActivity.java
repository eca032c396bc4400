/*
 * Records microphone audio into a new file in the app's private files directory, driven by the
 * start and stop buttons of the recorder layout. The recorder field is non-null only while a
 * recording runs, so both buttons check it first, and onDestroy goes through the stop path so that
 * leaving the screen ends any recording.
 */
package com.sylarel.sylarel848e52be478d;

import android.app.Activity;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.IOException;

public class AudioRecordingActivity extends Activity {
	MediaRecorder recorder;
	File recording;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recorder);
		findViewById(R.id.btnStart).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startRecording();
			}
		});
		findViewById(R.id.btnStop).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				stopRecording();
			}
		});
	}

	private void startRecording() {
		if (recorder != null) {
			return;
		}
		// The current time in milliseconds in the name gives each start its own file.
		recording = new File(getFilesDir(), "recording" + System.currentTimeMillis() + ".3gp");
		recorder = new MediaRecorder();
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		recorder.setOutputFile(recording.getAbsolutePath());
		try {
			recorder.prepare();
			recorder.start();
		} catch (IOException e) {
			// A failed prepare releases and clears the recorder, so a later start press can try
			// again.
			Log.e("AudioRecording", "prepare() failed", e);
			recorder.release();
			recorder = null;
		}
	}

	private void stopRecording() {
		if (recorder == null) {
			return;
		}
		recorder.stop();
		recorder.release();
		recorder = null;
	}

	@Override
	protected void onDestroy() {
		stopRecording();
		super.onDestroy();
	}
}
