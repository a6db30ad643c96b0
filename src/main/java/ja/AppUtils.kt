/*
 * Collects shared helpers: time-zone listing and formatting, AVC and HEVC codec strings, a stream
 * copy that stops early when a transfer is paused or cancelled, Kotlin reflection and descriptor
 * lookups, saved-state handle setup, and binding of chat selection controls. The time-zone helpers
 * share one path: the zone id is shortened to a display name, getGmt formats the offset, and
 * buildTimeZoneMap packs the result into a map keyed by "id", "name", "gmt", "offset" and
 * "tz_name". copyStream calls shouldAbort before the first read and after every write.
 * bindSelectionControls installs listeners that lead to handleLayoutClick or handleMultiSelection,
 * and both report the changed chat to the ChatActionHandler. The companion fields are static state
 * shared by every caller.
 */
package ja

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.BidiFormatter
import android.text.TextDirectionHeuristics
import android.text.TextUtils
import android.util.Log
import android.util.Property
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.core.motion.utils.CurveFit
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.util.Pools
import androidx.leanback.transition.g_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.enableSavedStateHandles
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.d1_2
import androidx.lifecycle.q1_2
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.savedstate.SavedStateRegistryOwner
import callbacks.CallbackContract
import chatui.ChatActionHandler
import com.google.android.exoplayer2.util.Util
import com.google.firebase.components.Component
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.zoho.accounts.clientframework.IAMErrorCodes
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.pojo.ZDChat
import com.zoho.desk.conversation.pojo.ZDLayoutDetail
import com.zoho.desk.conversation.pojo.ZDMessage
import com.zoho.desk.conversation.util.ZDUtil
import io.grpc.Status
import java.io.BufferedOutputStream
import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.Hashtable
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern
import downloads.TransferTask
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.KTypeProjection
import kotlin.reflect.full.createType
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.load.java.SpecialBuiltinMembers
import kotlin.reflect.jvm.internal.impl.load.kotlin.SignatureBuildingComponents
import kotlin.reflect.jvm.internal.impl.load.kotlin.MethodSignatureBuildingUtilsKt
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import org.apache.commons.validator.routines.EmailValidator
import pair.KeyValuePair
import sdkdebug.DebugFlags

/**
 * Abstract base whose open methods throw AbstractMethodError unless a subclass overrides them;
 * only c, a and the two main-thread posting helpers do real work here.
 */
abstract class AppUtils() : g_2, CallbackContract {

    /**
     * The variant argument is ignored; this constructor behaves like the no-argument one.
     */
    constructor(variant: Int) : this()

    /**
     * Reads the same vertical translation that a() exposes as an animatable Property, so the value
     * and the property stay consistent.
     */
    override fun c(view: View): Float {
        return view.translationY
    }

    /**
     * Throws unless overridden.
     */
    open fun onStatusChanged(status: Status): Unit = throw AbstractMethodError()

    /**
     * The post returns at once and setMaxCount runs later on the main looper, so a missing
     * override fails on the main thread rather than in the caller.
     */
    open fun postIntOnMainThread(value: Int) {
        Handler(Looper.getMainLooper()).post { setMaxCount(value) }
    }

    /**
     * Like postIntOnMainThread, the AbstractMethodError from an un-overridden setTypeface is
     * raised inside the posted runnable on the main thread.
     */
    open fun postTypefaceOnMainThread(typeface: Typeface) {
        Handler(Looper.getMainLooper()).post { setTypeface(typeface) }
    }

    /**
     * Property counterpart of c(view); animators that write through it change the value c reads.
     */
    override fun a(): Property<View, Float> {
        return View.TRANSLATION_Y
    }

    /**
     * These base stubs all throw AbstractMethodError, so a subclass must override each one that it
     * gets called with.
     */
    open fun createInterpolator0(cls: Class<*>): Constructor<*>? = throw AbstractMethodError()
    open fun isSupportedType(cls: Class<*>): Boolean = throw AbstractMethodError()
    open fun getPropertyNames(cls: Class<*>?): Array<String>? = throw AbstractMethodError()
    open fun findGetterMethod(cls: Class<*>, field: Field): Method? = throw AbstractMethodError()
    open fun getValues(): DoubleArray? = throw AbstractMethodError()
    open fun evaluatePosition(d: Double): Double = throw AbstractMethodError()
    open fun evaluateVelocity(d: Double, value: DoubleArray): Unit = throw AbstractMethodError()
    open fun evaluateDerivative(d: Double, derivativeValue: DoubleArray): Unit = throw AbstractMethodError()
    open fun evaluateFloatVelocity(f: Double, values: FloatArray?): Unit = throw AbstractMethodError()
    open fun setTypeface(typeface: Typeface): Unit = throw AbstractMethodError()
    open fun setMaxCount(value: Int): Unit = throw AbstractMethodError()

