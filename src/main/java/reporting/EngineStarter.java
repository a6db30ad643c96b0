package reporting;

/** The engine starter that EventReporter hands to the real-time monitoring event proxy; nothing of it is read here. */
public final class EngineStarter {
}
