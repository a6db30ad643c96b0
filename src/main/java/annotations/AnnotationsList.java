/*
 * Implements Annotations in three ways, chosen by kind at construction. Kind 0 wraps a plain list
 * of annotations. Kind 1 wraps a list of other Annotations and answers as their concatenation.
 * Kind 2 holds a single FqName. Every method switches on kind and casts content to the matching
 * type, so the two must stay paired. The array constructor builds kind 1 and the FqName
 * constructor builds kind 2. ToSequence flattens the kind 1 delegates for iteration, while kinds 0
 * and 2 pass some lookups to AnnotationLookup.
 */
package annotations;

import kotlin.reflect.jvm.internal.impl.name.FqName;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import km.i0_2;

import kotlin.collections.ArraysKt;
import kotlin.collections.p_2;
import kotlin.collections.CollectionsKt;

import qd.r_2;


import kotlin.sequences.SequencesKt;

public final class AnnotationsList implements Annotations {
    /**
     * Picks the branch in every method; it is public and not final, yet it must keep matching the
     * type stored in content.
     */
    public int kind;
    public final Object content;

    /**
     * Any kind other than 1 stores the list as direct annotations, and kind 1 stores it as
     * delegate collections; both keep the same list reference.
     */
    public AnnotationsList(List list, int i) {
        this.kind = i;
        if (i != 1) {
            r_2.r(list, "annotations");
            this.content = list;
            return;
        }
        r_2.r(list, "delegates");
        this.content = list;
    }

    @Override
    public final AnnotationDescriptor findAnnotation(FqName fqName) {
        int i = this.kind;
        Object obj = this.content;
        switch (i) {
            case 0:
                return AnnotationLookup.lookupAnnotation(this, fqName);
            case 1:
                r_2.r(fqName, "fqName");
                // mapNotNull is lazy, so delegates are probed in order through i0_2 built from
                // fqName and the search stops at the first non-null result; with delegates [a, b]
                // where only b matches, a is tried, then b's result is returned.
                Iterator matches = SequencesKt.mapNotNull(CollectionsKt.asSequence((Iterable) (List) obj), new i0_2(fqName, 1)).iterator();
                if (matches.hasNext()) {
                    return (AnnotationDescriptor) matches.next();
                }
                return null;
            default:
                r_2.r(fqName, "fqName");
                // When r_2.h holds for fqName and the stored name, the answer is the shared
                // descriptor in ym.b_2.a rather than one built from this object.
                if (r_2.h(fqName, (FqName) obj)) {
                    return ym.b_2.a;
                }
                return null;
        }
    }

    @Override
    public final boolean isEmpty() {
        int i = this.kind;
        Object obj = this.content;
        switch (i) {
            case 0:
                return ((List) obj).isEmpty();
            case 1:
                Iterable iterable = (Iterable) (List) obj;
                // True for an empty delegate list or when every delegate reports empty; the first
                // non-empty delegate ends the scan with false.
                if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        if (!((Annotations) it.next()).isEmpty()) {
                            return false;
                        }
                    }
                    return true;
                }
                return true;
            default:
                // Kind 2 always reports non-empty here.
                return false;
        }
    }

    @Override
    public final Iterator iterator() {
        int i = this.kind;
        Object obj = this.content;
        switch (i) {
            case 0:
                return ((List) obj).iterator();
            case 1:
                // flatMap joins each delegate's elements in list order through ToSequence;
                // delegates [a(x, y), b(z)] yield x, y, z.
                return SequencesKt.flatMap(CollectionsKt.asSequence((Iterable) (List) obj), ToSequence.INSTANCE).iterator();
            default:
                return p_2.emptyList().iterator();
        }
    }

    @Override
    public final boolean hasAnnotation(FqName fqName) {
        int i = this.kind;
        Object obj = this.content;
        switch (i) {
            case 0:
                return AnnotationLookup.containsAnnotation(this, fqName);
            case 1:
                r_2.r(fqName, "fqName");
                // Stops at the first delegate that has the name; an empty delegate list gives
                // false.
                Iterator it = CollectionsKt.asSequence((Iterable) (List) obj).iterator();
                while (it.hasNext()) {
                    Annotations annotations = (Annotations) it.next();
                    if (annotations.hasAnnotation(fqName)) {
                        return true;
                    }
                }
                return false;
            default:
                return AnnotationLookup.containsAnnotation(this, fqName);
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return ((List) this.content).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Each array element becomes one delegate, in array order.
     */
    public AnnotationsList(Annotations[] annotationsArr) {
        this(ArraysKt.toList(annotationsArr), 1);
    }

    public AnnotationsList(FqName fqName) {
        this.kind = 2;
        this.content = fqName;
    }
}