    companion object {

        // Mutable static that starts as null and is shared by every caller in the process.
        @JvmField
        var fragmentHandle: androidx.fragment.app.h_2? = null

        // Single shared empty array that toShapeArray returns for null or empty input, so no new
        // empty array is allocated per call.
        @OptIn(ExperimentalSerializationApi::class)
        @JvmField
        val emptyShapes: Array<SerialDescriptor> = arrayOf()

        // Holds at most five released objects; acquire returns null when the pool is empty, and
        // releasing an instance already in the pool throws IllegalStateException.
        @JvmField
        val objectPool = Pools.SimplePool<Any>(5)

        // Four-byte start code placed before each NAL unit in an Annex B stream.
        @JvmField
        val NAL_START_CODE: ByteArray = byteArrayOf(0, 0, 0, 1)

        // Letters for the HEVC general profile space, indexed by its value.
        @JvmField
        val PROFILE_LETTERS: Array<String> = arrayOf("", "A", "B", "C")

        // Describes the device's default zone at this moment, in the same map shape that
        // listTimeZones produces for each entry.
        @JvmStatic
        fun getCurrentTimeZoneInfo(): HashMap<String, Any?> {
            val locale = Locale.getDefault()
            val date = Date()
            val timeZone = TimeZone.getDefault()
            val name = timeZone.id.replace((".*/").toRegex(), "").replace("_", " ")
            val gmt = getGmt(locale, timeZone, date)
            // getOffset(date.time) includes daylight saving at the current instant, so the stored
            // offset in milliseconds can change through the year.
            return buildTimeZoneMap(timeZone, gmt, name, timeZone.getOffset(date.time))
        }

        // Matches against enum constant names ignoring case; a null or unknown name falls through
        // to general_error.
        @JvmStatic
        fun parseErrorCode(name: String?): IAMErrorCodes {
            for (code in IAMErrorCodes.values()) {
                if (code.name.equals(name, ignoreCase = true)) {
                    return code
                }
            }
            return IAMErrorCodes.general_error
        }

        // Formats the zone's offset with the "ZZZZ" pattern in the given locale, then wraps it
        // with BidiFormatter so it keeps its order inside text of the locale's direction.
        @JvmStatic
        fun getGmt(locale: Locale, timeZone: TimeZone, date: Date): String {
            val dateFormat = SimpleDateFormat("ZZZZ", locale)
            dateFormat.timeZone = timeZone

            val gmtTime = dateFormat.format(date)

            // Left-to-right locales treat the offset text as LTR, and right-to-left locales treat
            // it as RTL.
            return if (TextUtils.getLayoutDirectionFromLocale(locale) != View.LAYOUT_DIRECTION_RTL) {
                BidiFormatter.getInstance().unicodeWrap(gmtTime, TextDirectionHeuristics.LTR)
            } else {
                BidiFormatter.getInstance().unicodeWrap(gmtTime, TextDirectionHeuristics.RTL)
            }
        }

        @JvmStatic
        fun KClass<*>.getJavaClass(): Class<*> {
            // Throws ClassCastException for a class reference that is not a ClassBasedDeclarationContainer.
            return (this as ClassBasedDeclarationContainer).jClass
        }

        // Maps a primitive class to its wrapper, for example int to java.lang.Integer and void to
        // java.lang.Void; non-primitive classes come back unchanged.
        @JvmStatic
        fun KClass<*>.getJavaObjectType(): Class<*> {
            val jClass = (this as ClassBasedDeclarationContainer).jClass
            if (!jClass.isPrimitive) {
                return jClass
            }
            // Compares by the primitive's class name; the else branch is reached only by a
            // primitive name missing from this list.
            return when (jClass.name) {
                "double" -> Double::class.javaObjectType
                "int" -> Int::class.javaObjectType
                "byte" -> Byte::class.javaObjectType
                "char" -> Char::class.javaObjectType
                "long" -> Long::class.javaObjectType
                "void" -> Void::class.java
                "boolean" -> Boolean::class.javaObjectType
                "float" -> Float::class.javaObjectType
                "short" -> Short::class.javaObjectType
                else -> jClass
            }
        }

        // Reverse of getJavaObjectType: a wrapper class maps to its primitive and a primitive maps
        // to itself, while any other class gives null.
        @JvmStatic
        fun KClass<*>.getJavaPrimitiveType(): Class<*>? {
            val jClass = (this as ClassBasedDeclarationContainer).jClass
            if (jClass.isPrimitive) {
                return jClass
            }
            // Wrappers are matched by fully qualified name, so a same-named class in another
            // package does not match.
            return when (jClass.name) {
                "java.lang.Integer" -> Int::class.java
                "java.lang.Float" -> Float::class.java
                "java.lang.Short" -> Short::class.java
                "java.lang.Character" -> Char::class.java
                "java.lang.Boolean" -> Boolean::class.java
                "java.lang.Byte" -> Byte::class.java
                "java.lang.Long" -> Long::class.java
                "java.lang.Void" -> Void.TYPE
                "java.lang.Double" -> Double::class.java
                else -> null
            }
        }

        @JvmStatic
        fun getPlatformClassName(descriptor: CallableMemberDescriptor): String? {
            // Only built-in members with a different JVM name give a name; everything else returns
            // null.
            return SpecialBuiltinMembers.getJvmMethodNameIfSpecial(descriptor)
        }

        /** The string stored under key in prefs, or "" when there is none. */
        @JvmStatic
        fun getString(prefs: SharedPreferences, key: String): String = prefs.getString(key, null) ?: ""

        @JvmStatic
        fun findMappedDescriptor(descriptor: CallableMemberDescriptor): CallableMemberDescriptor? {
            // The built-in member this one overrides under a different JVM name, or null.
            return SpecialBuiltinMembers.getOverriddenBuiltinWithDifferentJvmName(descriptor)
        }

        // The two lookups run in order: a built-in overridden under a different JVM name wins, and
        // the special-builtin search runs only when that gives null.
        @JvmStatic
        fun mapToJavaDescriptor(descriptor: CallableMemberDescriptor): CallableMemberDescriptor? {
            // When no mapped descriptor exists, the special built-in it overrides is looked for.
            return findMappedDescriptor(descriptor) ?: SpecialBuiltinMembers.getOverriddenSpecialBuiltin(descriptor)
        }

        // Returns the instance stored under the fixed key in the receiver's ViewModelProvider; the
        // factory is called only when no instance is stored yet, so repeated calls share one
        // object.
        @JvmStatic
        fun q1_2.getSavedStateHandlesViewModel(): d1_2 {
            // The factory ignores modelClass and always builds a d1_2, which matches the class
            // requested in get below.
            val factory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = d1_2() as T
            }
            return ViewModelProvider(this, factory).get(
                "androidx.lifecycle.internal.SavedStateHandlesVM", d1_2::class.java
            )
        }

