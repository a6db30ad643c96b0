// Stand-in for the crash reporter's report model (crash reporting is not served); no members are called.
package reports;

public abstract class CrashReport {
}
