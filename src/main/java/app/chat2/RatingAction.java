/*
 * Base for rating actions; toString prints the runtime class's simple name.
 */
package app.chat2;

public abstract class RatingAction {
    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
