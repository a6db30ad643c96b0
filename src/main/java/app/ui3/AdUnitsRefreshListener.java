package app.ui3;

/** A list of the mediation test suite's ad units that reloads when the suite's data changes. */
public interface AdUnitsRefreshListener {
    void reloadAdUnits();
}
