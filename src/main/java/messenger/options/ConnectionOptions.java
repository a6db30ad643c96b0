package messenger.options;

/** Options of a messenger connection: flag bits of what the channel should deliver. */
public final class ConnectionOptions {
    public long flags;
}
