/*
 * Bundles many unrelated one-argument callbacks into one class. The `kind` given at construction
 * picks the branch that `invoke` runs and fixes how `primary` and `secondary` are cast. The
 * branches cover view click forwarding, value forwarding into an `n0_2`, Koin startup
 * registration, nested and package class lookup for reflection scopes, type-qualifier enhancement
 * helpers, a sealed-type serial descriptor and cleanup after cancellation. `invoke` hands work to
 * `onClick`, `findClass`, `dispatchValue` and `invoke(Throwable)`, which switch on the same `kind`
 * again. The instance has only read-only fields, so any mutable state it touches, such as the
 * `BooleanRef` for kind 0, lives in the objects passed as `primary` or `secondary`.
 */
package androidx.lifecycle

import android.app.Application
import android.content.Context
import android.os.CancellationSignal
import android.view.View
import annotations.AnnotationEntry
import cache.DiskCache
import cacheeditor.CacheEditor
import classfinder.RuntimeKotlinClass
import classfinder.RuntimeKotlinClassFinder
import typeenhance.EnhancementParts
import com.melvinia.beacon.internal.domain.model.ArticleUI
import com.melvinia.beacon.internal.domain.model.ConversationPreviewApi
import concurrent.CancellableJob
import app.conversation.ConversationListItem
import app.conversation.ShowMoreItem
import app.conversation.ShowMoreViewHolder
import descriptorimpl.EnumEntryClass
import descriptorimpl.PropertyImpl
import descriptors.ClassSymbol
import descriptors.SourceElementHolder
import descriptorutil.DescriptorLookup
import deserialized.DeserializedClass
import deserialized.LazyAnnotations
import enumentries.EnumEntryIndex
import finders.KotlinClassLookup
import io.SealedTypeSerializer
import javaresolve.ResolverContext
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import org.koin.core.KoinApplication
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.module.Module
import org.koin.dsl.module
import javaresolve.ResolverComponents
import javascope.ClassMemberScope
import javascope.ClassNotFound
import javascope.ClassRequest
import javascope.FoundClass
import javascope.JavaAnnotation
import javascope.LazyJavaClass
import javascope.PackageScope
import javascope.ScopeLambda
import javascope.SyntheticClassResult
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.KotlinTarget
import kotlin.reflect.jvm.internal.impl.load.java.AnnotationQualifierApplicabilityType
import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import lambdas.SharedLambda
import lazyannotations.AnnotationResolver
import lookup.ClassLookupResult
import mainthread.HandlerDispatcher
import metadata.EnumEntryProto
import org.koin.core.logger.Level
import reflectimpl.RuntimeResolverSupport
import reflectjava.RuntimeJavaClass
import reflectjava.RuntimeJavaField
import synthetic.SyntheticClassGenerator
import typeenhance.IndexedQualifiers
import typeenhance.TypeQualifiers
import typeenhance.TypeWithQualifiers
import typesystem.TypeOperations

