/*
 * Builds read-only lists over a varargs array; Arrays.asList fixes the size, and unmodifiableList
 * also blocks set.
 */
package app.util;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Fixed, read-only lists for built-in data such as the phrasebook. */
public final class ListUtils {
	@SafeVarargs
	public static <T> List<T> listOf(T... items) {
		return Collections.unmodifiableList(Arrays.asList(items));
	}
}
