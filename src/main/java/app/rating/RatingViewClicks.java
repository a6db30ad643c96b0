/*
 * An immutable value holder for four click callbacks. Its equality, hashing and text form are all
 * built from the four fields in the same order.
 */
package app.rating;

import app.article2.ArticleDetailViewClick;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class RatingViewClicks {
    public final Function1 positiveClick;
    public final Function1 negativeClick;
    public final Function1 onSearchClick;
    public final Function1 onTalkClick;

    /**
     * The arguments are ArticleDetailViewClick instances stored as Function1, so each one is
     * invoked with a single argument.
     */
    public RatingViewClicks(ArticleDetailViewClick positiveClick, ArticleDetailViewClick negativeClick, ArticleDetailViewClick onSearchClick, ArticleDetailViewClick onTalkClick) {
        this.positiveClick = positiveClick;
        this.negativeClick = negativeClick;
        this.onSearchClick = onSearchClick;
        this.onTalkClick = onTalkClick;

    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        } else if (!(that instanceof RatingViewClicks)) {
            return false;
        } else {
            final RatingViewClicks other = (RatingViewClicks) that;
            // Intrinsics.areEqual is null-safe, so two instances with matching null fields compare
            // equal.
            if (!Intrinsics.areEqual(this.positiveClick, other.positiveClick)) {
                return false;
            } else if (!Intrinsics.areEqual(this.negativeClick, other.negativeClick)) {
                return false;
            } else if (!Intrinsics.areEqual(this.onSearchClick, other.onSearchClick)) {
                return false;
            } else if (!Intrinsics.areEqual(this.onTalkClick, other.onTalkClick)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as ((a*31 + b)*31 + c)*31 + d, which equals 29791a + 961b + 31c + d,
        // with int overflow wrapping. Each field is dereferenced, so all four must be non-null
        // here.
        int result = this.positiveClick.hashCode();
        result = result * 31 + this.negativeClick.hashCode();
        result = result * 31 + this.onSearchClick.hashCode();
        result = result * 31 + this.onTalkClick.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // Lists the fields in declaration order, each rendered by its own toString.
        return "RatingViewClicks(positiveClick=" + this.positiveClick + ", negativeClick=" + this.negativeClick + ", onSearchClick=" + this.onSearchClick + ", onTalkClick=" + this.onTalkClick + ")";
    }

}
