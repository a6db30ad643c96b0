package func;

/**
 * Maps objects to objects.
 * 
 */
public interface Mapper {

	/**
	 * Returns the value mapped from the input object.
	 * 
	 * @param object
	 *            object to be mapped
	 */
	Object apply(Object object);

}
