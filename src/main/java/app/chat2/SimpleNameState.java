/*
 * Gives subclasses a toString returning only their simple class name.
 */
package app.chat2;

public abstract class SimpleNameState {
	@Override
	public String toString() {
		return getClass().getSimpleName();
	}
}
