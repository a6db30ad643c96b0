/*
 * Delay event carrying a signature and a search term, both compared and hashed, with the signature
 * weighted first.
 */
package app.chat.action;

import events.Delay;
import kotlin.jvm.internal.Intrinsics;

public final class OpenToSearch extends Delay {

    public final String searchTerm;
    public final String signature;

    public OpenToSearch(String signature, String searchTerm) {
        // Neither string is null-checked, but hashCode dereferences both, so each must be
        // non-null.
        super(null);
        this.signature = signature;
        this.searchTerm = searchTerm;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("OpenToSearch(signature=");
        sb.append(this.signature);
        sb.append(", searchTerm=");
        return com.applovin.impl.sdk.c.f_2.j(sb, this.searchTerm, ")");
    }

    public int hashCode() {
        // The signature hash times 31 plus the search term hash. For example, 4 and 7 give 131,
        // while swapping them gives 221, so field order matters.
        return this.searchTerm.hashCode() + (this.signature.hashCode() * 31);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenToSearch)) {
            return false;
        }
        OpenToSearch openToSearch = (OpenToSearch) obj;
        if (!Intrinsics.areEqual(this.signature, openToSearch.signature)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchTerm, openToSearch.searchTerm)) {
            return false;
        }
        return true;
    }
}
