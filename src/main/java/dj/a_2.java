package dj;

/** A listener of six steps of a load, each told without arguments. */
public interface a_2 {
    void h();

    void i();

    void j();

    void k();

    void l();

    void m();
}
