/*
 * String helpers: a split on a literal separator, and a join.
 */
package com.selvorio.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class StringUtils {

    /**
     * Splits on the literal separator (not a regular expression); empty pieces are dropped.
     */
    public static String[] split(String s, String separator) {
        List<String> parts = new ArrayList<>();
        int from = 0;
        int at;
        // Each match ends a piece, and a match right at from adds nothing: "a,,b," split on ","
        // gives [a, b].
        while ((at = s.indexOf(separator, from)) >= 0) {
            if (at > from) {
                parts.add(s.substring(from, at));
            }
            from = at + separator.length();
        }
        // The text after the last separator is added only when it is not empty.
        if (from < s.length()) {
            parts.add(s.substring(from));
        }
        return parts.toArray(new String[0]);
    }

    public static String join(Collection<String> items, String separator) {
        return String.join(separator, items);
    }
}
