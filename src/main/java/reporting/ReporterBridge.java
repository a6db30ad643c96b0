package reporting;

/** The bridge the real-time monitoring reporters hand to the AppMetrica classes they build; nothing of it is read here. */
public final class ReporterBridge {
}
