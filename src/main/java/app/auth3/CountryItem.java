/*
 * Pairs a locale with a numeric calling code and formats it as a flag emoji, then the country
 * name, then "+code". Items sort by display country name under a primary-strength collator for the
 * default locale, so case and accent differences do not change the order. Equality and hashing use
 * only the locale and the code. A Parcel carries the serialized locale first and then the int
 * code, and both the writer and the Parcel constructor depend on that order.
 */
package app.auth3;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.Collator;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * Model country item.
 */
public final class CountryItem implements Comparable, Parcelable {
    /**
     * Each item owns its collator, and both constructors set it to primary strength before any
     * comparison runs.
     */
    public final Collator collator = Collator.getInstance(Locale.getDefault());
    public final Locale locale;
    public final int callingCode;

    public final String getFlagWithCallingCode() {
        return toFlagEmoji(this.locale) + " +" + this.callingCode;
    }

    public String toString() {
        String flag = toFlagEmoji(this.locale);
        return flag + " " + this.locale.getDisplayCountry() + " +" + this.callingCode;
    }

    /**
     * Both names are upper-cased in the current default locale before they go to the collator, so
     * the comparison uses this item's collator rather than the other item's.
     */
    public int compareTo(Object o) {
        CountryItem other = (CountryItem) o;
        Locale currentLocale = Locale.getDefault();
        String upperThis = this.locale.getDisplayCountry().toUpperCase(currentLocale);
        String upperOther = other.locale.getDisplayCountry().toUpperCase(currentLocale);
        return collator.compare(upperThis, upperOther);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The order must mirror the Parcel constructor: the locale goes first, then the calling code.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.locale);
        dest.writeInt(this.callingCode);
    }

    /**
     * Creates a country item with the locale and dial code.
     */
    public CountryItem(int callingCode, Locale locale) {
        // Primary strength: comparison ignores case and accents.
        this.collator.setStrength(0);
        this.locale = locale;
        this.callingCode = callingCode;
    }

    public CountryItem(Parcel parcel) {
        this.collator.setStrength(0);
        // Reads back in the same order writeToParcel wrote the fields; if the two orders differ,
        // the code is read as part of the locale stream.
        this.locale = (Locale) parcel.readSerializable();
        this.callingCode = parcel.readInt();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && Intrinsics.areEqual(CountryItem.class, other.getClass())) {
            CountryItem that = (CountryItem)other;
            if (this.callingCode != that.callingCode) {
                return false;
            } else {
                return this.locale != null ? this.locale.equals(that.locale) : that.locale == null;
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        return (this.locale != null ? this.locale.hashCode() : 0) * 31 + this.callingCode;
    }

    // Maps the two-letter country code to a pair of regional indicator symbols.
    public static String toFlagEmoji(Locale locale) {
        // Requires the country code to hold at least two uppercase ASCII letters, because index 0
        // and index 1 are read without a check.
        String countryCode = locale.getCountry();
        // For "US", 'U' is 20 past 'A', which gives 127482; 'S' gives 127480 on the next line, and
        // the two code points together render as the flag.
        int firstChar = Character.codePointAt(countryCode, 0) - 'A' + 127462;
        int secondChar = Character.codePointAt(countryCode, 1) - 'A' + 127462;
        String first = new String(Character.toChars(firstChar));
        return first.concat(new String(Character.toChars(secondChar)));
    }

    public static final Creator CREATOR = new android.support.v4.media.ParcelCreator(26);
}
