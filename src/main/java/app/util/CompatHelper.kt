/*
 * Gathers many unrelated interface implementations into one class whose instances mostly return
 * fixed values, hand their input back unchanged, or do nothing. That lets one object be passed
 * wherever any of those interfaces is expected. The members with real logic handle tagged logging,
 * encoder registration, a DRM manager that refuses protected formats, buffering of a response
 * body, text direction detection and package signature collection. The companion adds stateless
 * helpers for converting between JVM type descriptor strings and type objects, rebuilding a
 * SavedStateHandle from bundles and filtering result codes. It also holds a set of distinct
 * preallocated instances and two mutable nullable slots that start as null.
 */
package app.util

import android.content.pm.PackageManager
import android.graphics.Path
import android.os.Bundle
import android.os.Looper
import android.os.Parcelable
import android.text.InputFilter
import android.text.method.KeyListener
import android.text.method.TransformationMethod
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.a0_2
import androidx.lifecycle.SavedStateHandle
import assetpacks.AssetPackSync
import cache.KeyUpdater
import callback.ReadyCheck
import com.google.android.gms.internal.play_billing.zzfv
import config.EncoderConfig
import decoder.InputBuffer
import descriptors.ClassInfo
import descriptors.FunctionInfo
import drm.ErrorSession
import drm.EventDispatcher
import drm.Session
import drm.SessionException
import drm.SessionManager
import drm.SessionReference
import drm.UnsupportedSchemeException
import encoders.AndroidClientInfo
import encoders.AndroidClientInfoEncoder
import encoders.AndroidClientInfoImpl
import encoders.BatchedLogRequest
import encoders.BatchedLogRequestEncoder
import encoders.BatchedLogRequestImpl
import encoders.ClientInfo
import encoders.ClientInfoEncoder
import encoders.ClientInfoImpl
import encoders.LogEvent
import encoders.LogEventEncoder
import encoders.LogEventImpl
import encoders.LogRequest
import encoders.LogRequestEncoder
import encoders.LogRequestImpl
import encoders.NetworkConnectionInfo
import encoders.NetworkConnectionInfoEncoder
import encoders.NetworkConnectionInfoImpl
import extractor.InputSource
import extractor.SeekInfo
import extractor.UnseekableInfo
import filter.DeclarationFilter
import filter.FilterNames
import format.MediaFormat
import function.Mapper
import graph.Neighbors
import http.BodyConverter
import http.ResponseContent
import impl.CallableMemberImpl
import impl.ClassBase
import io.DataBuffer
import java.lang.ref.WeakReference
import java.security.MessageDigest
import json.JsonEncoderBuilder
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType
import logging.MessageLogger
import media.Preparable
import members.CallableMember
import members.MemberDescriptor
import ogg.Seeker
import platform.SystemPlatform
import player.PlayerIdentity
import reader.FormatHolder
import reporting.ProblemReporter
import service.Releasable
import signing.SignatureSource
import solver.EquationSystem
import source.SampleSource
import state.StateHolder
import summary.SummarySource
import tasks.FailureListener
import text.DirectionAlgorithm
import widget.ScrollCallback
import widgets.Widget

