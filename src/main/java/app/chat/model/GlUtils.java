/*
 * Static helpers with no shared state: OpenGL error checks, texture setup and float buffers,
 * validated shared-flow creation, screen bounds, theme attribute lookups, reading a 33-bit clock
 * value from a packet, and turning zzadk responses into MultiFactorInfo objects. Some helpers
 * build on others: setTextureParameters checks errors through checkGlError, both attribute helpers
 * go through resolveThemeAttribute, and toMultiFactorInfoList maps each element through
 * toMultiFactorInfo. The abstract instance methods are left to subclasses.
 */
package app.chat.model;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.opengl.GLES20;
import android.opengl.GLU;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.zzadk;
import com.google.android.gms.internal.firebase_auth_api.zzaea;

import com.google.firebase.auth.MultiFactorInfo;
import com.google.firebase.auth.PhoneMultiFactorInfo;
import com.google.firebase.auth.TotpMultiFactorInfo;

import base.Component;

import kotlinx.coroutines.flow.SharedFlowImpl;

import kotlin.coroutines.Continuation;
import io.grpc.internal.b3_2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.channels.BufferOverflow;

import kotlinx.coroutines.internal.Symbol;

import com.google.android.exoplayer2.util.GlUtil.GlException;
import com.google.android.exoplayer2.util.ParsableByteArray;


public abstract class GlUtils implements Component {
    public static final Symbol NO_VALUE_KEY = new Symbol("NO_VALUE");
    public static final Continuation[] EMPTY_ENTRIES = new Continuation[0];

    public GlUtils() {
    }

    public GlUtils(int i) {
    }

    /**
     * Both counts must be non-negative. When neither replay nor extra capacity is positive, only
     * BufferOverflow.SUSPEND is accepted, and every other such combination throws
     * IllegalArgumentException.
     */
    public static final SharedFlowImpl createSharedFlow(int replay, int extraBufferCapacity, BufferOverflow bufferOverflow) {
        boolean z = true;
        if (replay < 0) {
            z = false;
        }
        if (!z) {
            throw new IllegalArgumentException("replay cannot be negative, but was " + replay);
        }
        if (extraBufferCapacity < 0) {
            throw new IllegalArgumentException("extraBufferCapacity cannot be negative, but was " + extraBufferCapacity);
        }
        if (replay <= 0 && extraBufferCapacity <= 0 && bufferOverflow != BufferOverflow.SUSPEND) {
            z = false;
        }
        if (!z) {
            throw new IllegalArgumentException(("replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy " + bufferOverflow).toString());
        }
        // If the int sum overflows it turns negative and is clamped: replay 1 plus
        // Integer.MAX_VALUE wraps to Integer.MIN_VALUE, so Integer.MAX_VALUE is used as the total
        // buffer size.
        int i3 = extraBufferCapacity + replay;
        return new SharedFlowImpl(replay, i3 >= 0 ? i3 : Integer.MAX_VALUE, bufferOverflow);
    }

    /**
     * Leaves the texture bound to the target with linear filtering and clamp-to-edge wrapping on
     * both axes. Checking after every call makes a GlException point at the step that failed.
     */
    public static void setTextureParameters(int target, int texture) throws GlException {
        GLES20.glBindTexture(target, texture);
        checkGlError();
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        checkGlError();
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        checkGlError();
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        checkGlError();
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        checkGlError();
    }

    /**
     * Null passes through as null. A wrong type becomes an IllegalStateException naming the tag,
     * the actual class and the expected class instead of a bare ClassCastException.
     */
    public static Object castFragment(String tag, Object obj, Class cls) {
        if (obj == null) {
            return null;
        }
        try {
            return cls.cast(obj);
        } catch (ClassCastException e) {
            StringBuilder builder = android.support.v4.media.session.a_2.p("Fragment with tag '", tag, "' is a ");
            builder.append(obj.getClass().getName());
            builder.append(" but should be a ");
            builder.append(cls.getName());
            throw new IllegalStateException(builder.toString());
        }
    }

    /**
     * glGetError returns one pending error flag per call, so the loop keeps calling it until it
     * gets 0 and joins each error into one newline-separated message. A single GlException is
     * thrown only if at least one error was found.
     */
    public static void checkGlError() throws GlException {
        int glGetError = GLES20.glGetError();
        boolean z = false;
        StringBuilder sb = null;
        while (glGetError != 0) {
            if (sb == null) {
                sb = new StringBuilder();
            } else {
                sb.append('\n');
            }
            z = true;
            sb.append("glError: ");
            sb.append(GLU.gluErrorString(glGetError));
            glGetError = GLES20.glGetError();
        }
        if (z) {
            throw new GlException(sb.toString());
        }
    }

    public static void checkNotNull(Object obj, String str) {
        if (obj == null) {
            throw new NullPointerException(str);
        }
    }

    /**
     * Uses four bytes per float in a direct, native-order buffer. flip sets position 0 and the
     * limit to the array length, so 3 floats give a 12-byte buffer ready to read from the start.
     */
    public static FloatBuffer toFloatBuffer(float[] fArr) {
        return (FloatBuffer) ByteBuffer.allocateDirect(fArr.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().put(fArr).flip();
    }

    /**
     * On API 30 and later this is the current window's bounds. Earlier versions use the display's
     * real size anchored at 0,0, so the two paths can differ when the window does not fill the
     * display.
     */
    public static Rect getScreenBounds(Context context) {
        Rect bounds;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            bounds = windowManager.getCurrentWindowMetrics().getBounds();
        } else {
            Display defaultDisplay = windowManager.getDefaultDisplay();
            Point point = new Point();
            defaultDisplay.getRealSize(point);
            Rect rect = new Rect();
            rect.right = point.x;
            rect.bottom = point.y;
            return rect;
        }
        return bounds;
    }

