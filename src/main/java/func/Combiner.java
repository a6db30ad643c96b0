package func;

/**
 * Combines two objects into one.
 */
public interface Combiner {
	/**
	 * Returns a combination of {@code object1} and {@code object2}.
	 */
	Object combine(Object object1, Object object2);

}