        // Collects only direct children of the toolbar whose text equals cs by content, compared
        // null-safely; nested views are not searched.
        @JvmStatic
        fun Toolbar.findTextViewsWithText(cs: CharSequence): ArrayList<View> {
            val arrayList = arrayListOf<View>()
            // When childCount is 0 the range 0..-1 is empty and an empty list is returned.
            for (index in 0..childCount - 1) {
                val child = getChildAt(index)
                if (child is TextView) {
                    if (TextUtils.equals(child.text, cs)) {
                        arrayList.add(child)
                    }
                }
            }
            return arrayList
        }

        // Climbs the containing declarations and returns the classifier that sits directly inside
        // a package, that is, the top-level class enclosing this declaration.
        @JvmStatic
        fun DeclarationDescriptor.findOuterClassDescriptor(): ClassifierDescriptor? {
            val container = containingDeclaration
            if (container != null && this !is PackageFragmentDescriptor) {
                // Example: for a member of class B nested in A in package p, the call recurses
                // from the member to B, sees that A's container is p, and returns A; a container
                // that is not a classifier yields null.
                if (container.containingDeclaration !is PackageFragmentDescriptor) return container.findOuterClassDescriptor()
                else if (container is ClassifierDescriptor) return container
            }
            return null
        }

        // Lists every region-style zone as a map from buildTimeZoneMap, optionally filtered,
        // sorted by current offset ascending.
        @JvmStatic
        fun listTimeZones(filterReqExp: String?): ArrayList<HashMap<String, Any?>> {
            // A null or empty filter means that every region zone is kept.
            val filteredRegex = !filterReqExp.isNullOrEmpty()

            val locale = Locale.getDefault()
            val date = Date()
            val gmtList = ArrayList<HashMap<String, Any?>>()

            for (id in TimeZone.getAvailableIDs()) {
                val timeZone = TimeZone.getTimeZone(id)
                // Only ids containing a slash are listed, so plain ids such as "UTC" are skipped.
                if (id.matches((".*/.*").toRegex())) {
                    val name = id.replace((".*/").toRegex(), "").replace("_", " ")
                    val gmt = getGmt(locale, timeZone, date)

                    // The filter is a plain substring test, not a regular expression, run against
                    // the lower-cased display name and the formatted offset.
                    val isMatch = if (filteredRegex) {
                        name.lowercase(Locale.getDefault()).contains(filterReqExp!!)
                                || gmt.lowercase(Locale.getDefault()).contains(filterReqExp)
                    } else {
                        true
                    }

                    if (isMatch) {
                        gmtList.add(buildTimeZoneMap(timeZone, gmt, name, timeZone.getOffset(date.time)))
                    }
                }
            }

            if (gmtList.size > 0) {
                // The offsets are milliseconds within a day, so subtracting them cannot overflow
                // an Int.
                Collections.sort(gmtList, Comparator { a, b ->
                    a["offset"] as Int - b["offset"] as Int
                })
            }

            return gmtList
        }

