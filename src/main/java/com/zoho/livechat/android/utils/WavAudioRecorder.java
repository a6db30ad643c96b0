package com.zoho.livechat.android.utils;

/** The states a voice-note recorder (app.chat.transfer.AudioRecorder) goes through. */
public final class WavAudioRecorder {
    private WavAudioRecorder() {
    }

    public enum State {
        INITIALIZING,
        READY,
        RECORDING,
        ERROR,
        STOPPED
    }
}
