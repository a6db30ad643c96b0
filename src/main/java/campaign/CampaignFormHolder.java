package campaign;

/** A call's message reader (stream) and what its failures are reported to (reporter). */
public final class CampaignFormHolder {
    public final Object stream;
    public final Object reporter;

    public CampaignFormHolder(Object stream, Object reporter) {
        this.stream = stream;
        this.reporter = reporter;
    }
}
