// Stand-in for the crash reporter's settings provider (crash reporting is not served): no settings are fetched.
package com.google.firebase.crashlytics.internal.settings;

public interface c_2 {
}
