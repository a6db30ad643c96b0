package bf;

/** Visits the child views of an ad view for the measurement tree. */
public interface a_2 {
}
