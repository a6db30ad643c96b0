package cc;

/** A filter of a query. */
public abstract class m_2 {
}
