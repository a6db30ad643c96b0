/*
 * Holds a subscription's product id, two premium flags, a start date and a last-updated date. It
 * derives a short renewal label by adding a period, chosen by product id, to the start date. The
 * label is formatted as "MMM dd" in US English. Equality and hashing cover all five fields, and
 * only lastSubsUpdated is final.
 */
package app.billing2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionEntity {
    public String productId;
    public boolean premium;
    public boolean removeAdsPremium;
    public Date subStartingDate;
    public final Date lastSubsUpdated;

    public SubscriptionEntity(String productId, boolean isPremium, boolean removeAdsPremium, Date subStartingDate, Date lastSubsUpdated) {
        this.productId = productId;
        this.premium = isPremium;
        this.removeAdsPremium = removeAdsPremium;
        this.subStartingDate = subStartingDate;
        this.lastSubsUpdated = lastSubsUpdated;
    }

    /**
     * Copies the start date into a fresh Calendar, so adding the period never changes
     * subStartingDate itself.
     */
    public final String getRenewalDateLabel() {
        Calendar cal = Calendar.getInstance();
        // subStartingDate must be non-null, because setTime dereferences it.
        cal.setTime(this.subStartingDate);
        Date finalDate = null;
        // A switch on a null String throws NullPointerException, so productId must be set.
        switch (this.productId) {
            case "monthly_subscription":
                // Calendar clamps the day of the month: a start on Jan 31 plus one month gives Feb
                // 28, or Feb 29 in a leap year.
                cal.add(Calendar.MONTH, 1);
                finalDate = cal.getTime();
                break;
            case "annual_subscription":
                cal.add(Calendar.YEAR, 1);
                finalDate = cal.getTime();
                break;
            case "annual_subscription_offer":
                cal.add(Calendar.DAY_OF_YEAR, 7);
                finalDate = cal.getTime();
                break;
            case "weekly_subscription":
                cal.add(Calendar.DAY_OF_YEAR, 7);
                finalDate = cal.getTime();
        }

        // Formats with the default time zone, so the label's day can shift near midnight across
        // zones.
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd", Locale.US);
        // An unmatched product id leaves finalDate null, and String.valueOf of a null Object
        // returns the four-character text "null".
        return String.valueOf(finalDate != null ? sdf.format(finalDate) : null);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SubscriptionEntity)) {
            return false;
        } else {
            SubscriptionEntity that = (SubscriptionEntity)other;
            if (!Intrinsics.areEqual(this.productId, that.productId)) {
                return false;
            } else if (this.premium != that.premium) {
                return false;
            } else if (this.removeAdsPremium != that.removeAdsPremium) {
                return false;
            } else if (!Intrinsics.areEqual(this.subStartingDate, that.subStartingDate)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.lastSubsUpdated, that.lastSubsUpdated);
            }
        }
    }

    public int hashCode() {
        int result = this.productId.hashCode();
        result = result * 31 + (this.premium ? 1 : 0);
        result = result * 31 + (this.removeAdsPremium ? 1 : 0);
        result = result * 31 + (this.subStartingDate == null ? 0 : this.subStartingDate.hashCode());
        result = result * 31 + (this.lastSubsUpdated == null ? 0 : this.lastSubsUpdated.hashCode());
        return result;
    }

    public String toString() {
        return "SubscriptionEntity(productId=" + this.productId + ", isPremium=" + this.premium + ", removeAdsPremium=" + this.removeAdsPremium + ", subStartingDate=" + this.subStartingDate + ", lastSubsUpdated=" + this.lastSubsUpdated + ')';
    }
}
