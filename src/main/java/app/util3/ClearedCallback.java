/*
 * One class serving several unrelated roles, each reading payload and count in its own way: error
 * callback, codec list, growable long array, variable-length integer reader, bitmap-to-bytes
 * transcoder, bottom sheet action and protobuf tag builder. The constructor used decides which
 * role works. A method called on an instance built for another role fails its cast.
 */
package app.util3;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import android.graphics.Bitmap;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.view.View;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import codec.CodecList;

import com.bumptech.glide.load.engine.Resource;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;
import com.zoho.desk.conversation.chatinterface.ZDClearDataInterface;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

import com.bumptech.glide.load.Options;

import com.google.android.exoplayer2.util.ParsableByteArray;

import io.reactivex.functions.Consumer;

import app.chat.session.ChatDatabaseClearCallback;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public final class ClearedCallback implements ResourceTranscoder, CodecList, AccessibilityViewCommand, Consumer {
    public Object payload;
    public int count;

    @Override
    public void accept(Object o) {
        // Count 0 reports the error to the delegate of a ChatDatabaseClearCallback, and count 3 to
        // a clear-data interface; other counts drop the value.
        switch(count){
            case 0:
                Throwable error = (Throwable)o;
                ((ChatDatabaseClearCallback)payload).delegate.onFailed(error);
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                Throwable failure = (Throwable)o;
                ((ZDClearDataInterface)payload).onFailed(failure);
                break;
            default:
                break;
        }
    }

    @Override
    public MediaCodecInfo getCodecInfo(int i) {
        // The codec list is read lazily on first use, with count passed as the MediaCodecList
        // kind: 0 for regular codecs and 1 for all codecs.
        if((MediaCodecInfo[])payload == null){
            payload = new MediaCodecList(count).getCodecInfos();
        }
        return ((MediaCodecInfo[])payload)[i];
    }

    public void appendLong(long l) {
        // Capacity doubles when full: the 33rd append to a fresh 32-slot array copies it into 64
        // slots.
        if (count == ((long[])payload).length) {
            payload = Arrays.copyOf((long[])payload, 2 * count);
        }
        ((long[])payload)[count++] = l;
    }

    public long getLong(int i) {
        // Bounds are checked against count, not the array length, so unwritten slots cannot be
        // read.
        if (i < 0 || i >= count) {
            throw new IndexOutOfBoundsException(android.support.v4.media.session.a_2.o("Invalid index ", i, ", size is ").append(count).toString());
        }
        return ((long[])payload)[i];
    }

    // The leading zero bits of the first byte give the number of bytes that follow.
    public long readVarLong(ExtractorInput input) throws IOException {
        input.readFully(((ParsableByteArray)payload).getData(), 0, 1, false);
        long value = ((ParsableByteArray)payload).getData()[0] & 0xFF;
        if(value == 0){
            // A zero first byte has no marker bit and is returned as Long.MIN_VALUE.
            return Long.MIN_VALUE;
        }

        int mask = 0x80;
        byte extraBytes = 0;
        for(; (value & mask) == 0; extraBytes ++){
            mask >>= 1;
        }
        // Example: first byte 0x41 has its marker at 0x40, so one extra byte follows and 0x01 is
        // kept; an extra byte 0x02 then gives 0x0102 = 258.
        value &= ~mask;
        byte index = 0;

        input.readFully(((ParsableByteArray)payload).getData(), 1, extraBytes, false);
        while(index < extraBytes){
            value <<= 8;
            index ++;
            value += ((ParsableByteArray)payload).getData()[index] & 0xFF;
        }
        // count accumulates the total bytes consumed across reads.
        count += (1 + extraBytes);
        return value;
    }

    @Override
    public Resource transcode(Resource resource, Options options) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ((Bitmap)resource.get()).compress((Bitmap.CompressFormat) payload, count, out);
        // The bitmap resource is recycled after compression; payload is the format and count the
        // quality.
        resource.recycle();
        return new BytesResource(out.toByteArray());
    }

    @Override
    public int getCodecCount() {
        if((MediaCodecInfo[])payload == null){
            payload = new MediaCodecList(count).getCodecInfos();
        }
        return ((MediaCodecInfo[])payload).length;
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        ((BottomSheetBehavior)payload).setState(count);
        // payload must be a BottomSheetBehavior, and count is the state it is moved to.
        return true;
    }

    @Override
    public boolean supportsFeature(String feature, String mimeType, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return codecCapabilities.isFeatureSupported(feature);
    }

    @Override
    public boolean requiresFeature(String feature, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return codecCapabilities.isFeatureRequired(feature);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    public ClearedCallback(int arg, Object object) {
        count = arg;
        payload = object;
    }

    public ClearedCallback(Object object, int arg) {
        payload = object;
        count = arg;
    }
    /**
     * Type 3 makes an 8-byte buffer for readVarLong, 5 a 32-slot long array, 7 the default
     * protobuf int encoding, 9 nothing, and any other type JPEG at quality 100 for transcode.
     */
    public ClearedCallback(int type) {
        switch(type){
            case 3:
                payload = new ParsableByteArray(8);
                return;
            case 5:
                payload = new long[32];
                return;
            case 7:
                payload = Protobuf.IntEncoding.DEFAULT;
                return;
            case 9:
                return;
            default:
                payload = Bitmap.CompressFormat.JPEG;
                count = 100;
                return;
        }
    }
    public ClearedCallback() {
        // Same setup as type 5: an empty 32-slot long array.
        payload = new long[32];
    }

    public ClearedCallback(boolean first, boolean second) {
        // count becomes 1 if either flag is set, else 0, and getCodecInfo uses it as the codec
        // list kind.
        this.count = ((first || second) != false ? 1 : 0);
    }

    public static ClearedCallback createDefault() {
        // Type 7 leaves count at 0, so toEncoder builds tag 0.
        return new ClearedCallback(7);
    }
    /**
     * payload must be a Protobuf.IntEncoding, as set by type 7 or createDefault.
     */
    public Protobuf toEncoder() {
        return new AtProtobuf().tag(count).intEncoding((Protobuf.IntEncoding) payload).build();
    }
}
