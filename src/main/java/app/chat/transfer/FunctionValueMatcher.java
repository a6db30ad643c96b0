/*
 * Holds two compiled patterns that match "number(...)" and "string(...)", each with a
 * digits-and-hyphens argument in group 1.
 */
package app.chat.transfer;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FunctionValueMatcher {
	public static final Pattern NUMBER_PATTERN = Pattern.compile("number\\(([0-9\\-]+)\\)");
	public static final Pattern STRING_PATTERN = Pattern.compile("string\\(([0-9\\-]+)\\)");

	public Matcher matcher;

	public FunctionValueMatcher(Pattern pattern) {
	}
}
