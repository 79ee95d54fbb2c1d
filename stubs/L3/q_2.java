// Stands in for kotlin.text.StringsKt (the Strings and _Strings parts) under R8-minified names; each
// member hands on to the real StringsKt. Ranges come out as I3.g_2, line sequences as K3.y_2.
package L3;

import java.util.List;
import java.util.Set;
import kotlin.text.StringsKt;

public final class q_2 {
    private q_2() {}

    /** indices */
    public static I3.g_2 A0(CharSequence text) {
        return new I3.g_2(0, text.length() - 1, 1);
    }

    /** lastIndex */
    public static int B0(CharSequence text) {
        return StringsKt.getLastIndex(text);
    }

    /** getOrNull(text, index) */
    public static Character C0(int index, CharSequence text) {
        return StringsKt.getOrNull(text, index);
    }

    /** indexOf(text, other, startIndex, ignoreCase) */
    public static int D0(int startIndex, CharSequence text, String other, boolean ignoreCase) {
        return StringsKt.indexOf(text, other, startIndex, ignoreCase);
    }

    /** indexOf$default(char): mask bits 2 startIndex, 4 ignoreCase. */
    public static int F0(CharSequence text, char c, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, c, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) != 0 ? false : ignoreCase);
    }

    /** indexOf$default(String): mask bits 2 startIndex, 4 ignoreCase. */
    public static int G0(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, other, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) != 0 ? false : ignoreCase);
    }

    /** isBlank */
    public static boolean I0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** last */
    public static char J0(CharSequence text) {
        return StringsKt.last(text);
    }

    /** lastIndexOf$default(char): mask bit 4 ignoreCase (startIndex given). */
    public static int L0(CharSequence text, char c, int startIndex, int mask) {
        // This stub always matches case exactly because it has no ignoreCase argument, while
        // StringsKt.lastIndexOf lets callers pass ignoreCase as true.
        return StringsKt.lastIndexOf(text, c, (mask & 2) != 0 ? StringsKt.getLastIndex(text) : startIndex, false);
    }

    /** lastOrNull */
    public static Character N0(CharSequence text) {
        return StringsKt.lastOrNull(text);
    }

    /** lineSequence */
    public static K3.y_2 O0(CharSequence text) {
        return new K3.y_2(StringsKt.lineSequence(text), K3.r_2.h);
    }

    /** padStart with '0' */
    public static String P0(String text, int length) {
        // This stub always pads with '0', while StringsKt.padStart takes any pad character and
        // uses a space when none is given.
        return StringsKt.padStart(text, length, '0');
    }

    /** removePrefix(text, prefix) */
    public static String S0(CharSequence prefix, String text) {
        return StringsKt.removePrefix(text, prefix);
    }

    /** removeRange */
    public static CharSequence T0(CharSequence text, int startIndex, int endIndex) {
        return StringsKt.removeRange(text, startIndex, endIndex);
    }

    /** removeSuffix */
    public static String U0(String text, CharSequence suffix) {
        return StringsKt.removeSuffix(text, suffix);
    }

    /** replaceRange */
    public static CharSequence W0(CharSequence text, int startIndex, int endIndex, CharSequence replacement) {
        return StringsKt.replaceRange(text, startIndex, endIndex, replacement);
    }

    /** requireNonNegativeLimit */
    public static void X0(int limit) {
        if (limit < 0) {
            throw new IllegalArgumentException(("Limit must be non-negative, but was " + limit).toString());
        }
    }

    /** single */
    public static char Z0(CharSequence text) {
        return StringsKt.single(text);
    }

    /** singleOrNull */
    public static Character a1(CharSequence text) {
        return StringsKt.singleOrNull(text);
    }

    /** split(chars) */
    public static List<String> c1(CharSequence text, char[] delimiters) {
        // This stub always uses ignoreCase false and limit 0, while StringsKt.split lets callers
        // choose both; a limit of 0 puts no cap on the number of parts, and d1 below does the
        // same.
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** split(strings) */
    public static List<String> d1(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** startsWith(char) */
    public static boolean f1(CharSequence text, char c) {
        // This stub always matches case exactly, while StringsKt.startsWith(char) takes an
        // ignoreCase argument that defaults to false.
        return StringsKt.startsWith(text, c, false);
    }

    /** substring(text, range) */
    public static String g1(I3.g_2 range, String text) {
        return text.substring(range.d, range.e + 1);
    }

    /** substringAfter(char) */
    public static String i1(String text, char delimiter, String missing) {
        return StringsKt.substringAfter(text, delimiter, missing);
    }

    /** substringAfterLast(char) */
    public static String k1(String text, char delimiter, String missing) {
        return StringsKt.substringAfterLast(text, delimiter, missing);
    }

    /** substringBefore(char) */
    public static String l1(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    /** take */
    public static String m1(String text, int n) {
        return StringsKt.take(text, n);
    }

    /** takeLast */
    public static String n1(String text, int n) {
        return StringsKt.takeLast(text, n);
    }

    /** toList */
    public static List<Character> q1(CharSequence text) {
        return StringsKt.toList(text);
    }

    /** toSet */
    public static Set<Character> r1(CharSequence text) {
        return StringsKt.toSet(text);
    }

    /** contains(other, ignoreCase) */
    public static boolean s0(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** trim */
    public static CharSequence s1(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** contains(char) */
    public static boolean t0(CharSequence text, char c) {
        // This stub always uses ignoreCase false here, while StringsKt.contains(char) takes that
        // argument from the caller.
        return StringsKt.contains(text, c, false);
    }

    /** trim(chars) */
    public static String t1(String text, char... chars) {
        return StringsKt.trim(text, chars);
    }

    /** drop */
    public static String u0(String text, int n) {
        return StringsKt.drop(text, n);
    }

    /** trimEnd */
    public static CharSequence u1(CharSequence text) {
        return StringsKt.trimEnd(text);
    }

    /** dropLast */
    public static String v0(String text, int n) {
        return StringsKt.dropLast(text, n);
    }

    /** trimEnd(chars) */
    public static String v1(String text, char... chars) {
        return StringsKt.trimEnd(text, chars);
    }

    /** trimStart */
    public static CharSequence w1(CharSequence text) {
        return StringsKt.trimStart(text);
    }

    /** endsWith(char) */
    public static boolean x0(CharSequence text, char c) {
        // This stub always matches case exactly, while StringsKt.endsWith(char) takes an
        // ignoreCase argument that defaults to false.
        return StringsKt.endsWith(text, c, false);
    }

    /** trimStart(chars) */
    public static String x1(String text, char... chars) {
        return StringsKt.trimStart(text, chars);
    }

    /** first */
    public static char y0(CharSequence text) {
        return StringsKt.first(text);
    }

    /** firstOrNull */
    public static Character z0(CharSequence text) {
        return StringsKt.firstOrNull(text);
    }
}
