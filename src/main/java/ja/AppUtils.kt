package ja

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Bundle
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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.transition.g_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandleAttacher
import androidx.lifecycle.a1_2
import androidx.lifecycle.c1_2
import androidx.lifecycle.d1_2
import androidx.lifecycle.q1_2
import builtins.BuiltInChecks
import callbacks.CallbackContract
import chatui.ChatActionHandler
import com.zoho.accounts.clientframework.IAMErrorCodes
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.pojo.ZDChat
import com.zoho.desk.conversation.pojo.ZDLayoutDetail
import com.zoho.desk.conversation.pojo.ZDMessage
import com.zoho.desk.conversation.util.ZDUtil
import common.ModelProvider
import compat.PermissionChecks
import components.ComponentDependency
import components.ComponentSpec
import components.ValueFactory
import core.InternalFailure
import core.ValuePair
import coroutineintrinsics.ContextResumable
import coroutineintrinsics.RestrictedResumable
import coroutines.EmptyExecutionContext
import coroutines.Resumable
import coroutinesimpl.InterceptableContinuation
import coroutinesimpl.SuspendLambdaBase
import curves.ConstantCurve
import curves.LinearCurve
import curves.SplineCurve
import descriptorimpl.PackageView
import descriptorimpl.SimpleFunction
import descriptors.CallableMember
import descriptors.ClassDeclaration
import descriptors.ClassifierDeclaration
import descriptors.Declaration
import descriptors.ModuleDeclaration
import descriptors.PackageFragment
import descriptors.PropertyAccessor
import descriptors.PropertyDeclaration
import descriptors.TypeParameterDeclaration
import descriptorutil.DescriptorHelpers
import downloads.TransferTask
import extractors.ContextVersionReader
import extras.ExtrasKey
import handles.HandleFactory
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
import java.util.ArrayDeque
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.Hashtable
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern
import jvmnames.InternalClassName
import jvmreflect.ClassRefs
import jvmreflect.JvmClassContainer
import jvmreflect.SignatureMapping
import kotlin.reflect.KVariance
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.load.java.i0_2
import kotlin.reflect.jvm.internal.impl.load.java.i_2
import kotlin.reflect.jvm.internal.impl.load.java.j0_2
import kotlin.reflect.jvm.internal.impl.load.java.j_2
import kotlin.reflect.jvm.internal.impl.load.java.k0_2
import kotlin.reflect.jvm.internal.impl.load.java.m0_2
import kotlin.reflect.jvm.internal.impl.name.c_2
import kotlin.reflect.jvm.internal.impl.name.h_2
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.c0_2
import kotlin.reflect.jvm.internal.impl.types.checker.o_2
import kotlin.reflect.jvm.internal.impl.types.g1_2
import kotlin.reflect.jvm.internal.impl.types.n0_2
import kotlin.reflect.jvm.internal.impl.types.n1_2
import kotlin.reflect.jvm.internal.impl.types.p1_2
import kotlin.reflect.jvm.internal.impl.types.r1_2
import kotlin.reflect.jvm.internal.impl.types.v0_2
import kreflect.KotlinClassRef
import kreflect.TypeParameterRef
import kreflect.TypeProjectionRef
import kreflect.TypeRef
import media.MediaFormats
import pools.SizedPool
import reflectimpl.DescriptorClassifier
import reflectimpl.ReflectType
import resolve.ClassHierarchy
import savedstate.StateRegistryOwner
import sdkdebug.DebugFlags
import serialinternal.NamedElements
import serialization.SerialShape
import sharedkeys.SharedConstants
import typemapping.InternalNames
import typeutils.TypeSubstitutions
import validation.EmailChecker
import validation.InetChecker
import versions.VersionEntry
import versions.VersionEntryFactory
import viewmodel.ExtrasBag
import viewmodel.InitializerEntry
import viewmodel.InitializerFactory

abstract class AppUtils() : g_2, CallbackContract {

    constructor(variant: Int) : this()

    override fun c(view: View): Float {
        return view.translationY
    }

    abstract fun onStatusChanged(status: io.grpc.o1_2)

    open fun postIntOnMainThread(value: Int) {
        // Always posted, even from the main thread, so the value is applied later and never during
        // this call.
        Handler(Looper.getMainLooper()).post { setMaxCount(value) }
    }

    open fun postTypefaceOnMainThread(typeface: Typeface) {
        Handler(Looper.getMainLooper()).post { setTypeface(typeface) }
    }

    override fun a(): Property<View, Float> {
        return View.TRANSLATION_Y
    }

    abstract fun createInterpolator0(cls: Class<*>): Constructor<*>?
    abstract fun isSupportedType(cls: Class<*>): Boolean
    abstract fun getPropertyNames(cls: Class<*>?): Array<String>?
    abstract fun findGetterMethod(cls: Class<*>, field: Field): Method?
    abstract fun getValues(): DoubleArray?
    abstract fun evaluatePosition(d: Double): Double
    abstract fun evaluateVelocity(d: Double, value: DoubleArray)
    abstract fun evaluateDerivative(d: Double, derivativeValue: DoubleArray)
    abstract fun evaluateFloatVelocity(f: Double, values: FloatArray?)
    abstract fun setTypeface(typeface: Typeface)
    abstract fun setMaxCount(value: Int)

