/*
 * A callback that turns the given preference into the summary text it displays.
 */
package ui.controls;

import androidx.preference.Preference;

public interface SummaryProvider {
    CharSequence provideSummary(Preference preference);
}
