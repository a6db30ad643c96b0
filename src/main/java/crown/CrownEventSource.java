package crown;

/** The source id of the crown button's purchase events; read before each event is logged. */
public final class CrownEventSource {
    public static int id;
}
