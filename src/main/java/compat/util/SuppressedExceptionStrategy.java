package compat.util;

import platform.ExceptionStrategy;

import qd.r_2;

/**
 * {@link android.os.Build.VERSION#SDK_INT SDK_INT}-aware strategy for attaching suppressed exceptions.
 */
public class SuppressedExceptionStrategy extends ExceptionStrategy {

	/**
	 * A null sdkInt (version unknown) counts as new enough, so Throwable.addSuppressed is called
	 * directly.
	 */
	@Override
	public final void addSuppressed(Throwable cause, Throwable exception) {
		r_2.r(cause, "cause");
		r_2.r(exception, "exception");
		// Below API 19 the base strategy is used instead
		if (SdkVersion.sdkInt == null || SdkVersion.sdkInt >= 19) {
			cause.addSuppressed(exception);
		} else {
			super.addSuppressed(cause, exception);
		}
	}
}
