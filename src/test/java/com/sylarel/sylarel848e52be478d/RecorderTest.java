/*
 * Opens the sound recorder through the app's soundRecorder: link and presses its buttons. Start
 * must record from the microphone into a new file in the app's files directory, stop must release
 * the recorder, and stop on its own must change nothing.
 */
package com.sylarel.sylarel848e52be478d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaRecorder;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaRecorder;

public class RecorderTest extends AppTest {

	static AudioRecordingActivity openRecorder() throws Exception {
		Start.navigate(Start.launch(), "soundRecorder:");
		// Start.screens keeps screens in the order they started, so the last entry is the one the
		// link opened.
		return (AudioRecordingActivity) Start.screens.get(Start.screens.size() - 1);
	}

	@Test
	public void soundRecorderRecordsIntoANewFile() throws Exception {
		AudioRecordingActivity screen = openRecorder();

		screen.findViewById(R.id.btnStart).performClick();
		ShadowMediaRecorder recorder = shadowOf(screen.recorder);
		assertEquals(MediaRecorder.AudioSource.MIC, recorder.getAudioSource());
		assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
		assertEquals(screen.recording.getPath(), recorder.getOutputPath());
		assertTrue(screen.recording.getParentFile().equals(screen.getFilesDir()));

		screen.findViewById(R.id.btnStop).performClick();
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
		assertNull(screen.recorder);
	}

	@Test
	public void stopBeforeStartDoesNothing() throws Exception {
		AudioRecordingActivity screen = openRecorder();
		screen.findViewById(R.id.btnStop).performClick();
		// Both fields stay null because stopRecording returns at once when no recorder exists.
		assertNull(screen.recorder);
		assertNull(screen.recording);
	}
}
