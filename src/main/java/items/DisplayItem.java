package items;

/** A row of the mediation test suite's lists, shown and logged by its text. */
public interface DisplayItem {
}