    companion object {

        @JvmField
        var fragmentHandle: androidx.fragment.app.h_2? = null

        @JvmField
        val savedStateRegistryOwnerKey = ExtrasKey()
        @JvmField
        val viewModelStoreOwnerKey = ExtrasKey()
        @JvmField
        val defaultArgsKey = ExtrasKey()

        @JvmField
        val emptyShapes: Array<SerialShape> = arrayOf()

        @JvmField
        val objectPool = SizedPool(5)

        @JvmField
        val NAL_START_CODE: ByteArray = byteArrayOf(0, 0, 0, 1)

        // Letters for the HEVC general profile space, indexed by its value.
        @JvmField
        val PROFILE_LETTERS: Array<String> = arrayOf("", "A", "B", "C")

        @JvmStatic
        fun getCurrentTimeZoneInfo(): HashMap<String, Any?> {
            val locale = Locale.getDefault()
            val date = Date()
            val timeZone = TimeZone.getDefault()
            // Named the same way as the entries of listTimeZones, so this map has the same keys
            // and shape.
            val name = timeZone.id.replace((".*/").toRegex(), "").replace("_", " ")
            val gmt = getGmt(locale, timeZone, date)
            return buildTimeZoneMap(timeZone, gmt, name, timeZone.getOffset(date.time))
        }

        @JvmStatic
        fun errorCodeFromName(name: String?): IAMErrorCodes {
            // Names match without regard to case; null or unknown names give general_error.
            for (code in IAMErrorCodes.values()) {
                if (code.name.equals(name, ignoreCase = true)) {
                    return code
                }
            }
            return IAMErrorCodes.general_error
        }

        @JvmStatic
        fun getGmt(locale: Locale, timeZone: TimeZone, date: Date): String {
            // "ZZZZ" gives the localized GMT form of the offset, for example "GMT+05:30".
            val dateFormat = SimpleDateFormat("ZZZZ", locale)
            dateFormat.timeZone = timeZone

            val gmtTime = dateFormat.format(date)

            // The text is wrapped in directional marks matching the locale so the sign and digits
            // keep their order inside right-to-left text.
            return if (TextUtils.getLayoutDirectionFromLocale(locale) != View.LAYOUT_DIRECTION_RTL) {
                BidiFormatter.getInstance().unicodeWrap(gmtTime, TextDirectionHeuristics.LTR)
            } else {
                BidiFormatter.getInstance().unicodeWrap(gmtTime, TextDirectionHeuristics.RTL)
            }
        }

        @JvmStatic
        fun KotlinClassRef.getJavaClass(): Class<*> {
            // Throws ClassCastException for a class reference that is not a JvmClassContainer.
            return (this as JvmClassContainer).jvmClass()
        }

        @JvmStatic
        fun KotlinClassRef.getJavaObjectType(): Class<*> {
            val jClass = (this as JvmClassContainer).jvmClass()
            if (!jClass.isPrimitive) {
                return jClass
            }
            // Non-primitive classes are returned unchanged; this maps only the nine primitive
            // names to their wrappers.
            return when (jClass.name) {
                "double" -> java.lang.Double::class.java
                "int" -> java.lang.Integer::class.java
                "byte" -> java.lang.Byte::class.java
                "char" -> java.lang.Character::class.java
                "long" -> java.lang.Long::class.java
                "void" -> Void::class.java
                "boolean" -> java.lang.Boolean::class.java
                "float" -> java.lang.Float::class.java
                "short" -> java.lang.Short::class.java
                else -> jClass
            }
        }

        @JvmStatic
        fun KotlinClassRef.getJavaPrimitiveType(): Class<*>? {
            val jClass = (this as JvmClassContainer).jvmClass()
            if (jClass.isPrimitive) {
                return jClass
            }
            // Returns null for any class that is neither primitive nor one of the nine wrappers.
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
        fun getPlatformClassName(descriptor: CallableMember): String? {
            var result: String? = null
            // Only built-in members that have a mapped descriptor can give a name; everything else
            // returns null.
            val findMappedDescriptor =
                if (BuiltInChecks.isBuiltIn(descriptor)) findMappedDescriptor(descriptor) else null
            if (findMappedDescriptor != null) {
                val owner = DescriptorHelpers.propertyIfAccessor(findMappedDescriptor)
                if (owner is PropertyDeclaration) {
                    BuiltInChecks.isBuiltIn(owner)
                    val companionObjectDescriptor =
                        DescriptorHelpers.firstOverridden(DescriptorHelpers.propertyIfAccessor(owner), j_2.c)
                    if (companionObjectDescriptor != null) {
                        val name = i_2.a[DescriptorHelpers.fqNameSafe(companionObjectDescriptor)] as h_2?
                        if (name != null) {
                            result = name.b()
                        }
                    }
                } else if (owner is SimpleFunction) {
                    val signature = SignatureMapping.computeJvmSignature(owner)
                    val name = if (signature == null) null else m0_2.j[signature] as h_2?
                    if (name != null) {
                        result = name.b()
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun findMappedDescriptor(descriptor: CallableMember): CallableMember? {
            // Nothing is looked up unless the name is in one of the two known sets; properties and
            // accessors, and functions, are matched against different predicates.
            if (m0_2.k.contains(descriptor.name) ||
                i_2.d.contains(DescriptorHelpers.propertyIfAccessor(descriptor).name)
            ) {
                return when (descriptor) {
                    is PropertyDeclaration, is PropertyAccessor -> DescriptorHelpers.firstOverridden(descriptor, i0_2.c)
                    is SimpleFunction -> DescriptorHelpers.firstOverridden(descriptor, j0_2.c)
                    else -> null
                }
            }
            return null
        }

        @JvmStatic
        fun mapToJavaDescriptor(descriptor: CallableMember): CallableMember? {
            // When no mapped descriptor exists, a third name check decides whether to look for a
            // matching overridden descriptor.
            return findMappedDescriptor(descriptor)
                ?: if (kotlin.reflect.jvm.internal.impl.load.java.h_2.b(descriptor.name)) {
                    DescriptorHelpers.firstOverridden(descriptor, k0_2.c)
                } else {
                    null
                }
        }

        @JvmStatic
        fun q1_2.getSavedStateHandlesViewModel(): d1_2 {
            val list = ArrayList<InitializerEntry>()
            // The fixed key makes every call on the same owner ask for the same model instance.
            val clazz = ClassRefs.classRefOf(d1_2::class.java)
            list.add(InitializerEntry(clazz.getJavaClass()))
            val factory = InitializerFactory(*list.toTypedArray())
            return ModelProvider(this, factory).obtain(
                d1_2::class.java, "androidx.lifecycle.internal.SavedStateHandlesVM"
            ) as d1_2
        }

        @JvmStatic
        fun Toolbar.findTextViewsWithText(cs: CharSequence): ArrayList<View> {
            val arrayList = arrayListOf<View>()
            // Only direct children are checked; TextViews nested in other views are not found.
            for (i1 in 0..childCount - 1) {
                val childAt = getChildAt(i1)
                if (childAt is TextView) {
                    if (android.text.TextUtils.equals(childAt.text as CharSequence?, cs)) {
                        arrayList.add(childAt)
                    }
                }
            }
            return arrayList
        }

        @JvmStatic
        fun Declaration.findOuterClassDescriptor(): ClassifierDeclaration? {
            // Returns the outermost classifier that sits directly in a package, or null when this
            // declaration itself sits directly in a package or is a package fragment.
            val container = containingDeclaration()
            if (container != null && this !is PackageFragment) {
                if (container.containingDeclaration() !is PackageFragment) return container.findOuterClassDescriptor()
                else if (container is ClassifierDeclaration) return container
            }
            return null
        }

        @JvmStatic
        fun listTimeZones(filterReqExp: String?): ArrayList<HashMap<String, Any?>> {
            val filteredRegex = !filterReqExp.isNullOrEmpty()

            val locale = Locale.getDefault()
            val date = Date()
            val gmtList = ArrayList<HashMap<String, Any?>>()

            for (id in TimeZone.getAvailableIDs()) {
                val timeZone = TimeZone.getTimeZone(id)
                // IDs without a slash are skipped; the greedy pattern keeps only the part after
                // the last slash, so "America/Argentina/Buenos_Aires" gives "Buenos Aires".
                if (id.matches((".*/.*").toRegex())) {
                    val name = id.replace((".*/").toRegex(), "").replace("_", " ")
                    val gmt = getGmt(locale, timeZone, date)

                    // The filter is not lowercased, so only a filter in lowercase can match
                    // letters in the lowercased name or GMT text.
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
                // Sorted by the offset in milliseconds at the current instant, daylight saving
                // included; offsets stay within about a day, so the subtraction cannot overflow.
                Collections.sort(gmtList, Comparator { a, b ->
                    a["offset"] as Int - b["offset"] as Int
                })
            }

            return gmtList
        }

        // Returns true as soon as one of the permissions is not granted.
        @JvmStatic
        fun isAnyPermissionMissing(context: Context, vararg permissions: String): Boolean {
            // An empty permission list gives false.
            for (permission in permissions) {
                if (PermissionChecks.checkSelfPermission(context, permission) != 0) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun ClassDeclaration.hasNonBuiltinSuperClassFor(specialCallableDescriptor: CallableMember): Boolean {
            val specialClassDescriptor = specialCallableDescriptor.containingDeclaration() as ClassDeclaration
            val specialClassType = specialClassDescriptor.defaultType()
            var superClass = ClassHierarchy.superClassOf(this)
            while (superClass != null) {
                if (superClass !is kotlin.reflect.jvm.internal.impl.load.java.descriptors.c_2) {
                    val subtype = superClass.defaultType()
                    // Breadth-first search for the supertype whose constructor matches the special class.
                    val queue = ArrayDeque<o_2>()
                    var found: r1_2? = null
                    queue.add(o_2(subtype, null))
                    val supertypeConstructor = specialClassType.I0()
                    while (!queue.isEmpty()) {
                        val node = queue.poll()
                        var substituted: c0_2 = node.a
                        val constructor = substituted.I0()
                        if (constructor != supertypeConstructor) {
                            for (immediateSupertype in constructor.b() as Collection<c0_2>) {
                                queue.add(o_2(immediateSupertype, node))
                            }
                            continue
                        }
                        // On a match the path is walked back toward the start, substituting the
                        // found type through each step's type arguments and making it nullable if
                        // any type on the path is nullable.
                        var nullable = substituted.J0()
                        var current = node.b
                        while (current != null) {
                            val currentType = current.a
                            val hasProjections = (currentType.G0() as Iterable<*>).any {
                                (it as g1_2).a() != Variance.INVARIANT
                            }
                            // Types with non-invariant arguments are substituted through captured
                            // arguments and then approximated, so projections do not leak into the
                            // result.
                            if (hasProjections) {
                                val approximated = n1_2.e(
                                    TypeSubstitutions.wrapWithCapturing(
                                        kotlin.reflect.jvm.internal.impl.types.d1_2.b.j(currentType)
                                    )
                                ).i(substituted, Variance.INVARIANT)
                                substituted =
                                    com.google.firebase.crashlytics.internal.common.e_2.d(approximated).b as c0_2
                            } else {
                                substituted = n1_2.e(kotlin.reflect.jvm.internal.impl.types.d1_2.b.j(currentType))
                                    .i(substituted, Variance.INVARIANT)
                            }
                            nullable = nullable || currentType.J0()
                            current = current.b
                        }
                        val substitutedConstructor = substituted.I0()
                        // Substitution must keep the constructor it started from; anything else is
                        // treated as an internal error, not a miss.
                        if (substitutedConstructor != supertypeConstructor) {
                            throw AssertionError(
                                "Type constructors should be equals!\nsubstitutedSuperType: " +
                                        io.grpc.f_2.o(substitutedConstructor) + ", \n\nsupertype: " +
                                        io.grpc.f_2.o(supertypeConstructor) + " \n" +
                                        (substitutedConstructor == supertypeConstructor)
                            )
                        }
                        found = p1_2.i(substituted, nullable)
                        break
                    }
                    // Only the first superclass that reaches the special class decides the result:
                    // true if that superclass is not built-in, false otherwise, and superclasses
                    // above it are not looked at.
                    if (found != null) {
                        return !BuiltInChecks.isBuiltIn(superClass)
                    }
                }
                superClass = ClassHierarchy.superClassOf(superClass)
            }
            // False also when no superclass reaches the special class, or when this class has no
            // superclass.
            return false
        }

        @JvmStatic
        fun Resumable<Any?>.interceptedContinuation(): Resumable<Any?> {
            // Continuations that cannot be intercepted are returned unchanged.
            return (this as? InterceptableContinuation)?.intercepted() ?: this
        }

        @JvmStatic
        fun isNotificationListenerEnabled(context: Context): Boolean {
            val enabledListeners =
                Settings.Secure.getString(context.contentResolver, "enabled_notification_listeners")
            val packageName = context.packageName
            // False when the setting is absent; otherwise true when the setting text contains this
            // package name.
            return enabledListeners != null && enabledListeners.contains(packageName)
        }

        @JvmStatic
        fun isValidEmail(email: String?): Boolean {
            val validator = EmailChecker.instance
            // A trailing dot is rejected before the pattern runs, and the user part may have at
            // most 64 characters.
            if (email == null || email.endsWith(".")) {
                return false
            }
            val matcher = EmailChecker.emailPattern.matcher(email)
            if (!matcher.matches()) {
                return false
            }
            val user = matcher.group(1)
            val userValid = if (user != null && user.length <= 64) EmailChecker.userPattern.matcher(user).matches() else false
            if (!userValid) {
                return false
            }
            val domain = matcher.group(2)
            val ipMatcher = EmailChecker.ipDomainPattern.matcher(domain)
            // A bracketed IP domain is accepted when it holds a valid IPv4 or IPv6 address; no
            // name lookup is done.
            return if (ipMatcher.matches()) {
                val inetChecker = InetChecker.instance
                val address = ipMatcher.group(1)
                inetChecker.isValidInet4(address) || inetChecker.isValidInet6(address)
            } else {
                val domainChecker = validator.domainChecker
                if (!validator.allowLocal) {
                    domainChecker.isValid(domain)
                } else {
                    // When local addresses are allowed, a local top-level domain is also accepted,
                    // but not one that starts with a dot.
                    domainChecker.isValid(domain) || !domain.startsWith(".") && domainChecker.isValidLocalTld(domain)
                }
            }
        }

        @JvmStatic
        fun TypeRef.classifierClass(): KotlinClassRef {
            val classifier = classifier()
            if (classifier is KotlinClassRef) {
                return classifier
            }
            if (classifier is TypeParameterRef) {
                // A type parameter is erased at runtime, so no class can be found for it.
                throw IllegalStateException(
                    "Captured type paramerer " + classifier +
                            " from generic non-reified function. Such functionality cannot be supported as " + classifier +
                            " is erased, either specify serializer explicitly or make calling function inline with reified " +
                            classifier
                )
            }
            throw IllegalStateException("Only KClass supported as classifier, got $classifier")
        }

        @JvmStatic
        fun singletonMapOf(pair: ValuePair): Map<*, *> {
            return Collections.singletonMap(pair.first, pair.second)
        }

        @JvmStatic
        fun SharedPreferences.getStringOrEmpty(key: String?): String {
            // Both a missing key and a stored null give "".
            return getString(key, null) ?: ""
        }

        @JvmStatic
        fun avcCodecString(profileIdc: Int, constraintFlags: Int, levelIdc: Int): String {
            // Each value becomes two uppercase hex digits, for example 100, 0, 40 gives
            // "avc1.640028"; values above 255 take more digits.
            return String.format("avc1.%02X%02X%02X", profileIdc, constraintFlags, levelIdc)
        }

        @JvmStatic
        fun ModuleDeclaration.findClassByFqName(fqName: c_2, lookupLocation: NoLookupLocation): ClassDeclaration? {
            if (fqName.d()) {
                return null
            }
            // Looks in the package first, then retries on the shorter name and searches the static
            // scope of the class found there, so nested classes resolve one level at a time.
            val memberScope = (packageView(fqName.e()) as PackageView).memberScope
            val classifier = memberScope.findClassifier(fqName.f(), lookupLocation) as? ClassDeclaration
            if (classifier != null) {
                return classifier
            }
            val outerClass = findClassByFqName(fqName.e(), lookupLocation)
            val nested = outerClass?.staticScope()?.findClassifier(fqName.f(), lookupLocation)
            return nested as? ClassDeclaration
        }

        @JvmStatic
        fun hevcCodecString(
            profileSpace: Int,
            highTier: Boolean,
            profileIdc: Int,
            compatibilityFlags: Int,
            constraintBytes: IntArray,
            levelIdc: Int
        ): String {
            // For example profile space 1, profile 1, flags 6, low tier, level 93 and constraint
            // bytes [0x90, 0, 0, 0, 0, 0] give "hvc1.A1.6.L93.90"; profile space must be 0 to 3 to
            // index PROFILE_LETTERS.
            val builder = StringBuilder(
                MediaFormats.formatInvariant(
                    "hvc1.%s%d.%X.%c%d", PROFILE_LETTERS[profileSpace], profileIdc,
                    compatibilityFlags, if (highTier) 'H' else 'L', levelIdc
                )
            )
            // Trailing zero constraint bytes are left out.
            var length = constraintBytes.size
            while (length > 0 && constraintBytes[length - 1] == 0) {
                length--
            }
            for (i in 0 until length) {
                builder.append(String.format(".%02X", constraintBytes[i]))
            }
            return builder.toString()
        }

        // Copying stops while the task is paused or cancelled, unless it is forced or already at 75% or more.
        @JvmStatic
        fun shouldAbort(task: TransferTask?, done: Int, total: Int): Boolean {
            return task != null && !task.forceComplete && (task.isPaused() || task.isCancelled()) &&
                    done.toLong() * 100 / total < 75
        }

        @JvmStatic
        fun SerialShape.serialNameSet(): Set<String> {
            if (this is NamedElements) {
                return serialNames()
            }
            // Duplicate element names collapse into one set entry.
            val result = HashSet<String>(elementsCount())
            val count = elementsCount()
            for (i in 0 until count) {
                result.add(elementName(i))
            }
            return result
        }

        @JvmStatic
        fun jvmSignatureOf(classDescriptor: ClassDeclaration, jvmDescriptor: String): String {
            val fqNameUnsafe = DescriptorHelpers.fqNameSafe(classDescriptor).i()
            val classId = kotlin.reflect.jvm.internal.impl.builtins.jvm.d_2.g(fqNameUnsafe)
            val internalName = if (classId != null) {
                InternalClassName.fromClassId(classId).internalName()
            } else {
                InternalNames.compute(classDescriptor, SharedConstants.typeMappingConfiguration)
            }
            // Joins the internal name and descriptor, for example "a/b/C" and "foo()V" give
            // "a/b/C.foo()V".
            return internalName + "." + jvmDescriptor
        }

        @JvmStatic
        fun Map<*, *>.singletonFirstEntry(): Map<*, *> {
            // Throws NoSuchElementException on an empty map; the result is an immutable map of the
            // first entry in iteration order.
            val entry = this.entries.iterator().next()
            return Collections.singletonMap(entry.key, entry.value)
        }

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

        @JvmStatic
        fun toShapeArray(list: List<SerialShape>?): Array<SerialShape> {
            // Null and empty lists both return the shared emptyShapes array, so callers must not
            // rely on getting a fresh array.
            val shapes = if (list.isNullOrEmpty()) null else list
            return shapes?.toTypedArray() ?: emptyShapes
        }

        @JvmStatic
        @Throws(IOException::class)
        fun copyStream(input: InputStream, output: BufferedOutputStream, task: TransferTask?): Boolean {
            // available() may report 0 for streams of unknown length; 512000 then serves as the
            // assumed total, so shouldAbort always divides by a positive number.
            var total = input.available()
            if (total <= 0) {
                total = 512000
            }
            val buffer = ByteArray(32768)
            // Checked before the first read too, so a paused or cancelled task copies nothing.
            if (shouldAbort(task, 0, total)) {
                return false
            }
            var copied = 0
            while (true) {
                val read = input.read(buffer, 0, 32768)
                if (read == -1) {
                    break
                }
                output.write(buffer, 0, read)
                copied += read
                // On abort the method returns false without flushing, and neither stream is closed
                // here.
                if (shouldAbort(task, copied, total)) {
                    return false
                }
            }
            // Only a complete copy is flushed; closing both streams is left to the caller.
            output.flush()
            return true
        }

        @JvmStatic
        fun versionComponent(name: String, version: String): ComponentSpec {
            val entry = VersionEntry(name, version)
            val builder = ComponentSpec.builder(VersionEntry::class.java)
            builder.d = 1
            builder.h = ValueFactory(entry, 0)
            return builder.b()
        }

        @JvmStatic
        fun createUnintercepted(
            receiver: Any?,
            completion: Resumable<Any?>,
            function: Function2<Any?, Resumable<Any?>, Any?>
        ): Resumable<Any?> {
            // Suspend lambdas create their own continuation; other functions are wrapped, with a
            // lighter wrapper when the completion has the empty context.
            return if (function is SuspendLambdaBase) {
                function.create(receiver, completion)
            } else {
                val context = completion.context
                if (context === EmptyExecutionContext.instance) {
                    RestrictedResumable(receiver, completion, function)
                } else {
                    ContextResumable(completion, context, function, receiver)
                }
            }
        }

        @JvmStatic
        fun buildTimeZoneMap(
            timeZone: TimeZone,
            gmt: String,
            name: String,
            timeOffSet: Int
        ): HashMap<String, Any?> {
            // listTimeZones sorts on "offset" as an Int, so that key must keep holding the Int
            // offset.
            val timeZoneMap: HashMap<String, Any?> = HashMap<String, Any?>()
            timeZoneMap["id"] = timeZone.id
            timeZoneMap["name"] = name
            timeZoneMap["gmt"] = gmt
            timeZoneMap["offset"] = timeOffSet
            timeZoneMap["tz_name"] = timeZone.displayName
            return timeZoneMap
        }

        @JvmStatic
        fun ExtrasBag.buildSavedStateHandle(): a1_2 {
            // The saved-state owner, the model-store owner and the key are required and throw
            // IllegalArgumentException when absent; the default arguments may be null.
            val savedStateRegistryOwner = valueFor(savedStateRegistryOwnerKey) as StateRegistryOwner?
                ?: throw IllegalArgumentException("CreationExtras must have a value by `SAVED_STATE_REGISTRY_OWNER_KEY`")
            val viewModelStoreOwner = valueFor(viewModelStoreOwnerKey) as q1_2?
                ?: throw IllegalArgumentException("CreationExtras must have a value by `VIEW_MODEL_STORE_OWNER_KEY`")
            val defaultArgs = valueFor(defaultArgsKey) as Bundle?
            val key = valueFor(SharedConstants.viewModelKey) as String?
                ?: throw IllegalArgumentException("CreationExtras must have a value by `VIEW_MODEL_KEY`")
            // Fails unless installSavedStateHandles has registered the provider on this registry
            // first.
            val provider = savedStateRegistryOwner.savedStateRegistry.savedStateProvider() as? c1_2
                ?: throw IllegalStateException("enableSavedStateHandles() wasn't called prior to createSavedStateHandle() call")
            val handles = viewModelStoreOwner.getSavedStateHandlesViewModel().d
            var handle = handles[key] as a1_2?
            if (handle == null) {
                // Restores the provider's saved state once, before handing out its per-key bundle.
                if (!provider.b) {
                    provider.c = provider.a.consumeRestoredState("androidx.lifecycle.internal.SavedStateHandlesProvider")
                    provider.b = true
                    provider.d.getValue()
                }
                val restoredState = provider.c
                // The bundle for this key is removed after it is read, so only the first handle
                // for a key gets the restored values; once nothing is left the restored state is
                // dropped.
                val restoredBundle = restoredState?.getBundle(key)
                provider.c?.remove(key)
                if (provider.c?.isEmpty() == true) {
                    provider.c = null
                }
                handle = HandleFactory.createHandle(restoredBundle, defaultArgs)
                // Handles are cached per key in the owner's shared model, so later calls with the
                // same key return the same handle and skip the restore.
                handles[key] = handle
            }
            return handle
        }

        @JvmStatic
        fun KotlinClassRef.buildType(
            arguments: List<TypeProjectionRef>,
            nullable: Boolean,
            annotations: List<Annotation>
        ): ReflectType {
            val descriptor = (this as? DescriptorClassifier)?.descriptor
                ?: throw InternalFailure(
                    "Cannot create type for an unsupported classifier: " + this + " (" + this.javaClass + ")", 2
                )
            val typeConstructor = descriptor.typeConstructor()
            val parameters = typeConstructor.d()
            // The number of arguments must equal the class's type parameters, or
            // IllegalArgumentException is thrown.
            if (parameters.size != arguments.size) {
                throw IllegalArgumentException(
                    "Class declares " + parameters.size + " type parameters, but " + arguments.size + " were provided."
                )
            }
            val attributes = if (annotations.isEmpty()) v0_2.e else v0_2.e
            val typeParameters = typeConstructor.d()
            val projections = arguments.mapIndexed { index, projection ->
                val kotlinType = (projection.type as ReflectType?)?.type
                when (projection.variance) {
                    KVariance.INVARIANT -> n0_2(kotlinType!!, Variance.INVARIANT)
                    KVariance.IN -> n0_2(kotlinType!!, Variance.IN_VARIANCE)
                    KVariance.OUT -> n0_2(kotlinType!!, Variance.OUT_VARIANCE)
                    // A null variance is a star projection and takes the matching type parameter;
                    // any other variance requires a non-null type or the !! throws.
                    null -> n0_2(typeParameters[index] as TypeParameterDeclaration)
                }
            }
            val type = com.google.common.reflect.e_2.W(attributes, typeConstructor, projections, nullable, null)
            return ReflectType(type, null)
        }

        @JvmStatic
        fun StateRegistryOwner.installSavedStateHandles() {
            val state = lifecycle.b()
            // Only allowed while the lifecycle is INITIALIZED or CREATED; any later state throws
            // IllegalArgumentException.
            require(state == Lifecycle.State.INITIALIZED || state == Lifecycle.State.CREATED)
            // Registers at most one provider, so calling this again on the same owner does
            // nothing; the key must match the one read back in buildSavedStateHandle.
            if (savedStateRegistry.savedStateProvider() == null) {
                val provider = c1_2(savedStateRegistry, this as q1_2)
                savedStateRegistry.registerProvider("androidx.lifecycle.internal.SavedStateHandlesProvider", provider)
                lifecycle.a(SavedStateHandleAttacher(provider))
            }
        }

        @JvmStatic
        fun urlEncode(value: String?): String? {
            if (value != null) {
                try {
                    // UTF-8 is always available on the JVM, so for a non-null value this returns
                    // the encoded text; null input gives null.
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
            // Keys are copied as they are; only values are percent-encoded, with spaces as "+",
            // and the result always ends with "&", for example "a=b c" gives "a=b+c&".
            val pairs = Pattern.compile("&").split(query)
            val builder = StringBuilder()
            try {
                for (pair in pairs) {
                    // A pair without a value, such as "a" or "a=", and an empty query all make the
                    // whole call return null.
                    val parts = Pattern.compile("=").split(pair)
                    builder.append(parts[0])
                    builder.append("=")
                    builder.append(urlEncode(parts[1]))
                    builder.append("&")
                }
                return builder.toString()
            } catch (e: Exception) {
                if (DebugFlags.enabled) {
                    Log.e("IAMClientSDK", "Exception while url encoding")
                }
                e.printStackTrace()
                return null
            }
        }

        @JvmStatic
        fun contextVersionComponent(name: String, extractor: ContextVersionReader): ComponentSpec {
            val builder = ComponentSpec.builder(VersionEntry::class.java)
            builder.d = 1
            // The factory needs a Context, declared as a required dependency of the component.
            builder.a(ComponentDependency.required(Context::class.java))
            builder.h = VersionEntryFactory(name, extractor, 0)
            return builder.b()
        }

        @JvmStatic
        fun createCurve(type: Int, time: DoubleArray, values: Array<DoubleArray>): AppUtils {
            var curveType = type
            // A single time point always gives a constant curve built from the first value,
            // whatever type was asked for.
            if (time.size == 1) {
                curveType = 2
            }
            // Type 0 gives a spline, 2 a constant curve, and any other value a linear curve.
            if (curveType != 0) {
                if (curveType != 2) {
                    return LinearCurve(time, values)
                }
                return ConstantCurve(time[0], values[0])
            }
            return SplineCurve(time, values)
        }

        @JvmStatic
        fun Annotation.annotationClassRef(): KotlinClassRef {
            val annotationType = (this as java.lang.annotation.Annotation).annotationType()
            return ClassRefs.classRefOf(annotationType)
        }

        @JvmStatic
        fun hashCapacityFor(expectedSize: Int): Int {
            var capacity = expectedSize
            if (capacity >= 0) {
                if (capacity < 3) {
                    capacity++
                } else if (capacity < 1073741824) {
                    // Sizes the table so expectedSize entries stay under the 0.75 load factor, for
                    // example 12 gives 17; sizes below 3 get one extra slot, sizes from 2^30 up
                    // get Int.MAX_VALUE, and negative sizes are returned unchanged.
                    capacity = (capacity / 0.75f + 1.0f).toInt()
                } else {
                    capacity = Int.MAX_VALUE
                }
            }
            return capacity
        }

        @JvmStatic
        fun ConstraintLayout.bindSelectionControls(
            actionMap: Hashtable<String, String>,
            layoutDetailId: ZDLayoutDetail,
            message: ZDMessage,
            delegate: ChatActionHandler
        ) {
            val chat = message.getChat()

            val rbSingleSelection = findViewById<RadioButton>(R.id.radio_button)
            val cbMultiSelection = findViewById<CheckBox>(R.id.checkbox)

            layoutDetailId.id

            // With no action both controls are hidden and the method returns before any listener
            // is set.
            if (actionMap["action"] == null) {
                rbSingleSelection.visibility = View.GONE
                cbMultiSelection.visibility = View.GONE
                return
            } else if (actionMap["action"] == "REPLY") {
                rbSingleSelection.visibility = View.VISIBLE
                // A control is checked only when its layout is selected and the chat was not
                // skipped; unknown actions leave both controls as they were but still get
                // listeners.
                rbSingleSelection.isChecked = layoutDetailId.isSelected and chat.isSkipped.not()
                rbSingleSelection.isEnabled = chat.isClickable
                rbSingleSelection.isClickable = chat.isClickable
                cbMultiSelection.visibility = View.GONE
            } else if (actionMap["action"] == "SELECT") {
                cbMultiSelection.visibility = View.VISIBLE
                cbMultiSelection.isChecked =
                    layoutDetailId.isSelected and chat.isSkipped.not()

                cbMultiSelection.isEnabled = chat.isClickable
                cbMultiSelection.isClickable = chat.isClickable
                rbSingleSelection.visibility = View.GONE
            }

            rbSingleSelection.setOnClickListener {
                handleReplySelection(message, actionMap, layoutDetailId, delegate)
            }

            cbMultiSelection.setOnCheckedChangeListener { buttonView, _ ->
                handleMultiSelection(
                    buttonView, layoutDetailId, message, delegate
                )
            }
        }

        @JvmStatic
        fun handleReplySelection(
            chat: ZDMessage,
            actionMap: Hashtable<String, String>,
            layoutDetailId: ZDLayoutDetail,
            delegate: ChatActionHandler
        ) {
            val zdChat: ZDChat = chat.getChat()

            // Only REPLY actions update anything; the clicked layout becomes the only selected one
            // in the list from ZDUtil.cloneList, and chat.layouts itself is not reassigned.
            if (actionMap["action"] == "REPLY") {
                actionMap["value"]
                zdChat.setValue(actionMap["text"])

                val layouts: ArrayList<ZDLayoutDetail> = ZDUtil.cloneList(ArrayList(chat.layouts))

                for (zdLayoutDetail in layouts) {
                    zdLayoutDetail.isSelected = zdLayoutDetail.id == layoutDetailId.id
                }
                val arrayList = arrayListOf<ZDChat>()
                arrayList.add(zdChat)
                delegate.onChatsUpdated(arrayList, layouts)
            }
        }

        private fun handleMultiSelection(
            buttonView: CompoundButton?,
            layoutDetailId: ZDLayoutDetail,
            chat: ZDMessage,
            delegate: ChatActionHandler
        ) {
            val zdChat: ZDChat = chat.getChat()

            val state = buttonView!!.isChecked
            val layoutId = layoutDetailId.id

            val layouts: MutableList<ZDLayoutDetail> = ZDUtil.cloneList(ArrayList(chat.layouts))
            // Unlike the reply path, chat.layouts is replaced by the new list before the clicked
            // layout is toggled.
            chat.layouts = layouts

            // When no layout or more than one has the id, nothing is toggled but the delegate is
            // still notified.
            val updatedLayoutDetail = chat.layouts.singleOrNull { it.id == layoutId }

            updatedLayoutDetail?.isSelected = state

            val arrayList: MutableList<ZDChat> = arrayListOf()
            arrayList.add(zdChat)
            delegate.onChatsUpdated(arrayList, chat.layouts)
        }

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
