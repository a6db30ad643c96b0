/*
 * Value object for one language row: the display name, an int flag, a language code and a mutable
 * isSelected. equals and hashCode both use all four fields, so two rows that differ only in
 * selection are unequal.
 */
package language.select;

import kotlin.jvm.internal.Intrinsics;

public final class SelectLanguageItem {
    public final int flag;
    public final String language;
    public final String languageCode;
    /**
     * Changing this alters hashCode and equals, so it must not be toggled while the item is a key
     * in a hash-based collection.
     */
    public boolean isSelected;

    public SelectLanguageItem(String language, int flag, String languageCode, boolean isSelected) {
        this.flag = flag;
        this.language = language;
        this.isSelected = isSelected;
        this.languageCode = languageCode;
    }

    @Override
    public int hashCode() {
        int result = this.flag;
        // language and languageCode must be non-null here, or hashCode throws
        // NullPointerException. equals uses areEqual, which tolerates null.
        result = 31 * result + this.language.hashCode();
        result = 31 * result + (this.isSelected ? 1 : 0);
        return 31 * result + this.languageCode.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SelectLanguageItem)) return false;
        SelectLanguageItem that = (SelectLanguageItem) other;
        if (this.flag != that.flag) return false;
        // Fields are compared in the same order hashCode combines them, and the first difference
        // returns false.
        if (!Intrinsics.areEqual(this.language, that.language)) return false;
        if (this.isSelected != that.isSelected) return false;
        return Intrinsics.areEqual(this.languageCode, that.languageCode);
    }

    @Override
    public String toString() {
        return "SelectLanguage(flag=" + this.flag + ", language=" + this.language + ", isSelected=" + this.isSelected + ", languageCode=" + this.languageCode + ")";
    }
}
