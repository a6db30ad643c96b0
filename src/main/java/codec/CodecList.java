package codec;

import android.media.MediaCodecInfo;

/** The device's list of media codecs, read one codec at a time. */
public interface CodecList {
    int getCodecCount();

    MediaCodecInfo getCodecInfo(int index);

    boolean supportsFeature(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

    boolean requiresFeature(String feature, MediaCodecInfo.CodecCapabilities capabilities);

    boolean isAvailable();
}
