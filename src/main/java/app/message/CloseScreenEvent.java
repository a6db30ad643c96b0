/*
 * A screen result asking to close the screen, with a flag for whether the home exit transition
 * plays; equality, hash and string form depend only on that flag.
 */
package app.message;

import app.article2.ScreenResult;

public final class CloseScreenEvent extends ScreenResult {

    public final boolean homeExitTransition;

    public CloseScreenEvent(boolean homeExitTransition) {
        super();
        this.homeExitTransition = homeExitTransition;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof CloseScreenEvent)) {
            return false;
        }

        CloseScreenEvent other = (CloseScreenEvent) o;

        return this.homeExitTransition == other.homeExitTransition;
    }

    public int hashCode() {
        // Maps the flag to 1 or 0, so only two hash values exist and true and false events never
        // collide.
        int result = this.homeExitTransition ? 1 : 0;
        return result;
    }

    public String toString() {
        return "CloseScreen(homeExitTransition=" + this.homeExitTransition + ")";
    }
}
