/*
 * Sets up a microphone AudioRecord for mono 16-bit PCM, with buffer and notification sizes worked
 * out from the sample rate, and later finishes the WAV file it writes to. Any setup failure is
 * logged and leaves state at ERROR instead of throwing. stopRecording fills in the size fields of
 * the WAV header from bytesWritten, and release stops or discards the recording before it frees
 * the AudioRecord.
 */
package app.chat.transfer;

import android.app.Activity;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.zoho.livechat.android.utils.WavAudioRecorder;

import concurrency.threads.ChatAdapter;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AudioRecorder {
	/**
	 * Listed from highest to lowest rate.
	 */
	public static final int[] SAMPLE_RATES = new int[] { 44100, 22050, 11025, 8000 };
	public final ThreadPoolExecutor executor;
	public AudioRecord audioRecord = null;
	public int bytesWritten;
	public RandomAccessFile file;
	public Activity activity;
	public boolean hasStarted = false;
	public boolean hasError = false;
	public boolean isLooping = false;
	public boolean isReleased = false;
	/** False while the finger slides towards cancel, so the level is not shown. */
	public boolean showAmplitude = false;
	public short bitsPerSample, channelCount;
	public int sampleRate ;
	public byte[] buffer;
	public int bufferSize, notificationPeriod;
	public RelativeLayout container;


	public WavAudioRecorder.State state;
	public String filePath = null;
	public ChatAdapter chatAdapter;

	public AudioRecorder(int sampleRate, RelativeLayout container, FragmentActivity activity) {
		// The queue puts new tasks at its head, so idle workers take the newest task first.
		this.executor = new ThreadPoolExecutor(5, 30, 10L, TimeUnit.SECONDS, new LifoTaskQueue());
		RecordPositionListener positionListener = new RecordPositionListener(this);
		try {
			this.activity = activity;
			this.container = container;
			bitsPerSample = (short) 16;
			channelCount = (short) 1;
			this.sampleRate = sampleRate;
			chatAdapter = new ChatAdapter(this, 5);
			// The number of frames in 120 ms; at 44100 Hz that is 5292 frames.
			notificationPeriod = sampleRate * 120 / 1000;
			// Each frame takes 2 bytes (16 bits, mono), times the extra factor of 2: 5292 frames
			// give 21168 bytes.
			bufferSize = notificationPeriod * 2 * 1 * bitsPerSample / 8;
			// If the platform minimum is larger, the buffer grows to that minimum and the period
			// becomes bufferSize / 4; a minimum of 30000 gives 7500.
			if (bufferSize < AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)) {
				bufferSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
				notificationPeriod = bufferSize / (2 * bitsPerSample * 1 / 8);
			}
			audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
			// A failed AudioRecord does not throw, so the state is checked here, and the exception
			// moves this object to ERROR.
			if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
				throw new Exception("AudioRecord initialization failed");
			}
			audioRecord.setRecordPositionUpdateListener(positionListener);
			audioRecord.setPositionNotificationPeriod(notificationPeriod);
			filePath = null;
			state = WavAudioRecorder.State.INITIALIZING;
		} catch (Exception e) {
			if (e.getMessage() != null) Log.e(AudioRecorder.class.getName(), e.getMessage());
			state = WavAudioRecorder.State.ERROR;
		}
	}

	public final void release() {
		// A recording in progress is stopped and finalised; a READY file has no audio yet, so it
		// is closed and deleted.
		if (state == WavAudioRecorder.State.RECORDING) {
			stopRecording();
		} else if (state == WavAudioRecorder.State.READY) {
			try {
				file.close();
			} catch (IOException e) {
			}
			(new File(filePath)).delete();
		}
		if (audioRecord != null) {
			audioRecord.release();
		}
	}

	public final void stopRecording() {
		if (state == WavAudioRecorder.State.RECORDING) {
			audioRecord.stop();
			try {
				// RandomAccessFile writes big-endian, so reverseBytes stores the value
				// little-endian as WAV needs; 1000 data bytes give a RIFF size of 1036.
				file.seek(4); // Write size to RIFF header
				file.writeInt(Integer.reverseBytes(36 + bytesWritten));
				file.seek(40); // Write size to Subchunk2Size field
				file.writeInt(Integer.reverseBytes(bytesWritten));
				file.close();
				state = WavAudioRecorder.State.STOPPED;
			} catch (IOException e) {
				try {
					file.close();
				} catch (IOException ignored) {
				}
				state = WavAudioRecorder.State.ERROR;
			}
		} else {
			// Calling stop while not recording also sets ERROR.
			state = WavAudioRecorder.State.ERROR;
		}
	}
}