        // Returns true as soon as one of the permissions is not granted.
        @JvmStatic
        fun isAnyPermissionMissing(context: Context, vararg permissions: String): Boolean {
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun ClassDescriptor.hasNonBuiltinSuperClassFor(specialCallableDescriptor: CallableMemberDescriptor): Boolean {
            // True when a superclass that is not built-in reaches the class of the special member.
            return SpecialBuiltinMembers.hasRealKotlinSuperClassWithOverrideOf(this, specialCallableDescriptor)
        }

        @JvmStatic
        fun Continuation<Any?>.interceptedContinuation(): Continuation<Any?> {
            return intercepted()
        }

        // Reads the secure setting of enabled notification listener components and checks whether
        // this package name occurs anywhere in it as a substring.
        @JvmStatic
        fun isNotificationListenerEnabled(context: Context): Boolean {
            val enabledListeners =
                Settings.Secure.getString(context.contentResolver, "enabled_notification_listeners")
            val packageName = context.packageName
            // A null setting means no listener is enabled, so the result is false.
            return enabledListeners != null && enabledListeners.contains(packageName)
        }

        @JvmStatic
        fun isValidEmail(email: String?): Boolean {
            // A trailing dot is rejected, the user part may have at most 64 characters, and a
            // bracketed IP domain must hold a valid address; no name lookup is done.
            return EmailValidator.getInstance().isValid(email)
        }

        // Returns the KClass behind the type; a type parameter or any other classifier throws
        // IllegalStateException with a message naming it.
        @JvmStatic
        fun KType.classifierClass(): KClass<*> {
            val classifier = classifier
            if (classifier is KClass<*>) {
                return classifier
            }
            if (classifier is KTypeParameter) {
                throw IllegalStateException(
                    "Captured type paramerer " + classifier +
                            " from generic non-reified function. Such functionality cannot be supported as " + classifier +
                            " is erased, either specify serializer explicitly or make calling function inline with reified " +
                            classifier
                )
            }
            throw IllegalStateException("Only KClass supported as classifier, got $classifier")
        }

        // The returned map is immutable and holds exactly the single entry built from the pair.
        @JvmStatic
        fun singletonMapOf(pair: KeyValuePair): Map<*, *> {
            return Collections.singletonMap(pair.key, pair.value)
        }

        // A missing key or a stored null both give an empty string.
        @JvmStatic
        fun SharedPreferences.getStringOrEmpty(key: String?): String {
            return getString(key, null) ?: ""
        }

        // Each value is printed as two uppercase hex digits; for example, profile 100, flags 0 and
        // level 40 give "avc1.640028".
        @JvmStatic
        fun avcCodecString(profileIdc: Int, constraintFlags: Int, levelIdc: Int): String {
            return String.format("avc1.%02X%02X%02X", profileIdc, constraintFlags, levelIdc)
        }

        // Example: for "a.B.C", the top-level lookup fails, the recursion resolves "a.B", and C is
        // then taken from B's inner-class scope; a root name gives null.
        @JvmStatic
        fun ModuleDescriptor.findClassByFqName(fqName: FqName, lookupLocation: NoLookupLocation): ClassDescriptor? {
            // Looks in the package first, then in the static scope of the outer class, so nested
            // classes resolve one level at a time.
            if (fqName.isRoot) return null
            DescriptorUtilsKt.resolveTopLevelClass(this, fqName, lookupLocation)?.let { return it }
            val outer = findClassByFqName(fqName.parent(), lookupLocation) ?: return null
            // A classifier found under that name that is not a class gives null.
            return outer.unsubstitutedInnerClassesScope.getContributedClassifier(fqName.shortName(), lookupLocation) as? ClassDescriptor
        }

        // Builds the "hvc1" codec string: profile space letter, profile number, compatibility
        // flags in hex, tier letter with level, then the constraint bytes.
        @JvmStatic
        fun hevcCodecString(
            profileSpace: Int,
            highTier: Boolean,
            profileIdc: Int,
            compatibilityFlags: Int,
            constraintBytes: IntArray,
            levelIdc: Int
        ): String {
            // Example: profile space 0, profileIdc 1, flags 0x60, main tier, level 93 and
            // constraint bytes [0xB0, 0, 0, 0, 0, 0] give "hvc1.1.60.L93.B0".
            val builder = StringBuilder(
                Util.formatInvariant(
                    "hvc1.%s%d.%X.%c%d", PROFILE_LETTERS[profileSpace], profileIdc,
                    compatibilityFlags, if (highTier) 'H' else 'L', levelIdc
                )
            )
            // Trailing zero constraint bytes are left out.
            var length = constraintBytes.size
            while (length > 0 && constraintBytes[length - 1] == 0) {
                length--
            }
            // Every byte up to the last non-zero one is kept, including zeros between non-zero
            // bytes.
            for (i in 0 until length) {
                builder.append(String.format(".%02X", constraintBytes[i]))
            }
            return builder.toString()
        }

        // Copying stops while the task is paused or cancelled, unless it is forced or already at 75% or more.
        @JvmStatic
        fun shouldAbort(task: TransferTask?, done: Int, total: Int): Boolean {
            // The product is computed as a Long, because done * 100 in Int would overflow once
            // more than about 21 million bytes were copied; total must not be zero.
            return task != null && !task.forceComplete && (task.isPaused() || task.isCancelled()) &&
                    done.toLong() * 100 / total < 75
        }

        // The set is sized to the element count; a repeated element name is kept only once.
        @OptIn(ExperimentalSerializationApi::class)
        @JvmStatic
        fun SerialDescriptor.serialNameSet(): Set<String> {
            val result = HashSet<String>(elementsCount)
            val count = elementsCount
            for (i in 0 until count) {
                result.add(getElementName(i))
            }
            return result
        }

        @JvmStatic
        fun jvmSignatureOf(classDescriptor: ClassDescriptor, jvmDescriptor: String): String {
            // Joins the class's internal name and the descriptor, for example "a/b/C" and "foo()V"
            // give "a/b/C.foo()V".
            return MethodSignatureBuildingUtilsKt.signature(SignatureBuildingComponents.INSTANCE, classDescriptor, jvmDescriptor)
        }

        // Throws NoSuchElementException on an empty map; for a map with several entries, iteration
        // order decides which entry is kept.
        @JvmStatic
        fun Map<*, *>.singletonFirstEntry(): Map<*, *> {
            val entry = this.entries.iterator().next()
            return Collections.singletonMap(entry.key, entry.value)
        }

        // Compares class identity, so only the nine primitive classes are boxed and every other
        // class is returned as is.
        @JvmStatic
        fun Class<*>.getBoxedType(): Class<*> {
            return when (this) {
                Int::class.java -> Int::class.javaObjectType
                Float::class.java -> Float::class.javaObjectType
                Byte::class.java -> Byte::class.javaObjectType
                Double::class.java -> Double::class.javaObjectType
                Long::class.java -> Long::class.javaObjectType
                Char::class.java -> Char::class.javaObjectType
                Boolean::class.java -> Boolean::class.javaObjectType
                Short::class.java -> Short::class.javaObjectType
                Void.TYPE -> Void::class.javaObjectType
                else -> this
            }
        }

        // Non-empty lists are copied into a new array, while null or empty input returns the
        // shared emptyShapes.
        @OptIn(ExperimentalSerializationApi::class)
        @JvmStatic
        fun toShapeArray(list: List<SerialDescriptor>?): Array<SerialDescriptor> {
            val shapes = if (list.isNullOrEmpty()) null else list
            return shapes?.toTypedArray() ?: emptyShapes
        }

        // Returns true after copying to the end and flushing, or false as soon as shouldAbort says
        // to stop; neither stream is closed here.
        @JvmStatic
        @Throws(IOException::class)
        fun copyStream(input: InputStream, output: BufferedOutputStream, task: TransferTask?): Boolean {
            // available() is only an estimate and may be 0, so a fallback total of 512000 is used;
            // with a longer stream the computed percentage can exceed 100.
            var total = input.available()
            if (total <= 0) {
                total = 512000
            }
            val buffer = ByteArray(32768)
            // Checked before the first read so a transfer that is already paused or cancelled
            // copies nothing.
            if (shouldAbort(task, 0, total)) {
                return false
            }
            var copied = 0
            while (true) {
                // read may return fewer bytes than the buffer holds, so only the count actually
                // read is written and added to copied.
                val read = input.read(buffer, 0, 32768)
                if (read == -1) {
                    break
                }
                output.write(buffer, 0, read)
                copied += read
                // Abort is checked after each chunk is written, so up to one 32768-byte chunk may
                // be written after a pause request.
                if (shouldAbort(task, copied, total)) {
                    return false
                }
            }
            // Flush happens only on the full-copy path; an aborted copy returns without flushing
            // buffered bytes.
            output.flush()
            return true
        }

        @JvmStatic
        fun versionComponent(name: String, version: String): Component<*> {
            return LibraryVersionComponent.create(name, version)
        }

        // Creates the coroutine without starting it and without interception; resuming the result
        // runs function with receiver and completes into completion.
        @JvmStatic
        fun createUnintercepted(
            receiver: Any?,
            completion: Continuation<Any?>,
            function: Function2<Any?, Continuation<Any?>, Any?>
        ): Continuation<Any?> {
            // Suspend lambdas create their own continuation; other functions are wrapped.
            @Suppress("UNCHECKED_CAST")
            return (function as suspend Any?.() -> Any?).createCoroutineUnintercepted(receiver, completion) as Continuation<Any?>
        }

        // Builds the map shape shared by getCurrentTimeZoneInfo and listTimeZones; listTimeZones
        // sorts on the "offset" entry, so it must stay an Int.
        @JvmStatic
        fun buildTimeZoneMap(
            timeZone: TimeZone,
            gmt: String,
            name: String,
            timeOffSet: Int
        ): HashMap<String, Any?> {
            val timeZoneMap: HashMap<String, Any?> = HashMap<String, Any?>()
            timeZoneMap["id"] = timeZone.id
            timeZoneMap["name"] = name
            timeZoneMap["gmt"] = gmt
            timeZoneMap["offset"] = timeOffSet
            timeZoneMap["tz_name"] = timeZone.displayName
            return timeZoneMap
        }

        // installSavedStateHandles must have run on the owner first, or createSavedStateHandle
        // throws IllegalStateException.
        @JvmStatic
        fun CreationExtras.buildSavedStateHandle(): SavedStateHandle {
            // The saved-state owner, the model-store owner and the key are required and throw
            // IllegalArgumentException when absent; the default arguments may be null. Handles are
            // cached per key, so later calls with the same key return the same handle.
            return createSavedStateHandle()
        }

        @JvmStatic
        fun KClass<*>.buildType(
            arguments: List<KTypeProjection>,
            nullable: Boolean,
            annotations: List<Annotation>
        ): KType {
            return createType(arguments, nullable, annotations)
        }

        // Must run before buildSavedStateHandle is used for this owner.
        @JvmStatic
        fun <T> T.installSavedStateHandles() where T : SavedStateRegistryOwner, T : ViewModelStoreOwner {
            // Only allowed while the lifecycle is INITIALIZED or CREATED; registers at most one
            // provider, so calling this again on the same owner does nothing.
            enableSavedStateHandles()
        }

        // A null input gives null; any other string is form-encoded as UTF-8, so a space becomes
        // "+" and "&" becomes "%26".
        @JvmStatic
        fun urlEncode(value: String?): String? {
            if (value != null) {
                try {
                    return URLEncoder.encode(value, "UTF-8")
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                    return null
                }
            }
            return null
        }

        // Encodes the value of every key=value pair of a query string.
        @JvmStatic
        fun encodeQuery(query: String): String? {
            // Example: "a=b c&d=e" gives "a=b+c&d=e&", with an ampersand after every pair; only
            // the values are encoded, keys are copied as they are.
            val pairs = Pattern.compile("&").split(query)
            val builder = StringBuilder()
            try {
                for (pair in pairs) {
                    // Pattern.split drops trailing empty strings, so a pair such as "a=" or one
                    // without "=" has no parts[1]; the exception is caught below and the method
                    // returns null.
                    val parts = Pattern.compile("=").split(pair)
                    builder.append(parts[0])
                    builder.append("=")
                    // A second "=" inside a pair splits it further, and only the text between the
                    // first and second "=" is kept as the value.
                    builder.append(urlEncode(parts[1]))
                    builder.append("&")
                }
                return builder.toString()
            } catch (e: Exception) {
                // The log line is written only when debug flags are on; the stack trace is printed
                // in either case.
                if (DebugFlags.enabled) {
                    Log.e("IAMClientSDK", "Exception while url encoding")
                }
                e.printStackTrace()
                return null
            }
        }

        @JvmStatic
        fun contextVersionComponent(name: String, extractor: LibraryVersionComponent.VersionExtractor<Context>): Component<*> {
            return LibraryVersionComponent.fromContext(name, extractor)
        }

        @JvmStatic
        fun createCurve(type: Int, time: DoubleArray, values: Array<DoubleArray>): CurveFit {
            // A single time point always gives a constant curve built from the first value; type 0
            // gives a spline, 2 a constant curve, and any other value a linear curve.
            return CurveFit.get(type, time, values)
        }

        // Goes through the Java annotation's annotationType to get the declared annotation class
        // rather than a runtime proxy class.
        @JvmStatic
        fun Annotation.annotationClassRef(): KClass<*> {
            val annotationType = (this as java.lang.annotation.Annotation).annotationType()
            return annotationType.kotlin
        }

        // Turns an expected element count into a hash table capacity that holds it under a 0.75
        // load factor without resizing.
        @JvmStatic
        fun hashCapacityFor(expectedSize: Int): Int {
            var capacity = expectedSize
            if (capacity >= 0) {
                // Example: 2 gives 3, 12 gives 12 / 0.75 + 1 = 17, and negative counts are
                // returned unchanged.
                if (capacity < 3) {
                    capacity++
                } else if (capacity < 1073741824) {
                    capacity = (capacity / 0.75f + 1.0f).toInt()
                } else {
                    // Counts of 2^30 and above would overflow the division result, so the capacity
                    // is capped at Int.MAX_VALUE.
                    capacity = Int.MAX_VALUE
                }
            }
            return capacity
        }

        // Shows the radio button for "REPLY" actions and the checkbox for "SELECT" actions,
        // restores their checked state from the layout, and installs listeners that report changes
        // to the delegate.
        @JvmStatic
        fun ConstraintLayout.bindSelectionControls(
            actionMap: Hashtable<String, String>,
            layoutDetail: ZDLayoutDetail,
            message: ZDMessage,
            delegate: ChatActionHandler
        ) {
            val chat = message.getChat()

            // Both views must exist in this layout, or the non-null assertion throws
            // NullPointerException.
            val rbSingleSelection = findViewById<RadioButton>(R.id.radio_button)!!
            val cbMultiSelection = findViewById<CheckBox>(R.id.checkbox)!!

            // With no action, both controls are hidden and the method returns before any listener
            // is installed.
            if (actionMap["action"] == null) {
                rbSingleSelection.visibility = View.GONE
                cbMultiSelection.visibility = View.GONE
                return
            } else if (actionMap["action"] == "REPLY") {
                rbSingleSelection.visibility = View.VISIBLE
                // A skipped chat never shows as checked, even when the layout detail is marked
                // selected.
                rbSingleSelection.isChecked = layoutDetail.isSelected and chat.isSkipped.not()
                rbSingleSelection.isEnabled = chat.isClickable
                rbSingleSelection.isClickable = chat.isClickable
                cbMultiSelection.visibility = View.GONE
            } else if (actionMap["action"] == "SELECT") {
                cbMultiSelection.visibility = View.VISIBLE
                // The listener is removed before isChecked is restored, so that binding does not
                // fire handleMultiSelection and report a change the user did not make; it is
                // installed again at the end.
                cbMultiSelection.setOnCheckedChangeListener(null)
                cbMultiSelection.isChecked =
                    layoutDetail.isSelected and chat.isSkipped.not()

                cbMultiSelection.isEnabled = chat.isClickable
                cbMultiSelection.isClickable = chat.isClickable
                rbSingleSelection.visibility = View.GONE
            }

            // handleLayoutClick acts only on "REPLY" actions, so this listener does nothing for
            // other actions.
            rbSingleSelection.setOnClickListener {
                handleLayoutClick(message, actionMap, layoutDetail, delegate)
            }

            cbMultiSelection.setOnCheckedChangeListener { buttonView, _ ->
                handleMultiSelection(
                    buttonView, layoutDetail, message, delegate
                )
            }
        }

        // The reply buttons' click listener calls it under this name.
        @JvmStatic
        fun handleReplySelection(
            chat: ZDMessage,
            actionMap: Hashtable<String, String>,
            layoutDetail: ZDLayoutDetail,
            delegate: ChatActionHandler
        ) = handleLayoutClick(chat, actionMap, layoutDetail, delegate)

        // For a "REPLY" action, stores the action text as the chat's value and sends the delegate
        // the layout list from cloneList with only the entry whose id matches the clicked one
        // marked selected.
        @JvmStatic
        fun handleLayoutClick(
            chat: ZDMessage,
            actionMap: Hashtable<String, String>,
            layoutDetail: ZDLayoutDetail,
            delegate: ChatActionHandler
        ) {
            val zdChat: ZDChat = chat.getChat()

            // Any other action, or a missing one, returns without calling the delegate.
            if (actionMap["action"] == "REPLY") {
                zdChat.setValue(actionMap["text"])

                @Suppress("UNCHECKED_CAST")
                val layouts: ArrayList<ZDLayoutDetail> = ZDUtil.cloneList(ArrayList(chat.layouts)) as ArrayList<ZDLayoutDetail>

                for (zdLayoutDetail in layouts) {
                    zdLayoutDetail.isSelected = zdLayoutDetail.id == layoutDetail.id
                }
                val arrayList = arrayListOf<ZDChat>()
                arrayList.add(zdChat)
                // The delegate receives a one-element chat list together with the whole layout
                // list.
                delegate.onChatsUpdated(arrayList, layouts)
            }
        }

        // Called by the checkbox listener; sets the clicked layout's selection to the checkbox
        // state and leaves the other entries as they are, so several can be selected at once.
        private fun handleMultiSelection(
            buttonView: CompoundButton?,
            layoutDetail: ZDLayoutDetail,
            chat: ZDMessage,
            delegate: ChatActionHandler
        ) {
            val zdChat: ZDChat = chat.getChat()

            // Reads the new checked state; the listener always passes the checkbox, so buttonView
            // is non-null there.
            val state = buttonView!!.isChecked
            val layoutId = layoutDetail.id

            @Suppress("UNCHECKED_CAST")
            val layouts: MutableList<ZDLayoutDetail> = ZDUtil.cloneList(ArrayList(chat.layouts)) as MutableList<ZDLayoutDetail>
            // The message's layouts are replaced by the list from cloneList before the update, so
            // the delegate and the message refer to the same list.
            chat.layouts = layouts

            // singleOrNull gives null when no entry or more than one entry has this id, and then
            // nothing is marked.
            val updatedLayoutDetail = chat.layouts.singleOrNull { it.id == layoutId }

            updatedLayoutDetail?.isSelected = state

            val arrayList: MutableList<ZDChat> = arrayListOf()
            arrayList.add(zdChat)
            delegate.onChatsUpdated(arrayList, chat.layouts)
        }

        // A null closeable is ignored, and any exception thrown by close is swallowed, so this
        // never throws.
        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: Exception) {
                    // Close failures are ignored.
                }
            }
        }
    }
}