open class CompatHelper : SignatureSource, ScrollCallback, Releasable, androidx.profileinstaller.d_2,
    FailureListener, Mapper, SampleSource, SessionManager, ReadyCheck, Seeker, Neighbors, KeyUpdater,
    kotlin.reflect.jvm.internal.impl.storage.r_2, MessageLogger, DeclarationFilter, ProblemReporter,
    SummarySource, Preparable, DirectionAlgorithm, BodyConverter {
    /**
     * Levels 4 and above are always logged without asking the platform, so logWarning (5) always
     * writes. Lower levels pass only when Log.isLoggable allows them for the tag, so output from
     * logDebug (3) and logVerbose (2) depends on that setting.
     */
    fun isLoggable(level: Int): Boolean = 4 <= level || Log.isLoggable(
        "FirebaseCrashlytics",
        level
    )

    fun logDebug(message: String) {
        if (isLoggable(3)) {
            Log.d("FirebaseCrashlytics", message, null)
        }
    }

    fun logVerbose(message: String) {
        if (isLoggable(2)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
    }

    fun logWarning(message: String, exception: Exception?) {
        if (isLoggable(5)) {
            Log.w("FirebaseCrashlytics", message, exception)
        }
    }

    /**
     * Each encoder is registered under both the interface and its implementation class, so a value
     * is encoded the same way whichever of the two classes the lookup uses. The config must
     * actually be a JsonEncoderBuilder; any other EncoderConfig fails the cast with
     * ClassCastException before anything is registered.
     */
    fun registerEncoders(config: EncoderConfig) {
        val batchedLogRequestEncoder = BatchedLogRequestEncoder.INSTANCE
        val builder = config as JsonEncoderBuilder
        builder.registerEncoder(BatchedLogRequest::class.java, batchedLogRequestEncoder)
        builder.registerEncoder(BatchedLogRequestImpl::class.java, batchedLogRequestEncoder)
        val logRequestEncoder = LogRequestEncoder.INSTANCE
        builder.registerEncoder(LogRequest::class.java, logRequestEncoder)
        builder.registerEncoder(LogRequestImpl::class.java, logRequestEncoder)
        val clientInfoEncoder = ClientInfoEncoder.INSTANCE
        builder.registerEncoder(ClientInfo::class.java, clientInfoEncoder)
        builder.registerEncoder(ClientInfoImpl::class.java, clientInfoEncoder)
        val androidClientInfoEncoder = AndroidClientInfoEncoder.INSTANCE
        builder.registerEncoder(AndroidClientInfo::class.java, androidClientInfoEncoder)
        builder.registerEncoder(AndroidClientInfoImpl::class.java, androidClientInfoEncoder)
        val logEventEncoder = LogEventEncoder.INSTANCE
        builder.registerEncoder(LogEvent::class.java, logEventEncoder)
        builder.registerEncoder(LogEventImpl::class.java, logEventEncoder)
        val networkConnectionInfoEncoder = NetworkConnectionInfoEncoder.INSTANCE
        builder.registerEncoder(NetworkConnectionInfo::class.java, networkConnectionInfoEncoder)
        builder.registerEncoder(NetworkConnectionInfoImpl::class.java, networkConnectionInfoEncoder)
    }

    /**
     * The two parameterised constructors ignore their arguments and build the same state as the
     * no-argument one.
     */
    constructor(i: Int) : this()

    constructor(i: Int, o: Any?) : this()

    constructor()

    /**
     * Registers the widget's five anchors with EquationSystem through its static method in a fixed
     * order: left, top, right, bottom, then baseline.
     */
    constructor(widget: Widget, system: EquationSystem) : this() {
        WeakReference(widget)
        EquationSystem.registerAnchor(widget.left)
        EquationSystem.registerAnchor(widget.top)
        EquationSystem.registerAnchor(widget.right)
        EquationSystem.registerAnchor(widget.bottom)
        EquationSystem.registerAnchor(widget.baseline)
    }

    /**
     * Skips nothing, whatever the requested position.
     */
    override fun skipData(position: Long): Int {
        return 0
    }

    override fun setPlayer(looper: Looper, playerId: PlayerIdentity) {}

    override fun startSeek(position: Long) {}

    /**
     * Any format carrying drmData reports 1, otherwise 0; acquireSession below branches on the
     * same null check.
     */
    override fun getCryptoType(format: MediaFormat): Int = if (format.drmData == null) 0 else 1

    /**
     * Returns -1 without reading anything from the input.
     */
    override fun read(input: InputSource): Long = -1L

    override fun isAvailable(): Boolean = true

    // Always reports the end of the stream.
    override fun readData(formatHolder: FormatHolder, buffer: InputBuffer, flags: Int): Int {
        buffer.flags = 4
        return -4
    }

    /**
     * The seek map marks the stream as unseekable, so no seek position is ever offered.
     */
    override fun createSeekMap(): SeekInfo = UnseekableInfo(-9223372036854775807L)

    override fun preacquireSession(dispatcher: EventDispatcher?, format: MediaFormat): SessionReference {
        return SessionReference.EMPTY
    }

    /**
     * Formats without drmData need no session and get null. Any format with drmData receives an
     * ErrorSession wrapping an UnsupportedSchemeException with code 6001, so protected content is
     * always refused rather than opened.
     */
    override fun acquireSession(dispatcher: EventDispatcher?, format: MediaFormat): Session? = if (format.drmData == null) {
        null
    } else {
        ErrorSession(SessionException(UnsupportedSchemeException(), 6001))
    }

    override fun prepare() {}

    override fun maybeThrowError() {}

    /**
     * Writes the message through SystemPlatform's current instance with the extra arguments 0 and
     * 6.
     */
    override fun log(message: String) {
        SystemPlatform.log(SystemPlatform.current, message, 0, 6)
    }

    /**
     * Maps a result code to its name. Codes 6, 7 and 8 go to the error log with o as the
     * throwable, and all others go to the debug log. A code outside the list, such as 9, logs an
     * empty message. For the error codes o must be null or a Throwable, or the cast throws
     * ClassCastException.
     */
    override fun o(i: Int, o: Any?) {
        val message = when (i) {
            8 -> "RESULT_PARSE_EXCEPTION"
            7 -> "RESULT_IO_EXCEPTION"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            4 -> "RESULT_NOT_WRITABLE"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            2 -> "RESULT_ALREADY_INSTALLED"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            1 -> "RESULT_INSTALL_SUCCESS"
            else -> ""
        }
        if (i == 8 || i == 7 || i == 6) {
            Log.e("ProfileInstaller", message, o as Throwable?)
        } else {
            Log.d("ProfileInstaller", message)
        }
    }

    override fun l() { Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED") }

    /**
     * Only a null descriptor is acted on, and non-null arguments are accepted silently. Index 2
     * makes throwNullArgument name reportCannotInferVisibility, while reportIncompleteHierarchy
     * below passes 0.
     */
    override fun reportCannotInferVisibility(descriptor: MemberDescriptor?) { if (descriptor == null) throwNullArgument(2) }

    override fun reportIncompleteHierarchy(descriptor: ClassBase?, unresolvedSuperClasses: ArrayList<*>?) { if (descriptor == null) throwNullArgument(0) }

    /**
     * The exception's string form is placed into the message; the empty array passes no further
     * format arguments to the logger.
     */
    override fun onFailure(exception: Exception) {
        AssetPackSync.logger.log(String.format("Could not sync active asset packs. %s", exception), *arrayOfNulls(0))
    }

    /**
     * Reads the whole body into memory, then returns new content with the same type and length
     * backed by that buffer, so the result stays readable after the original is closed. The
     * finally block closes the original even when reading throws.
     */
    override fun convert(o: Any?): Any? {
        val body = o as ResponseContent
        try {
            val buffer = DataBuffer()
            body.source().readAll(buffer)
            return ResponseContent.create(body.contentType(), body.contentLength(), buffer)
        } finally {
            body.close()
        }
    }

    override fun apply(o: Any?): Any? = (o as zzfv).zzc()

    override fun updateKey(keyBytes: ByteArray, value: Any?, digest: MessageDigest) {}

    override fun unlock() {}

    override fun release() {}

    override fun shutdown() {}

    override fun lock() {}

    fun setAllCaps(z: Boolean) {}

    fun setEnabled(z: Boolean) {}

    fun shouldSkipInput(): Boolean = false

    // Finds the first strong directional character: 0 = right-to-left, 1 = left-to-right, 2 = none found.
    override fun resolveDirection(sequence: CharSequence, count: Int): Int {
        // count is the number of leading characters scanned from index 0; it must not exceed the
        // sequence length or indexing throws.
        val end = count + 0
        // Starts at 2 (none found), and the loop exits at the first character that yields 0 or 1.
        // For "12ab" the digits keep the state at 2, then 'a' has directionality 0 and gives 1.
        var state = 2
        for (index in 0 until end) {
            if (state != 2) break
            val directionality = Character.getDirectionality(sequence[index]).toInt()
            state = when {
                // Directionality 1 and 2 (right-to-left and Arabic letters) give 0. Classes 14 and
                // 15 (left-to-right embedding and override) give 1, and 16 and 17 (right-to-left
                // embedding and override) give 0. Every other class, including weak and neutral
                // ones, leaves the state at 2.
                directionality != 0 -> if (directionality != 1 && directionality != 2) {
                    when (directionality) {
                        14, 15 -> 1
                        16, 17 -> 0
                        else -> 2
                    }
                } else {
                    0
                }
                else -> 1
            }
        }
        return state
    }

    /**
     * Returns the connection unchanged; the following transformation, filter and key listener
     * methods likewise hand back their argument.
     */
    fun wrapInputConnection(connection: InputConnection, info: EditorInfo): InputConnection = connection

    fun wrapTransformation(method: TransformationMethod): TransformationMethod = method

    fun filterInputs(filters: Array<InputFilter>): Array<InputFilter> = filters

    override fun onScroll(view: NestedScrollView) {}

    fun filterKeyListener(listener: KeyListener): KeyListener = listener

    @Throws(PackageManager.NameNotFoundException::class)
    override fun getSignatureDigests(manager: PackageManager, packageName: String): ArrayList<Any?> {
        // An unknown package name makes this call throw NameNotFoundException, as declared.
        val packageInfo = manager.getPackageInfo(packageName, 134217728)
        val list = ArrayList<Any?>()
        // The package info must carry signing info; the !! throws NullPointerException when it is
        // absent.
        val signingInfo = packageInfo.signingInfo!!
        // With several signers, every current signer is converted and added. With one signer, only
        // the first entry of the certificate history is used, so the list then holds exactly one
        // element.
        if (signingInfo.hasMultipleSigners()) {
            for (sig in signingInfo.apkContentsSigners) {
                list.add(com.bumptech.glide.d_2.r(sig))
            }
        } else {
            list.add(com.bumptech.glide.d_2.r(signingInfo.signingCertificateHistory[0]))
        }
        return list
    }

    override fun isFunctionAvailable(classDescriptor: ClassInfo, functionDescriptor: FunctionInfo): Boolean {
        // A function counts as available unless its annotations include PLATFORM_DEPENDENT; the
        // class descriptor is never consulted.
        return !functionDescriptor.annotations().hasAnnotation(FilterNames.PLATFORM_DEPENDENT)
    }

    /**
     * Treats the members a callable overrides as its neighbours, replacing each with
     * getOriginal(). The argument and every overridden descriptor must be CallableMemberImpl
     * instances, or the casts throw.
     */
    override fun getNeighbors(o: Any?): Iterable<*> =
        (o as CallableMember).let { (it as CallableMemberImpl).overriddenDescriptors().map { d -> (d as CallableMemberImpl).getOriginal() } }

    override fun isReady(): Boolean = true

    /**
     * A null or empty text falls back to the not_set string resource, so the summary is never
     * blank; otherwise the entered text is returned as is. The preference must be an
     * EditTextPreference, or the cast throws.
     */
    override fun getSummary(preference: androidx.preference.Preference): CharSequence? {
        val editTextPref = preference as androidx.preference.EditTextPreference
        val text: CharSequence? = editTextPref.text
        return if (android.text.TextUtils.isEmpty(text)) {
            val notSet = androidx.preference.R.string.not_set
            editTextPref.c.getString(notSet)
        } else {
            text
        }
    }

    companion object {
        /**
         * sharedInstance and stateHolder are mutable and start as null; nothing shown here assigns
         * them.
         */
        @JvmField
        var sharedInstance: CompatHelper? = null

        @JvmField
        var stateHolder: StateHolder? = null

        /**
         * Each named constant here is a separate CompatHelper built by the no-argument
         * constructor, so they behave alike but are distinct objects.
         */
        @JvmField
        val DEFAULT = CompatHelper()

        @JvmField
        val EMPTY = CompatHelper()

        @JvmField
        val NONE = CompatHelper()

        /**
         * Only membership matters; addIfValid scans the array linearly, so the order of the codes
         * has no effect.
         */
        @JvmField
        val validCodes: IntArray = intArrayOf(8, 13, 11, 2, 0, 1, 7)

        @JvmField
        val NO_OP = CompatHelper()

        @JvmField
        val BASIC = CompatHelper()

        @JvmField
        val PLAIN = CompatHelper()

        @JvmField
        val SIMPLE = CompatHelper()

        @JvmField
        val STANDARD = CompatHelper()

        @JvmField
        val STUB = CompatHelper()

        @JvmField
        val DUMMY = CompatHelper()

        @JvmField
        val BLANK = CompatHelper()

        @JvmStatic
        fun addIfValid(i: Int, list: ArrayList<Int>) {
            var found = -1
            for (index in validCodes.indices) {
                when (validCodes[index]) {
                    i -> { found = 0; break }
                    else -> continue
                }
            }
            if (found != -1 && !list.contains(i)) {
                list.add(i)
            }
        }

        @JvmStatic
        fun internalNameToType(internalName: String): kotlin.reflect.jvm.internal.impl.load.kotlin.u_2 {
            return kotlin.reflect.jvm.internal.impl.load.kotlin.u_2(internalName)
        }

        @JvmStatic
        fun parseTypeDescriptor(representation: String): kotlin.reflect.jvm.internal.impl.load.kotlin.w_2 {
            val charAt = representation[0]
            val type = JvmPrimitiveType.values()
                .firstOrNull { it.d()[0] == charAt }
            if (type != null) {
                return kotlin.reflect.jvm.internal.impl.load.kotlin.v_2(type)
            }
            return when {
                charAt == 'V' -> kotlin.reflect.jvm.internal.impl.load.kotlin.v_2(null)
                charAt == '[' -> {
                    // Each leading '[' adds one t_2 layer around the parsed element, so two
                    // leading brackets give two nested layers.
                    val substring = representation.substring(1)
                    kotlin.reflect.jvm.internal.impl.load.kotlin.t_2(parseTypeDescriptor(substring))
                }
                else -> {
                    if (charAt == 'L') representation.endsWith(';')
                    // For "Lfoo/Bar;" this keeps "foo/Bar". The slice needs at least two
                    // characters, so a lone unmatched character throws.
                    val internalName = representation.substring(1, representation.length - 1)
                    kotlin.reflect.jvm.internal.impl.load.kotlin.u_2(internalName)
                }
            }
        }

        @JvmStatic
        fun typeToDescriptor(type: kotlin.reflect.jvm.internal.impl.load.kotlin.w_2): String {
            if (type is kotlin.reflect.jvm.internal.impl.load.kotlin.t_2) {
                return "[${typeToDescriptor(type.i)}"
            } else if (type is kotlin.reflect.jvm.internal.impl.load.kotlin.v_2) {
                val i = type.i
                if (i != null) {
                    return i.d()
                }
            }
            // Only a v_2 whose i is null reaches here, since the non-null case already returned.
            if (type is kotlin.reflect.jvm.internal.impl.load.kotlin.v_2) {
                return "V"
            }
            if (type !is kotlin.reflect.jvm.internal.impl.load.kotlin.u_2) {
                throw a0_2(12, 0)
            }
            return "L${type.i};"
        }

        @JvmStatic
        fun createStateFromBundles(restoredState: Bundle?, defaultState: Bundle?): SavedStateHandle {
            return if (restoredState == null) {
                if (defaultState == null) {
                    SavedStateHandle()
                } else {
                    val map = HashMap<String, Any?>()
                    for (s in defaultState.keySet()) {
                        map[s] = defaultState[s]
                    }
                    SavedStateHandle(map)
                }
            } else {
                // The restored bundle holds parallel lists under "keys" and "values", paired by
                // index. A missing list or a size mismatch, such as three keys and two values,
                // throws IllegalStateException. The LinkedHashMap keeps the saved key order, and
                // each key must be a String or the cast throws.
                val keys: ArrayList<*>? = restoredState.getParcelableArrayList<Parcelable>("keys")
                val values: ArrayList<*>? = restoredState.getParcelableArrayList<Parcelable>("values")
                if (keys == null || values == null || keys.size != values.size) {
                    throw IllegalStateException("Invalid bundle passed as restored state")
                }
                val map = LinkedHashMap<String, Any?>()
                for (i in keys.indices) {
                    map[keys[i] as String] = values[i]
                }
                SavedStateHandle(map)
            }
        }

        // Throws the exception reported for a null @NotNull argument.
        @JvmStatic
        fun throwNullArgument(index: Int): Nothing {
            // Index 0 gives descriptor with reportIncompleteHierarchy, and index 2 gives
            // descriptor with reportCannotInferVisibility. Index 1 gives unresolvedSuperClasses
            // with reportIncompleteHierarchy.
            val args = arrayOfNulls<Any>(3)
            args[0] = if (index != 1) "descriptor" else "unresolvedSuperClasses"
            args[1] = "kotlin/reflect/jvm/internal/impl/serialization/deserialization/ErrorReporter\$1"
            args[2] = if (index != 2) "reportIncompleteHierarchy" else "reportCannotInferVisibility"
            throw IllegalArgumentException(String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", *args))
        }

        @JvmStatic
        fun createLinePath(startX: Float, startY: Float, endX: Float, endY: Float): Path = Path().apply {
            moveTo(startX, startY)
            lineTo(endX, endY)
        }
    }
}
