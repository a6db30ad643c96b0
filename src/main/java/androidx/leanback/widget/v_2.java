/*
 * Serves several unrelated roles, chosen by the kind stored in a. Kinds 0 and 1 hold a pair of
 * axis objects, and d swaps which of them is primary. Kind 3 holds the fields that toString
 * prints. Kind 2 is built by the two-string constructor and compiles and links a GLES20 program.
 * For kind 2, b holds the program handle, c and e hold the active attributes as an array and a
 * name map, and d and f hold the active uniforms the same way.
 */
package androidx.leanback.widget;

import android.opengl.GLES20;

import androidx.activity.result.i_2;

import java.util.HashMap;
import java.util.Map;

import gl.GlUtil;
import com.google.android.exoplayer2.util.GlUtil.GlException;
import shader.ShaderAttribute;

public final class v_2
{
    /**
     * Selects the role; it is set once in each constructor and read by d and toString to pick
     * their branch.
     */
    public final int a;
    /**
     * Holds the current orientation for the axis kinds, starts at -1 for kind 3 where it is
     * printed as the mask pattern, and holds the program handle for kind 2.
     */
    public int b;
    public Object c;
    public Object d;
    /**
     * For the axis kinds, e and f alias one of c or d instead of holding new objects, so swapping
     * orientation only swaps references.
     */
    public Object e;
    public Object f;

    // Kinds 0 and 1 keep a vertical axis in c and a horizontal axis in d; kind 3 holds QR code data.
    public v_2(final int kind) {
        this.a = kind;
        // Every kind other than 1 and 3 falls into this branch and gets u_2 axes, not just kind 0.
        if (kind != 1) {
            if (kind != 3) {
                this.b = 0;
                final u_2 vertical = new u_2(1);
                this.c = vertical;
                final u_2 horizontal = new u_2(0);
                this.d = horizontal;
                // Starts at orientation 0, so e points at the d object and f at the c object, the
                // same pairing that d(0) sets.
                this.e = horizontal;
                this.f = vertical;
                return;
            }
            this.b = -1;
            return;
        }
        this.b = 0;
        final x0_2 vertical = new x0_2();
        this.c = vertical;
        final x0_2 horizontal = new x0_2();
        this.d = horizontal;
        this.e = horizontal;
        this.f = vertical;
    }

    // Length of a NUL-terminated name in the buffer.
    public static int a(final byte[] bytes) {
        // Scans for the first zero byte. If there is none, the full array length is used, so a
        // name that fills the buffer is still read whole; an empty buffer gives 0.
        for (int i = 0; i < bytes.length; i++) {
            if (bytes[i] == 0) {
                return i;
            }
        }
        return bytes.length;
    }

    public static void b(final int program, final int shaderType, final String source) throws GlException {
        // Compiles one shader, attaches it to the program, then deletes it. GL keeps an attached
        // shader alive until the program releases it, so deleting right after attaching ties its
        // lifetime to the program.
        final int shader = GLES20.glCreateShader(shaderType);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        final int[] status = { 0 };
        GLES20.glGetShaderiv(shader, 35713, status, 0);
        final boolean compiled = status[0] == 1;
        // The message joins the info log with the full source so a compile failure can be traced
        // to the shader text; the condition is that the status read back equals 1.
        GlUtil.checkState(GLES20.glGetShaderInfoLog(shader) + ", source: " + source, compiled);
        GLES20.glAttachShader(program, shader);
        GLES20.glDeleteShader(shader);
        GlUtil.checkGlError();
    }

    public final int c(final String name) throws GlException {
        // Looks up a named attribute in the program held in b and enables its vertex array. A name
        // that is not in the program yields -1, which is passed on unchanged to the enable call
        // and then to checkGlError.
        final int location = GLES20.glGetAttribLocation(this.b, name);
        GLES20.glEnableVertexAttribArray(location);
        GlUtil.checkGlError();
        return location;
    }

    public final void d(final int orientation) {
        // Both switch arms behave the same. Orientation 0 makes e the d object and f the c object;
        // any other value, not only 1, swaps them. For example, d(1) on a fresh kind 0 instance
        // makes e the vertical axis created in the constructor.
        switch (this.a) {
            case 0:
                this.b = orientation;
                if (orientation == 0) {
                    this.e = this.d;
                    this.f = this.c;
                }
                else {
                    this.e = this.c;
                    this.f = this.d;
                }
                return;
            default:
                this.b = orientation;
                if (orientation == 0) {
                    this.e = this.d;
                    this.f = this.c;
                }
                else {
                    this.e = this.c;
                    this.f = this.d;
                }
                return;
        }
    }

