package messenger.channel;

/** The kind of messenger channel to open ("IM" for the chat). */
public final class ChannelType {
    public final String name;

    public ChannelType(String name) {
        this.name = name;
    }
}
