/*
 * Holds a unique sentinel object that marks a parameter slot as having no value, kept distinct
 * from a real null.
 */
package app.json.adapter;

public abstract class AbsentValue {
    public static final Object ABSENT = new Object();
}