    // Reads a 33-bit clock value from the packet at the given position, or returns -9223372036854775807L if there is none.
    public static long readTimestamp(int startOfPacket, int pcrPid, ParsableByteArray packet) {
        // Every failed check returns the same sentinel. At least 5 bytes must remain after startOfPacket.
        packet.setPosition(startOfPacket);
        if (packet.limit() - packet.getPosition() < 5) {
            return -9223372036854775807L;
        }
        int header = packet.readInt();
        // In the 32-bit header word, bit 23 must be clear, bits 8 to 20 must equal pcrPid and bit
        // 5 must be set. Then the next byte must be at least 7, and 7 bytes must remain for the
        // flag byte and six clock bytes. Because the checks short-circuit, that byte is read only
        // if the header passes.
        if ((8388608 & header) != 0 || (2096896 & header) >> 8 != pcrPid || (header & 32) == 0 || packet.readUnsignedByte() < 7 || packet.limit() - packet.getPosition() < 7) {
            return -9223372036854775807L;
        }
        int flags = packet.readUnsignedByte();
        // Bit 4 of the flag byte must be set, or the sentinel is returned without reading the
        // clock bytes.
        if ((flags & 16) != 16) {
            return -9223372036854775807L;
        }
        byte[] bs = new byte[6];
        packet.readBytes(bs, 0, 6);
        // Bytes 0 to 3 supply 32 bits and the top bit of byte 4 supplies the 33rd. Masking with
        // 255L keeps negative bytes from sign-extending. Example: bytes 00 00 00 01 80 give (1 <<
        // 1) | (0x80 >> 7) = 3.
        return (bs[0] & 255L) << 25 | (bs[1] & 255L) << 17 | (bs[2] & 255L) << 9 | (bs[3] & 255L) << 1 | (bs[4] & 255L) >> 7;
    }

    public static void checkCondition(String message, boolean condition) throws GlException {
        if (!condition) {
            throw new GlException(message);
        }
    }

    /**
     * Compares as unsigned: (byte) -1 against 1 gives 255 - 1 = 254, which is positive where a
     * signed compare would be negative. Results run from -255 to 255.
     */
    public static int compareUnsignedBytes(byte b, byte b2) {
        return (b & 255) - (b2 & 255);
    }

    public static TypedValue resolveThemeAttribute(int attributeResId, Context context) {
        TypedValue typedValue = new TypedValue();
        if (context.getTheme().resolveAttribute(attributeResId, typedValue, true)) {
            return typedValue;
        }
        return null;
    }

    /**
     * Returns defaultValue both when the attribute is missing and when it resolves to a
     * non-boolean type; otherwise any non-zero data means true.
     */
    public static boolean resolveBooleanAttribute(Context context, boolean defaultValue, int attributeResId) {
        TypedValue resolveThemeAttribute = resolveThemeAttribute(attributeResId, context);
        if (resolveThemeAttribute == null || resolveThemeAttribute.type != TypedValue.TYPE_INT_BOOLEAN) {
            return defaultValue;
        }
        return resolveThemeAttribute.data != 0;
    }

    public static void requireNonNullProvides(Object obj) {
        if (obj == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * Unlike resolveThemeAttribute, this never returns null: a missing attribute throws
     * IllegalArgumentException naming componentName and the attribute's resource name.
     */
    public static TypedValue requireThemeAttribute(Context context, int attributeResId, String componentName) {
        TypedValue resolveThemeAttribute = resolveThemeAttribute(attributeResId, context);
        if (resolveThemeAttribute != null) {
            return resolveThemeAttribute;
        }
        throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", componentName, context.getResources().getResourceName(attributeResId)));
    }

    /**
     * A non-empty zzf() yields a PhoneMultiFactorInfo and wins even if zzc() is also set.
     * Otherwise a non-null zzc() yields a TotpMultiFactorInfo, and a response with neither maps to
     * null. zza() goes first to the phone constructor but third to the TOTP one.
     */
    public static MultiFactorInfo toMultiFactorInfo(zzadk response) {
        if (response == null) {
            return null;
        }
        if (!TextUtils.isEmpty(response.zzf())) {
            return new PhoneMultiFactorInfo(response.zza(), response.zze(), response.zzd(), Preconditions.checkNotEmpty(response.zzf()));
        }
        if (response.zzc() == null) {
            return null;
        }
        String primaryText = response.zze();
        String secondaryText = response.zzd();
        long time = response.zza();
        zzaea totpInfo = response.zzc();
        Preconditions.checkNotNull(totpInfo, "totpInfo cannot not be null.");
        return new TotpMultiFactorInfo(primaryText, secondaryText, time, totpInfo);
    }

    /**
     * Always returns a new list, empty for null or empty input. Each element must be a zzadk or
     * the cast throws, and responses that map to null are dropped, so the result can be shorter
     * than the input.
     */
    public static ArrayList toMultiFactorInfoList(List list) {
        if (list == null || list.isEmpty()) {
            return new ArrayList();
        }
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            MultiFactorInfo multiFactorInfo = toMultiFactorInfo((zzadk) it.next());
            if (multiFactorInfo != null) {
                arrayList.add(multiFactorInfo);
            }
        }
        return arrayList;
    }

    public abstract boolean matches(Object first, Object second);

    public abstract boolean accepts(Object first, Object second);

    public Object mapValue(Object obj, Object obj2) {
        return null;
    }

    public abstract String describe();

    public abstract void begin();

    public abstract void finish();

    public abstract void bind(b3_2 stream);
}