// One-argument callback; [kind] selects which behaviour runs on [primary] and [secondary].
@Suppress("UNCHECKED_CAST")
@OptIn(KoinInternalApi::class, InternalSerializationApi::class)
class h1_2(
        @JvmField val kind: Int,
        @JvmField val primary: Any?,
        @JvmField val secondary: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Kind 6 reports a show-more row's adapter position and hidden items to the holder's
     * two-argument callback. Kind 20 and every other kind pass `secondary` to `primary` as a
     * one-argument callback, and only the cast type differs between them. The clicked `view`
     * itself is not read.
     */
    fun onClick(view: View) {
        when (kind) {
            6 -> {
                val holder = primary as ShowMoreViewHolder
                val onShowMoreClick = holder.showMoreClicked as Function2<Int, Any?, Any?>
                // The position is read when the click happens, so it reflects where the row sits
                // in the adapter at that moment rather than where it was bound.
                val position = holder.adapterPosition
                val item = secondary as ConversationListItem
                // The cast to `ShowMoreItem` is unconditional, so binding this callback to any
                // other `ConversationListItem` subtype throws `ClassCastException` on click.
                onShowMoreClick(position, (item as ShowMoreItem).hiddenItems)
            }
            20 -> (primary as Function1<ConversationPreviewApi, Any?>).invoke(secondary as ConversationPreviewApi)
            else -> (primary as Function1<ArticleUI, Any?>).invoke(secondary as ArticleUI)
        }
    }

    /**
     * Kind 11 tries three sources in a fixed order: real Java nested classes, then generated
     * nested classes, then enum entries. A name found in an earlier set never reaches a later
     * source, even when that earlier lookup yields nothing. Every other kind, which `invoke` uses
     * for kind 16, looks the name up among the enum entry protos of a deserialized class. The
     * method returns null when no source produces a class.
     */
    fun findClass(name: Name): ClassSymbol? {
        var result: ClassSymbol? = null
        when (kind) {
            11 -> {
                val scope = primary as ClassMemberScope
                val contains = (scope.nestedClassNames.invoke() as Set<*>).contains(name)
                val owner = scope.owner
                if (contains) {
                    val context = secondary as ResolverContext
                    val javaClassFinder = context.components.javaClassFinder
                    // `classIdOf` must give the owner a class id, because a null here throws
                    // `NullPointerException` before any lookup.
                    val classId = DescriptorLookup.classIdOf(owner)!!
                    val nestedClassId = classId.createNestedClassId(name)
                    val outerClass = scope.outerJavaClass
                    val foundClass = javaClassFinder.findClass(
                            kotlin.reflect.jvm.internal.impl.load.java.q_2(nestedClassId, outerClass, 2))
                    // A null from the Java class finder leaves the result null, and the generated
                    // and enum sources are not consulted for this name.
                    if (foundClass != null) {
                        result = LazyJavaClass(context, owner, foundClass, null)
                    }
                } else if ((scope.generatedNestedClassNames.invoke() as Set<*>).contains(name)) {
                    val context = secondary as ResolverContext
                    // The generator appends whatever classes it makes to the receiver list, so the
                    // list's size tells how many classes share this name.
                    val generated = buildList<ClassSymbol> {
                        (context.components.syntheticParts as SyntheticClassGenerator)
                                .generateNestedClass(context, owner, name, this)
                    }
                    // Zero generated classes gives null and exactly one is returned. Two or more
                    // throws with the whole list in the message, for example when two generators
                    // both emit a class with this name.
                    val size = generated.size
                    if (size != 0) {
                        if (size != 1) {
                            throw IllegalStateException("Multiple classes with same name are generated: $generated")
                        }
                        result = generated.single()
                    }
                } else {
                    // The enum entry index maps entry names to their Java fields, and a name
                    // without a field leaves the result null.
                    val field = (scope.enumEntryIndex.invoke() as Map<*, *>)[name] as RuntimeJavaField?
                    if (field != null) {
                        val context = secondary as ResolverContext
                        val storageManager = context.storageManager
                        val enumMemberNames = kotlin.reflect.jvm.internal.impl.storage.k_2(storageManager,
                                ScopeLambda(scope, 2))
                        // The entry class takes its annotations from the Java field and gets its
                        // source element from the component's source element factory.
                        result = EnumEntryClass.create(context.storageManager, scope.owner, name, enumMemberNames,
                                AnnotationResolver.resolve(context, field),
                                (context.components.sourceElementFactory as RuntimeResolverSupport).sourceOf(field))
                    }
                }
            }
            else -> {
                val index = primary as EnumEntryIndex
                // Only names present in `entryProtos` become enum entry classes, and any other
                // name returns null.
                val proto = (index.entryProtos as Map<*, *>)[name] as EnumEntryProto?
                if (proto != null) {
                    val owner = secondary as DeserializedClass
                    result = EnumEntryClass.create(owner.context.storageManager, owner, name,
                            index.memberNames as kotlin.reflect.jvm.internal.impl.storage.q_2,
                            LazyAnnotations(owner.context.storageManager, SharedLambda(21, owner, proto)),
                            SourceElementHolder.NONE)
                }
            }
        }
        return result
    }

    /**
     * Kind 0 forwards `value` to the output through `k` only after a change check. Every other
     * kind, which `invoke` uses for kind 1, first maps `value` through the function in `secondary`
     * and forwards the result unconditionally.
     */
    fun dispatchValue(value: Any?) {
        when (kind) {
            0 -> {
                val output = primary as n0_2<Any?>
                val previous = output.d()
                val firstTime = secondary as Ref.BooleanRef
                // Forward only the first value and later values that differ from the current one.
                if (firstTime.element || previous == null && value != null || previous != null && previous != value) {
                    // The flag lives in a `BooleanRef` owned by the creator, so clearing it
                    // affects every later call that shares the same ref.
                    firstTime.element = false
                    output.k(value)
                }
            }
            else -> (primary as n0_2<Any?>).k((secondary as Function1<Any?, Any?>).invoke(value))
        }
    }

    /**
     * Kinds that only cause side effects return `Unit`. Kinds 9 to 16 return a computed value: a
     * comparison result, a collection, a class, qualifiers, a boolean or a list.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                dispatchValue(p1)
                Unit
            }
            1 -> {
                dispatchValue(p1)
                Unit
            }
            // Kinds 4 and 17 go to the `Throwable` overload, so `p1` must be a `Throwable` or the
            // cast throws.
            4 -> {
                invoke(p1 as Throwable)
                Unit
            }
            // Kind 5 ignores its argument and always calls `primary` with the stored view.
            5 -> {
                (primary as Function1<View, Any?>).invoke(secondary as View)
                Unit
            }
            6 -> {
                onClick(p1 as View)
                Unit
            }
            7 -> {
                // Kind 7 pairs each incoming string with the same fixed map held in `secondary`.
                val url = p1 as String
                (primary as Function2<String, Map<*, *>, Any?>).invoke(url, secondary as Map<*, *>)
                Unit
            }
            8 -> {
                val application = p1 as KoinApplication
                val context = primary as Context
                val container = application.koin
                val logger = container.logger
                val level = Level.INFO
                if (logger.isAt(level)) {
                    logger.log(level, "[init] declare Android Context")
                }
                // The Android Context is registered before the caller's modules, always with
                // override allowed. An Application is registered as such too.
                if (context is Application) {
                    // Both bindings hand back the same `context` object, so resolving `Context` or
                    // `Application` from Koin gives the identical instance.
                    container.loadModules(listOf(module { single<Context> { context }; single<Application> { context } }), true)
                } else {
                    container.loadModules(listOf(module { single<Context> { context } }), true)
                }
                val modules = secondary as List<Module>
                if (logger.isAt(level)) {
                    // Timing happens only when INFO is enabled, so quiet loggers skip the extra
                    // clock reads.
                    val start = System.nanoTime()
                    container.loadModules(modules, true)
                    // The duration is nanoseconds divided by a million as a `Double`, so 2,500,000
                    // ns is logged as 2.5 ms.
                    val duration = (System.nanoTime() - start) / 1E06
                    // The count covers every instance in the registry, including the Context
                    // definitions loaded just above, not only the caller's modules.
                    logger.log(level, "loaded " + container.instanceRegistry.instances.size
                            + " definitions in " + duration + " ms")
                } else {
                    container.loadModules(modules, true)
                }
                Unit
            }
            // This compares the selector's value for `p1` with the fixed value in `secondary`.
            // `compareValues` orders null before non-null, so a null selection against 3 gives a
            // negative result.
            9 -> compareValues((primary as Function1<Any?, Comparable<*>?>).invoke(p1), secondary as Comparable<*>?)
            10 -> {
                val accessorName = p1 as Name
                val property = primary as PropertyImpl
                // A name equal to the property's own name yields just that property. Any other
                // name yields the scope's methods followed by the supertype methods with that
                // name.
                val collection: Collection<*> = if (property.name == accessorName) {
                    listOf(property)
                } else {
                    val scope = secondary as ClassMemberScope
                    ClassMemberScope.searchMethods(scope, accessorName) +
                            ClassMemberScope.searchSupertypeMethods(scope, accessorName)
                }
                collection
            }
            11 -> findClass(p1 as Name)
            12 -> {
                // This resolves a class in this package. It first looks for a Kotlin binary class,
                // using the request's Java element if there is one and otherwise the class id. A
                // found Kotlin class is deserialized into a descriptor. If nothing is found, it
                // falls back to a lazy Java class.
                val request = p1 as ClassRequest
                val packageScope = primary as PackageScope
                val classId = ClassId(packageScope.packageFragment.fqName, request.name)
                val context = secondary
                var javaElement = request.javaElement
                val kotlinResult = if (javaElement != null) {
                    val kotlinClassFinder = (context as ResolverContext).components.kotlinClassFinder
                    (kotlinClassFinder as RuntimeKotlinClassFinder).findByJavaClass(javaElement,
                            PackageScope.metadataVersion(packageScope))
                } else {
                    val kotlinClassFinder = (context as ResolverContext).components.kotlinClassFinder
                    (kotlinClassFinder as RuntimeKotlinClassFinder).findByClassId(classId,
                            PackageScope.metadataVersion(packageScope))
                }
                // If the finder's result is not a `y_2`, `binaryClass` is null and the lookup
                // continues as if no Kotlin class existed.
                val binaryClass = if (kotlinResult != null) {
                    (kotlinResult as? kotlin.reflect.jvm.internal.impl.load.kotlin.y_2)?.h
                } else {
                    null
                }
                val kotlinClassId = if (binaryClass != null) (binaryClass as RuntimeKotlinClass).classId else null
                var result: Any? = null
                // Nested and local Kotlin classes are not looked up here.
                if (kotlinClassId == null || !kotlinClassId.isNestedClass && !kotlinClassId.isLocal) {
                    var lookupResult: ClassLookupResult = ClassNotFound.instance
                    if (binaryClass != null) {
                        val kotlinClass = binaryClass as RuntimeKotlinClass
                        // Only headers of kind `CLASS` are deserialized. Other header kinds give
                        // `SyntheticClassResult`, which returns null without trying the Java
                        // fallback.
                        if (kotlinClass.classHeader.kind as KotlinClassHeader.Kind == KotlinClassHeader.Kind.CLASS) {
                            val descriptorResolver = packageScope.resolverContext.components.descriptorResolver
                            val classData = descriptorResolver.g(binaryClass)
                            val descriptor = if (classData == null) {
                                null
                            } else {
                                val components = descriptorResolver.c()
                                components.classDeserializer.deserializeClass(kotlinClass.classId, classData)
                            }
                            // If the resolver has no class data or deserialization gives null, the
                            // result stays `ClassNotFound`, which leads to the Java fallback
                            // below.
                            if (descriptor != null) {
                                lookupResult = FoundClass(descriptor)
                            }
                        } else {
                            lookupResult = SyntheticClassResult.instance
                        }
                    }
                    if (lookupResult is FoundClass) {
                        result = lookupResult.descriptor
                    } else if (lookupResult !is SyntheticClassResult) {
                        if (lookupResult !is ClassNotFound) {
                            throw NoWhenBranchMatchedException()
                        }
                        // A Java class is searched for only when the request did not already carry
                        // one.
                        if (javaElement == null) {
                            javaElement = (context as ResolverContext).components.javaClassFinder
                                    .findClass(kotlin.reflect.jvm.internal.impl.load.java.q_2(classId, null, 4))
                        }
                        // Always false: BINARY is a non-null constant.
                        if (LightClassOriginKind.BINARY == null) {
                            val builder = StringBuilder("Couldn't find kotlin binary class for light class created by kotlin binary file\nJavaClass: ")
                                    .append(javaElement).append("\nClassId: ").append(classId)
                                    .append("\nfindKotlinClass(JavaClass) = ")
                            val resolverContext = context as ResolverContext
                            val kotlinClassFinder = resolverContext.components.kotlinClassFinder
                            val metadataVersion = PackageScope.metadataVersion(packageScope)
                            val found = (kotlinClassFinder as RuntimeKotlinClassFinder)
                                    .findByJavaClass(javaElement!!, metadataVersion) as kotlin.reflect.jvm.internal.impl.load.kotlin.y_2?
                            val message = builder.append(found?.h)
                                    .append("\nfindKotlinClass(ClassId) = ")
                                    .append(KotlinClassLookup.findKotlinClass(resolverContext.components.kotlinClassFinder,
                                            classId, PackageScope.metadataVersion(packageScope)))
                                    .append('\n').toString()
                            throw IllegalStateException(message)
                        }
                        val classFqName = if (javaElement != null) (javaElement as RuntimeJavaClass).fqName else null
                        // Only a class whose parent name is exactly this package becomes a
                        // `LazyJavaClass`. For package a.b, the class a.b.C passes, while a.b.C.D
                        // has parent a.b.C and gives null.
                        if (javaElement != null && classFqName != null && !classFqName.isRoot
                                && classFqName.parent() == packageScope.packageFragment.fqName) {
                            val resolverContext = context as ResolverContext
                            result = LazyJavaClass(resolverContext, packageScope.packageFragment, javaElement, null)
                        }
                    }
                }
                result
            }
            13 -> {
                // Qualifiers for the type position `index` come from the explicit per-index
                // qualifiers first, then from the defaults array when the index is in range, and
                // otherwise are `TypeQualifiers.NONE`. For example, index 3 with no explicit entry
                // and two defaults gives `NONE`.
                val index = (p1 as Number).toInt()
                val indexed = primary as IndexedQualifiers?
                if (indexed != null) {
                    val byIndex = indexed.qualifiersByIndex
                    if (byIndex != null) {
                        val qualifiers = byIndex[index] as TypeQualifiers?
                        if (qualifiers != null) {
                            return qualifiers
                        }
                    }
                }
                val defaults = secondary as Array<TypeQualifiers>
                if (index >= 0 && index <= defaults.lastIndex) {
                    return defaults[index]
                }
                TypeQualifiers.NONE
            }
            14 -> {
                val parts = primary as EnhancementParts
                val type = (secondary as TypeWithQualifiers).type
                // This decides whether an annotation counts as applying to the type. A Java
                // type-use annotation, or any Java annotation when the applicability is
                // `TYPE_PARAMETER_BOUNDS`, gives true. Otherwise only a primitive array type can
                // give true.
                val annotation = p1 as AnnotationEntry
                if (annotation is kotlin.reflect.jvm.internal.impl.load.java.descriptors.g_2) {
                    annotation.c()
                }
                if (annotation is JavaAnnotation) {
                    if (annotation.isTypeUseAnnotation || parts.f as AnnotationQualifierApplicabilityType
                            == AnnotationQualifierApplicabilityType.TYPE_PARAMETER_BOUNDS) {
                        return true
                    }
                }
                if (type != null && KotlinBuiltIns.isPrimitiveArray(type)) {
                    val resolver = parts.h()
                    // The `Target` annotation is looked up on the annotation's own class, and a
                    // missing `Target` gives false.
                    val targets = resolver.d(annotation, StandardNames.FqNames.target)
                    // True when the annotation's target list contains TYPE.
                    val hasTypeTarget = targets != null
                            && resolver.a(targets, false).any { it == KotlinTarget.TYPE.name }
                    return hasTypeTarget
                }
                false
            }
            15 -> {
                // This builds one child `TypeWithQualifiers` for each type argument and pairs it
                // with its constructor parameter. It returns null when there is no type,
                // constructor or parameter list.
                val item = p1 as TypeWithQualifiers
                val parts = primary as EnhancementParts
                val skipRawTypes = parts.c
                val typeOperations = secondary as TypeOperations
                val type = item.type
                // When `parts.c` is set and the type converts to a raw type, no children are
                // produced and null is returned.
                if (skipRawTypes) {
                    val rawType = if (type != null) {
                        val flexibleType = typeOperations.toFlexibleType(type)
                        if (flexibleType != null) typeOperations.toRawType(flexibleType) else null
                    } else {
                        null
                    }
                    if (rawType != null) {
                        return null
                    }
                }
                var result: Any? = null
                if (type != null) {
                    val constructor = typeOperations.typeConstructor(type)
                    if (constructor != null) {
                        val parameters = typeOperations.parameters(constructor)
                        if (parameters != null) {
                            // `zip` stops at the shorter list, so two parameters with one argument
                            // give a single child.
                            result = parameters.zip(typeOperations.arguments(type)) { parameter, argument ->
                                val qualifiers = item.qualifiers
                                if (typeOperations.isStarProjection(argument)) {
                                    // A star projection has no argument type, so its child has a
                                    // null type and reuses the parent's qualifiers unchanged.
                                    TypeWithQualifiers(null, qualifiers, parameter)
                                } else {
                                    val argumentType = typeOperations.projectedType(argument)
                                    val resolver = parts.h()
                                    // For other arguments, the qualifiers are recomputed from the
                                    // parent's qualifiers together with the argument type's own
                                    // annotations.
                                    TypeWithQualifiers(argumentType, resolver.b(qualifiers, argumentType.annotations), parameter)
                                }
                            }
                        }
                    }
                }
                result
            }
            16 -> findClass(p1 as Name)
            17 -> {
                invoke(p1 as Throwable)
                Unit
            }
            18 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                // Elements are indexed in the order they are added, so "type" is element 0 and
                // "value" is element 1.
                builder.element("type", String.serializer().descriptor)
                val serializer = primary as SealedTypeSerializer
                // For a base class named Shape, the name becomes
                // `kotlinx.serialization.Sealed<Shape>`.
                val serialName = "kotlinx.serialization.Sealed<" + serializer.baseClass.simpleName + ">"
                val subclassSerializers = secondary as Array<KSerializer<*>>
                // Each subclass is one element of the value, under its own serial name.
                val valueDescriptor = buildSerialDescriptor(serialName, SerialKind.CONTEXTUAL) {
                    subclassSerializers.forEach { element(it.descriptor.serialName, it.descriptor) }
                }
                builder.element("value", valueDescriptor)
                builder.annotations = serializer.annotations
                Unit
            }
            19 -> {
                val cache = primary as DiskCache
                val editor = secondary as CacheEditor
                // Holding the cache's monitor orders the detach against any other code that
                // synchronizes on the same `DiskCache` instance.
                synchronized(cache) {
                    editor.detach()
                }
                Unit
            }
            20 -> {
                onClick(p1 as View)
                Unit
            }
            else -> {
                onClick(p1 as View)
                Unit
            }
        }
    }

    /**
     * The cause is not read. Kind 4 cancels the signal first and then the job. Every other kind
     * removes the pending runnable from the dispatcher's handler, so it will not run afterwards.
     */
    fun invoke(cause: Throwable) {
        when (kind) {
            4 -> {
                val cancellationSignal = primary as CancellationSignal
                cancellationSignal.cancel()
                (secondary as CancellableJob).cancel()
            }
            else -> (primary as HandlerDispatcher).handler.removeCallbacks(secondary as Runnable)
        }
    }
}
