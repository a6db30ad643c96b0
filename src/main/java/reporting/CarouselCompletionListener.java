package reporting;

/** The listener that DataSenderHolder hands to the real-time monitoring data sender; nothing of it is read here. */
public final class CarouselCompletionListener {
}
