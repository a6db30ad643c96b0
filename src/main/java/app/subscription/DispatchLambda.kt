/*
 * Packs many unrelated zero-argument lambdas into one Function0, where caseId picks the body to
 * run and firstCapture and secondCapture hold that body's two captured values, cast to whatever
 * the case expects. invoke is the single entry point. Some ids compute their result inline, and
 * others forward to a helper grouped by result type: runAction, computeList, descriptor,
 * typeQualifiers, builtInType or runUpdate. Each helper switches on caseId again, so its else
 * branch serves whichever remaining id invoke sends to it, and renumbering a case means editing
 * both switches. A capture of the wrong non-null type fails with ClassCastException at its cast.
 */
package app.subscription

import android.graphics.ImageDecoder
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.b1_2
import annotation.AnnotationSet
import bytestream.RealBufferedInput
import cache.LazySlot
import classes.MissingClasses
import com.melvinia.beacon.internal.presentation.common.widget.ClearableEditText
import com.melvinia.beacon.internal.presentation.ui.chat.ChatActivity
import com.melvinia.beacon.internal.presentation.ui.chat.e2_2
import com.melvinia.beacon.internal.presentation.ui.chat.f1_2
import com.melvinia.beacon.internal.presentation.ui.chat.g1_2
import com.melvinia.beacon.internal.presentation.ui.chat.k1_2
import com.melvinia.beacon.internal.presentation.ui.home.AnswersView
import com.melvinia.beacon.internal.presentation.ui.home.HomeActivity
import com.melvinia.common.mvi.MviReducer
import core.ResolutionError
import decl.Annotated
import decl.CallableDescriptor
import decl.ClassDecl
import decl.Declaration
import declimpl.ClassDeclImpl
import descbuild.DescriptorBuilders
import deserialization.DeserializationParts
import deserialization.ProtoTypeReader
import deserialized.DeserializedClassDecl
import app.chat.action.DoSearch
import homestate.QuerySearchState
import imagedecode.AnimatedDecoder
import imagedecode.BufferedImageInput
import imagedecode.ContextLambda
import imagedecode.DecodeListener
import imagedecode.FrameDelaySource
import imagedecode.GifHeaders
import imagedecode.ImageInput
import input.InputSpec
import javacomp.ContextOwner
import javacomp.JavaComponents
import javacomp.ParameterResolver
import javaelements.JavaPackageElement
import javamodel.QualifiedRef
import jvmsupport.ClassLookup
import jvmsupport.FlagHolder
import jvmsupport.LambdaBase
import jvmsupport.ObjectHolder
import kotlin.reflect.KVariance
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.r1_2
import lazyjava.JavaClassDecl
import lazyjava.PackageFragmentDecl
import lazyjava.PackageScopeDecl
import mvistate.ReducerKey
import app.metadata.NameResolver
import projections.TypeArgumentFactory
import proto.EnumEntryProto
import proto.TypeProto
import reflectapi.ClassRef
import reflectapi.TypeArgument
import reflection.ArgumentTypeLambda
import reflection.JvmSignatures
import reflection.ReflectFunction
import reflection.ReflectType
import reflection.ReflectTypeLambda
import registry.SerializerRegistry
import scope.ScopeEntry
import serialdesc.Descriptor
import serialdesc.DescriptorKinds
import serialization.EnumCodec
import serialization.EnumDescriptor
import stack.ScopeStack
import support.SourceFunctions
import typemodel.RefinableType
import viewutil.ActivityUtils

/**
 * Several lambdas merged into one class; [caseId] selects which body runs,
 * the two captures hold that body's captured values.
 */
