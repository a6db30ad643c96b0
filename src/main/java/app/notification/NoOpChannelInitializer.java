/*
 * Channel initializer whose createChannels deliberately does nothing.
 */
package app.notification;

public final class NoOpChannelInitializer implements ChannelInitializer {
    @Override
    public final void createChannels() {
    }
}
