package listeners;

/** Told which time zone the visitor picked. */
public interface SelectionListener {
}