    @Override
    public final String toString() {
        // Kind 1 prints both axes and kind 3 prints its five fields under labels. Every other
        // kind, including axis kind 0 and program kind 2, falls back to the default Object string.
        switch (this.a) {
            case 1:
                return "horizontal=" + this.d + "; vertical=" + this.c;
            case 3: {
                // c: mode, d: error correction level, e: version, b: mask pattern, f: matrix
                final StringBuilder builder = new StringBuilder(200);
                builder.append("<<\n mode: ");
                builder.append(this.c);
                builder.append("\n ecLevel: ");
                builder.append(this.d);
                builder.append("\n version: ");
                builder.append(this.e);
                builder.append("\n maskPattern: ");
                builder.append(this.b);
                // A null f is printed as the word null, so the block still ends with a newline
                // before the closing marker.
                if (this.f == null) {
                    builder.append("\n matrix: null\n");
                }
                else {
                    builder.append("\n matrix:\n");
                    builder.append(this.f);
                }
                return builder.append(">>\n").toString();
            }
            default:
                return super.toString();
        }
    }

    public v_2(final String vertexSource, final String fragmentSource) throws GlException {
        this.a = 2;
        // The handle is kept in b, and the program is made current by glUseProgram before its
        // attributes and uniforms are enumerated.
        this.b = GLES20.glCreateProgram();
        GlUtil.checkGlError();
        // 35633 is GL_VERTEX_SHADER, 35632 is GL_FRAGMENT_SHADER
        b(this.b, 35633, vertexSource);
        b(this.b, 35632, fragmentSource);
        // Both shaders must be attached before linking. The link status read back must equal 1 for
        // checkState to pass, and its message carries the program info log.
        GLES20.glLinkProgram(this.b);
        final int[] linkStatus = { 0 };
        GLES20.glGetProgramiv(this.b, 35714, linkStatus, 0);
        final boolean linked = linkStatus[0] == 1;
        GlUtil.checkState("Unable to link shader program: \n" + GLES20.glGetProgramInfoLog(this.b), linked);
        GLES20.glUseProgram(this.b);
        this.e = new HashMap();
        final int[] attributeCount = new int[1];
        GLES20.glGetProgramiv(this.b, 35721, attributeCount, 0);
        // Each attribute is stored twice: by active index in the array c and by name in the map e,
        // with the same ShaderAttribute object in both.
        this.c = new ShaderAttribute[attributeCount[0]];
        for (int index = 0; index < attributeCount[0]; index++) {
            final int program = this.b;
            final int[] maxLength = new int[1];
            // The maximum name length is read again on every iteration and sizes the name buffer.
            // The name ends at the first zero byte that a finds, or fills the buffer.
            GLES20.glGetProgramiv(program, 35722, maxLength, 0);
            final int length = maxLength[0];
            final byte[] nameBytes = new byte[length];
            GLES20.glGetActiveAttrib(program, index, length, new int[1], 0, new int[1], 0, new int[1], 0, nameBytes, 0);
            final String name = new String(nameBytes, 0, a(nameBytes));
            // The location is looked up by name, so it can differ from the active index that is
            // stored alongside it.
            final int location = GLES20.glGetAttribLocation(program, name);
            final ShaderAttribute attribute = new ShaderAttribute(name, index, location);
            ((ShaderAttribute[]) this.c)[index] = attribute;
            ((Map) this.e).put(name, attribute);
        }
        this.f = new HashMap();
        final int[] uniformCount = new int[1];
        GLES20.glGetProgramiv(this.b, 35718, uniformCount, 0);
        // Uniforms mirror the attribute loop: d holds them by active index and f maps each one by
        // its e field. The type reported by glGetActiveUniform is passed into each i_2.
        this.d = new i_2[uniformCount[0]];
        for (int index = 0; index < uniformCount[0]; index++) {
            final int program = this.b;
            final int[] maxLength = new int[1];
            GLES20.glGetProgramiv(program, 35719, maxLength, 0);
            final int[] types = new int[1];
            final int length = maxLength[0];
            final byte[] nameBytes = new byte[length];
            GLES20.glGetActiveUniform(program, index, length, new int[1], 0, new int[1], 0, types, 0, nameBytes, 0);
            final String name = new String(nameBytes, 0, a(nameBytes));
            final int location = GLES20.glGetUniformLocation(program, name);
            final i_2 uniform = new i_2(name, location, types[0]);
            ((i_2[]) this.d)[index] = uniform;
            ((Map) this.f).put(uniform.e, uniform);
        }
        // GL errors raised by the query calls in both loops are checked only once, here.
        GlUtil.checkGlError();
    }
}
