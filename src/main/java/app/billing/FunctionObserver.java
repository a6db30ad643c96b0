/*
 * Wraps a Kotlin Function1 as an object that is both a p0_2 and an f_2: b hands each incoming
 * value to the function, a returns it, and equals and hashCode look only at the function. The
 * index field is stored, but every switch branch in the class runs the same code, so no behaviour
 * depends on it.
 */
package app.billing;

import androidx.lifecycle.p0_2;

import kotlin.jvm.functions.Function1;
import qd.r_2;
import wl.f_2;

public final class FunctionObserver implements p0_2, f_2 {
    public final int index;
    public final Function1 function;

    /**
     * Any id is accepted, including 0 and values outside 0 to 4; the function is stored unchanged
     * on every path, and a null function would make hashCode and b throw NullPointerException.
     */
    public FunctionObserver(Function1 function1, int id) {
        this.index = id;
        switch (id) {
            case 1:
            case 3:
            case 4:
                this.function = function1;
                return;
            case 2:
            default:
                this.function = function1;
                return;
        }
    }

    // equal to any other observer adapter that wraps the same function
    @Override
    public final boolean equals(Object obj) {
        Function1 function1 = this.function;
        int id = this.index;
        boolean z = false;
        switch (id) {
            case 0:
                // An object that is not both a p0_2 and an f_2 yields false; otherwise the result
                // is r_2.h applied to this function and the other object's a(), so index plays no
                // part in equality.
                return obj instanceof p0_2 && obj instanceof f_2 ? r_2.h(function1, ((f_2) obj).a()) : z;
            case 1:
                return obj instanceof p0_2 && obj instanceof f_2 ? r_2.h(function1, ((f_2) obj).a()) : z;
            case 2:
                return obj instanceof p0_2 && obj instanceof f_2 ? r_2.h(function1, ((f_2) obj).a()) : z;
            case 3:
                return obj instanceof p0_2 && obj instanceof f_2 ? r_2.h(function1, ((f_2) obj).a()) : z;
            case 4:
                return obj instanceof p0_2 && obj instanceof f_2 ? r_2.h(function1, ((f_2) obj).a()) : z;
            default:
                return obj instanceof p0_2 && obj instanceof f_2 ? r_2.h(function1, ((f_2) obj).a()) : z;
        }
    }

    @Override
    public final int hashCode() {
        // Uses only the wrapped function, like equals, so instances that differ only in index hash
        // alike.
        switch (this.index) {
            case 0:
                return this.function.hashCode();
            case 1:
                return this.function.hashCode();
            case 2:
                return this.function.hashCode();
            case 3:
                return this.function.hashCode();
            case 4:
                return this.function.hashCode();
            default:
                return this.function.hashCode();
        }
    }

    @Override
    public final Function1 a() { return this.function; }

    @Override
    public final void b(Object obj) {
        switch (this.index) {
            case 0:
                this.function.invoke(obj);
                break;
            case 1:
                this.function.invoke(obj);
                break;
            case 2:
                this.function.invoke(obj);
                break;
            case 3:
                this.function.invoke(obj);
                break;
            case 4:
                this.function.invoke(obj);
                break;
            default:
                this.function.invoke(obj);
                break;
        }
    }
}