class DispatchLambda(@JvmField val caseId: Int, @JvmField val firstCapture: Any?, @JvmField val secondCapture: Any?) :
        LambdaBase(0), Function0<Any?> {

    /**
     * Runs the side-effecting bodies for ids 2, 3, 4 and 6, and invoke returns Unit after each. Id
     * 6 has no branch of its own and reaches the else branch.
     */
    fun runAction() {
        when (caseId) {
            2 -> {
                val chatActivity = firstCapture as ChatActivity
                val messageInput = chatActivity.C().h.getMessageInput()
                // The flag i on secondCapture picks which of two effect types wraps the message
                // input. Both types receive the same input read from the activity.
                val chatEffect: k1_2 =
                        if ((secondCapture as e2_2).i) f1_2(messageInput) else g1_2(messageInput)
                chatActivity.g().d(chatEffect)
            }
            3 -> {
                val onSearch = firstCapture as Function2<String, Int, Unit>
                val answersView: AnswersView = secondCapture as AnswersView
                // The field's text is read when the lambda runs, not when it was created, and is
                // passed with the literal 1 as the second argument.
                onSearch.invoke(((answersView.e.e as ClearableEditText).text).toString(), 1)
                // The keyboard is hidden only after the callback returns, so a callback that
                // throws leaves it open.
                ActivityUtils.hideKeyboard(answersView.e.e as ClearableEditText)
            }
            4 -> {
                val homeActivity = firstCapture as HomeActivity
                // The query is read from the state object captured at creation, so a newer state
                // object produced elsewhere is not seen here.
                val query = (secondCapture as QuerySearchState).query
                val viewModel = homeActivity.y()
                // Sends a DoSearch built from that query, with 1 as its second argument, through
                // the object the activity returns from y().
                viewModel.f(DoSearch(query, 1))
            }
            else -> {
                // This is id 6: it forwards the captured View to the click callback. Any other id
                // routed to runAction would also take this path.
                val onClick = firstCapture as Function1<View, Unit>
                onClick.invoke(secondCapture as View)
            }
        }
    }

    /**
     * Produces list results for ids 8, 20, 21, 22 and 24, and id 24 takes the else branch. The
     * ordinal results of ids 8 and 24 keep the size and order of their source lists.
     */
    fun computeList(): List<Any?> {
        return when (caseId) {
            8 -> {
                val reflectType = firstCapture as ReflectType
                val typeArguments = reflectType.type.G0()
                // A type with no arguments returns an empty list without creating the lazy holder
                // below.
                if (typeArguments.isEmpty()) {
                    emptyList()
                } else {
                    // The holder is created once per call and shared by every argument's supplier,
                    // so the parameterized arguments are computed at most once, and only if some
                    // argument asks for them. PUBLICATION mode lets racing threads each run the
                    // initializer, but all of them see the first value published.
                    val parameterizedArguments = lazy(LazyThreadSafetyMode.PUBLICATION, ReflectTypeLambda(reflectType, 0))
                    // When no Java type supplier was captured, no argument gets a Java type
                    // supplier either.
                    val computeJavaType = secondCapture as Function0<*>?
                    typeArguments.mapIndexed { index, typeProjection ->
                        if (typeProjection.c()) {
                            // Projections for which c() holds map to the shared STAR constant
                            // without their type being read.
                            TypeArgument.STAR
                        } else {
                            val type = typeProjection.getType()
                            // Each argument's supplier receives that argument's index together
                            // with the shared lazy holder.
                            val argumentJavaType =
                                    if (computeJavaType == null) null
                                    else ArgumentTypeLambda(reflectType, index, parameterizedArguments, 0)
                            val argumentType = ReflectType(type, argumentJavaType)
                            // Invariant arguments go through the factory, while in and out
                            // arguments are built directly with the matching KVariance. Any other
                            // variance throws.
                            when (typeProjection.a()) {
                                Variance.INVARIANT -> TypeArgumentFactory.invariant(argumentType)
                                Variance.IN_VARIANCE -> TypeArgument(KVariance.IN, argumentType)
                                Variance.OUT_VARIANCE -> TypeArgument(KVariance.OUT, argumentType)
                                else -> throw androidx.fragment.app.a0_2(12, 0)
                            }
                        }
                    }
                }
            }
            20 -> {
                // Id 20 loads the annotations of a type proto. The context triple's second element
                // supplies the annotation loader and its third element supplies the name resolver.
                val context = (firstCapture as ProtoTypeReader).context
                (context.second as DeserializationParts).annotationLoader.loadTypeAnnotations(
                        secondCapture as TypeProto, context.third as NameResolver)
            }
            21 -> {
                // Id 21 loads the annotations of one enum entry against the class's proto
                // container and copies them into a List.
                val classDecl = firstCapture as DeserializedClassDecl
                (classDecl.context.second as DeserializationParts).annotationLoader.loadEnumEntryAnnotations(
                        classDecl.protoContainer, secondCapture as EnumEntryProto).toList()
            }
            22 -> {
                firstCapture as kotlin.reflect.jvm.internal.impl.types.g_2
                val supertypes = (secondCapture as kotlin.reflect.jvm.internal.impl.types.k_2).b()
                val typeChecker = kotlin.reflect.jvm.internal.impl.types.checker.i_2.a
                // the receiver of the following check is always null
                throw NullPointerException()
            }
            else -> {
                // Id 24: a null stored value is treated as an empty list. Each element is refined
                // with the captured refiner, one output per input, in the same order.
                val value = (firstCapture as kotlin.reflect.jvm.internal.impl.types.checker.k_2).e.value as List<*>?
                val refiner = secondCapture as kotlin.reflect.jvm.internal.impl.types.checker.h_2
                (value ?: emptyList<Any?>()).map { (it as r1_2).N0(refiner) }
            }
        }
    }

    /**
     * Id 25 reuses the codec's cached descriptor or builds one from the enum constants. Id 26
     * takes the else branch, which builds an ENUM-kind descriptor with no type parameters, named
     * by the first capture.
     */
    fun descriptor(): Descriptor {
        return when (caseId) {
            25 -> {
                val enumCodec = firstCapture as EnumCodec
                // A descriptor already cached on the codec wins, and the branch below is skipped.
                var result: Descriptor? = enumCodec.cachedDescriptor as Descriptor?
                if (result == null) {
                    val serialName = secondCapture as String
                    val enumConstants = enumCodec.values as Array<Enum<*>>
                    // The descriptor is sized to the number of constants, and each constant is
                    // added by name in array order. For example, an enum with three constants
                    // yields a descriptor of size 3 with three named elements.
                    val enumDescriptor = EnumDescriptor(serialName, enumConstants.size)
                    result = enumDescriptor
                    for (enumConstant in enumConstants) {
                        enumDescriptor.addElement(enumConstant.name, false)
                    }
                }
                result
            }
            else -> DescriptorBuilders.build(
                    firstCapture as String,
                    DescriptorKinds.ENUM,
                    arrayOf<Descriptor>(),
                    kotlin.reflect.jvm.internal.impl.types.y_2(secondCapture as EnumCodec, 10))
        }
    }

    /**
     * Ids 16 and 17 share this method. Id 16 takes annotations from an Annotated, id 17 receives a
     * ready AnnotationSet, and both are resolved together with the value of the context's lazy g.
     */
    fun typeQualifiers(): kotlin.reflect.jvm.internal.impl.load.java.z_2 {
        val context = firstCapture as androidx.fragment.app.h_2
        val annotations = when (caseId) {
            16 -> (secondCapture as Annotated).annotations()
            else -> secondCapture as AnnotationSet
        }
        // Reading the lazy value here forces its computation on first use, which happens after the
        // annotations have been gathered.
        return (context.d as JavaComponents).qualifierResolver.b(
                (context.g as Lazy<*>).value as kotlin.reflect.jvm.internal.impl.load.java.z_2, annotations)
    }

    /**
     * Id 12 looks up a fixed class in the settings' module. Id 15 takes the else branch and looks
     * up a class by its fully qualified name in the context's built-ins. Both return the class's
     * default type.
     */
    fun builtInType(): kotlin.reflect.jvm.internal.impl.types.i0_2 {
        return when (caseId) {
            12 -> {
                val settings = firstCapture as kotlin.reflect.jvm.internal.impl.builtins.jvm.o_2
                val module = settings.b().a
                ClassLookup.findClass(
                        module,
                        kotlin.reflect.jvm.internal.impl.builtins.jvm.f_2.h,
                        MissingClasses(secondCapture as kotlin.reflect.jvm.internal.impl.storage.s_2,
                                settings.b().a)).defaultType()
            }
            else -> {
                (firstCapture as androidx.fragment.app.h_2).e().builtIns()
                        .classByFqName((secondCapture as QualifiedRef).fqName).defaultType()
            }
        }
    }

    /**
     * Unit-returning bodies return Unit explicitly, so every case of this single switch yields a
     * value.
     */
    override fun invoke(): Any? {
        return when (caseId) {
            1 -> {
                // Receives the ImageDecoder during decoding. It is still null if decoding fails
                // before the decoder is handed out, which the safe call in finally allows.
                val decoderRef = ObjectHolder()
                val decoder = firstCapture as AnimatedDecoder
                var input: ImageInput = decoder.source
                // The input is rewrapped only when frame delays are enforced and the data starts
                // with either GIF header. Other formats pass through unchanged.
                if (decoder.enforceFrameDelay) {
                    val bufferedSource = input.bufferedSource()
                    if (bufferedSource.rangeEquals(0L, GifHeaders.HEADER_89A) ||
                            bufferedSource.rangeEquals(0L, GifHeaders.HEADER_87A)) {
                        val rewritingSource = SourceFunctions.buffer(
                                FrameDelaySource(input.bufferedSource() as RealBufferedInput))
                        // From here on, input names the wrapper, so the wrapper is what finally
                        // closes.
                        input = BufferedImageInput(rewritingSource, ContextLambda(decoder.options.context, 0), null)
                    }
                }
                val drawable: Drawable
                try {
                    val source = AnimatedDecoder.toDecoderSource(decoder, input)
                    drawable = ImageDecoder.decodeDrawable(
                            source, DecodeListener(decoderRef, decoder, secondCapture as FlagHolder))
                } finally {
                    // the listener stores the decoder it was handed
                    (decoderRef.element as ImageDecoder?)?.close()
                    // The input is closed after the decoder, whether decoding succeeded or threw.
                    input.close()
                }
                drawable
            }
            2 -> {
                runAction()
                Unit
            }
            3 -> {
                runAction()
                Unit
            }
            4 -> {
                runAction()
                Unit
            }
            // Id 5 returns the captured key when it is non-null. Otherwise it builds a new key
            // from the reducer's g() on every call.
            5 -> (firstCapture as ReducerKey?) ?: ReducerKey((secondCapture as MviReducer<*, *>).g())
            6 -> {
                runAction()
                Unit
            }
            7 -> {
                // Id 7 resolves exactly one callable by name and JVM signature. The name <init>
                // selects the container's constructors, and any other name selects its functions
                // with that name.
                val function = firstCapture as ReflectFunction
                val container = function.container
                val name = secondCapture as String
                val signature = function.signature
                val members: Collection<*> =
                        if (name == "<init>") container.constructorDescriptors().toList()
                        else container.functionsNamed(kotlin.reflect.jvm.internal.impl.name.h_2.e(name))
                // A member is kept only when its JVM signature string equals the captured
                // signature exactly.
                val matching = members.filter {
                    JvmSignatures.of(it as CallableDescriptor).asString() == signature
                }
                // Zero matches and several matches both fail. The message lists every candidate,
                // one per line; if the container has nothing under that name, it reads " no
                // members found" instead.
                if (matching.size != 1) {
                    val allMembers = members.joinToString("\n", transform = b1_2.o)
                    throw ResolutionError(
                            "Function '$name' (JVM signature: $signature) not resolved in $container:" +
                                    (if (allMembers.length == 0) " no members found" else "\n" + allMembers),
                            2)
                }
                matching.single() as CallableDescriptor
            }
            8 -> computeList()
            9 -> {
                val annotationClass = firstCapture as Class<*>
                val values = secondCapture as Map<*, *>
                // Id 9 renders the annotation as @ followed by its canonical class name and the
                // map entries, separated by commas inside parentheses. Each entry's text comes
                // from the transform, and an empty map still yields "()".
                buildString {
                    append('@')
                    append(annotationClass.canonicalName)
                    values.entries.joinTo(this, ", ", "(", ")", transform = b1_2.t)
                }
            }
            // Id 10 builds an abstract interface declaration under the owner the factory returns
            // for its module, with Any as its only supertype. It initializes the declaration with
            // a scope built from the same storage manager, an empty set and null, and returns it.
            10 -> {
                val classFactory = firstCapture as kotlin.reflect.jvm.internal.impl.builtins.jvm.f_2
                val module = classFactory.a
                val owner = classFactory.b.invoke(module) as Declaration
                val storageManager = secondCapture as kotlin.reflect.jvm.internal.impl.storage.s_2
                val classDecl = ClassDeclImpl(
                        owner, kotlin.reflect.jvm.internal.impl.builtins.jvm.f_2.g, Modality.ABSTRACT,
                        ClassKind.INTERFACE, listOf(module.builtIns().anyType()), storageManager)
                classDecl.initialize(
                        kotlin.reflect.jvm.internal.impl.builtins.jvm.a_2(storageManager, classDecl),
                        emptySet(),
                        null)
                classDecl
            }
            11 -> {
                val builtIns = firstCapture as kotlin.reflect.jvm.internal.impl.builtins.jvm.i_2
                val builtInsModule = builtIns.builtInsModule()
                val storageManager = secondCapture as kotlin.reflect.jvm.internal.impl.storage.s_2
                // Id 11 builds the settings object from the built-ins module, the captured storage
                // manager and a wrapper holding the built-ins.
                kotlin.reflect.jvm.internal.impl.builtins.jvm.o_2(
                        builtInsModule, storageManager, androidx.lifecycle.h_2(builtIns, 21))
            }
            12 -> builtInType()
            13 -> {
                // Id 13 copies the Java class's components into a new JavaComponents instance and
                // wraps it in a new context that keeps the old parameter resolver and lazy value.
                // It then builds a JavaClassDecl for the given ClassDecl with the same containing
                // declaration and Java source.
                val javaClassDecl = firstCapture as JavaClassDecl
                val classDecl = secondCapture as ClassDecl
                val context = javaClassDecl.context
                val components = context.d as JavaComponents
                val copiedComponents = JavaComponents(
                        components.storageManager,
                        components.classFinder,
                        components.kotlinClassFinder,
                        components.descriptorResolver,
                        components.signaturePropagator,
                        components.errorReporter,
                        components.propertyEvaluator,
                        components.samResolver,
                        components.sourceFactory,
                        components.moduleClassResolver,
                        components.packagePartProvider,
                        components.loopChecker,
                        components.lookupTracker,
                        components.module,
                        components.reflectionTypes,
                        components.qualifierResolver,
                        components.signatureEnhancement,
                        components.classesTracker,
                        components.settings,
                        components.typeChecker,
                        components.typeEnhancementState,
                        components.moduleResolver)
                val copiedContext = androidx.fragment.app.h_2(
                        copiedComponents, context.e as ParameterResolver, context.f as Lazy<*>)
                val containingDeclaration = javaClassDecl.containingDeclaration()
                JavaClassDecl(copiedContext, containingDeclaration, javaClassDecl.javaSource, classDecl)
            }
            15 -> builtInType()
            16 -> typeQualifiers()
            17 -> typeQualifiers()
            // Id 18 creates a package scope from the owner's context and the captured package
            // element.
            18 -> PackageScopeDecl((firstCapture as ContextOwner).context, secondCapture as JavaPackageElement)
            19 -> {
                val classFinder = ((firstCapture as androidx.fragment.app.h_2).d as JavaComponents).classFinder
                val packageFqName = (secondCapture as PackageFragmentDecl).javaPackage.fqName
                // the class finder resolves no Java package
                null
            }
            20 -> computeList()
            21 -> computeList()
            22 -> computeList()
            // Id 23 invokes the type's stored function and passes the resulting type to the
            // refiner's a.
            23 -> (firstCapture as kotlin.reflect.jvm.internal.impl.types.checker.h_2)
                    .a((secondCapture as kotlin.reflect.jvm.internal.impl.types.f0_2).e.invoke() as RefinableType)
            24 -> computeList()
            25 -> descriptor()
            26 -> descriptor()
            // Id 27 asks the registry to resolve a serializer for the captured class reference.
            27 -> SerializerRegistry.resolve(firstCapture as SerializerRegistry, secondCapture as ClassRef)
            28 -> {
                runUpdate()
                Unit
            }
            else -> {
                runUpdate()
                Unit
            }
        }
    }

    /**
     * Id 28 fills a lazy slot. Every id that invoke does not list (0, 14 and anything above 28)
     * reaches the else branch, which pushes the captured entry onto the front of the scope stack's
     * entries.
     */
    fun runUpdate() {
        when (caseId) {
            28 -> {
                val slot = firstCapture as LazySlot
                // The value is created only while the slot is empty, so repeated calls keep the
                // first value created.
                if (slot.value == null) {
                    slot.value = slot.create(secondCapture as InputSpec)
                }
            }
            else -> (firstCapture as ScopeStack).entries.addFirst(secondCapture as ScopeEntry)
        }
    }
}
