package compat.util;

/**
 * Helper to get Android SDK API version.
 *
 */
public abstract class SdkVersion {

	/**
	 * Android SDK API version or null when we can't determine it.
	 */
	public static final Integer sdkInt;

	static {
		Integer value;
		try {
			// Reflection keeps this class loadable off Android, where the lookup fails and sdkInt
			// stays null.
			Class<?> versionClass = Class.forName("android.os.Build$VERSION");
			Object field = versionClass.getField("SDK_INT").get(null);
			value = field instanceof Integer ? (Integer) field : null;
		} catch (Throwable ignored) {
			value = null;
		}

		// Zero or negative values are treated as unknown.
		sdkInt = value == null || value <= 0 ? null : value;
	}

}
