/*
 * Static helpers with no state that many call sites share. Most names just forward to one body, so
 * each group behaves exactly like its core method. Hash steps fold one string into a running hash.
 * toString steps add a final value and closing text to a builder and then build the string. The
 * kotlin.text wrappers apply default-argument masks or fixed flags before delegating, and the
 * Compose step ends one group and opens the next in a fixed order.
 */
package strings;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;
import kotlin.sequences.Sequence;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

/**
 * The app's shared string steps: the hashCode, toString and string-function steps that its data
 * classes and text code call (one class for the names they were split under).
 */
public final class StringUtils {
    /**
     * No instances are made; every member is static and keeps no state between calls.
     */
    private StringUtils() {
    }

    /** A vector path started at (x, y) (PathBuilder().moveTo, outlined): CandidateList is the path builder R8 merged in. */
    public static app.keyboard.ui.CandidateList startPath(float x, float y) {
        app.keyboard.ui.CandidateList path = new app.keyboard.ui.CandidateList(1);
        // Only the start point is set here; the caller keeps drawing on the returned builder.
        path.moveTo(x, y);
        return path;
    }

    // hashCode steps: (acc + value.hashCode()) * multiplier.

    public static int combine(int acc, int multiplier, String value) {
        // Example: acc 0, multiplier 31, value "a" (hash 97) gives (0 + 97) * 31 = 3007. Int
        // overflow wraps silently, and a null value throws NullPointerException.
        return (acc + value.hashCode()) * multiplier;
    }

    public static int addString(int acc, int multiplier, String value) {
        // This and the similarly shaped methods below only forward to combine, so a change to
        // combine changes every one of them.
        return combine(acc, multiplier, value);
    }

    public static int addHash(int acc, int multiplier, String value) {
        return combine(acc, multiplier, value);
    }

    public static int addStringHash(int acc, int multiplier, String value) {
        return combine(acc, multiplier, value);
    }

    public static int appendHash(int acc, int multiplier, String value) {
        return combine(acc, multiplier, value);
    }

    /**
     * Same forwarding step as combine.
     */
    public static int c(int acc, int multiplier, String value) {
        return combine(acc, multiplier, value);
    }

    public static int combineHash(int acc, int multiplier, String value) {
        return combine(acc, multiplier, value);
    }

    public static int combineString(int acc, int multiplier, String value) {
        return combine(acc, multiplier, value);
    }

    public static int hashCombine(int acc, int multiplier, String value) {
        return combine(acc, multiplier, value);
    }

    public static int hashStep(int acc, int multiplier, String value) {
        return combine(acc, multiplier, value);
    }

    public static int hashString(int acc, int multiplier, String value) {
        return combine(acc, multiplier, value);
    }

    public static int hashWith(int acc, int multiplier, String value) {
        return combine(acc, multiplier, value);
    }

    public static int hashWithString(int acc, int multiplier, String value) {
        return combine(acc, multiplier, value);
    }

    public static int mixHash(int acc, int multiplier, String value) {
        return combine(acc, multiplier, value);
    }

    public static int mixString(int acc, int multiplier, String value) {
        return combine(acc, multiplier, value);
    }

    // toString steps: append the last field and the closing text, then build.

    public static String appendAndBuild(StringBuilder sb, Object value, String end) {
        // The caller's builder is changed in place and keeps the appended text after the call.
        // Example: "Point(x=" with 3 and ")" gives "Point(x=3)". A null value appends the text
        // "null".
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String appendAndBuild(StringBuilder sb, int value, String end) {
        // Boxing the int still appends its decimal digits, the same as appending the int directly.
        return appendAndBuild(sb, (Object) value, end);
    }

    /**
     * The char is appended as one character, not as its numeric code.
     */
    public static String append(StringBuilder sb, String value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String appendAll(StringBuilder sb, String value, String end) {
        return appendAndBuild(sb, value, end);
    }

    public static String appendAndClose(StringBuilder sb, String value, String end) {
        return appendAndBuild(sb, value, end);
    }

    public static String appendAndFinish(StringBuilder sb, String value, String end) {
        return appendAndBuild(sb, value, end);
    }

    public static String appendClose(StringBuilder sb, String value, String end) {
        return appendAndBuild(sb, value, end);
    }

    public static String appendIntClose(StringBuilder sb, int value, String end) {
        return appendAndBuild(sb, value, end);
    }

    public static String appendIntAndClose(StringBuilder sb, int value, String end) {
        return appendAndBuild(sb, value, end);
    }

    public static String appendIntAndFinish(StringBuilder sb, int value, String end) {
        return appendAndBuild(sb, value, end);
    }

    public static String appendIntAndSuffix(StringBuilder sb, int value, String end) {
        return appendAndBuild(sb, value, end);
    }

    public static String appendLast(StringBuilder sb, String value, String end) {
        return appendAndBuild(sb, value, end);
    }

    public static String appendStringAndClose(StringBuilder sb, String value, String end) {
        return appendAndBuild(sb, value, end);
    }

    public static String appendStringAndSuffix(StringBuilder sb, String value, String end) {
        return appendAndBuild(sb, value, end);
    }

    public static String appendSuffix(StringBuilder sb, String value, String end) {
        return appendAndBuild(sb, value, end);
    }

    public static String appendTail(StringBuilder sb, String value, String end) {
        return appendAndBuild(sb, value, end);
    }

    public static String appendAndToString(StringBuilder sb, String value, String end) {
        return appendAndBuild(sb, value, end);
    }

    public static String appendToString(StringBuilder sb, String value, String end) {
        return appendAndBuild(sb, value, end);
    }

    public static String appendValue(StringBuilder sb, String value, String end) {
        return appendAndBuild(sb, value, end);
    }

    public static String buildWithChar(StringBuilder sb, int value, char end) {
        // Appends the int's digits and then the char as one character; it does not go through the
        // Object overload.
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String buildWithString(StringBuilder sb, int value, String end) {
        return appendAndBuild(sb, value, end);
    }

    public static String closeWith(StringBuilder sb, int value, String end) {
        return appendAndBuild(sb, value, end);
    }

    public static String finish(StringBuilder sb, String value, String end) {
        return appendAndBuild(sb, value, end);
    }

    public static String finishBuilder(StringBuilder sb, String value, String end) {
        return appendAndBuild(sb, value, end);
    }

    public static String finishBuilder(StringBuilder sb, int value, String end) {
        return appendAndBuild(sb, value, end);
    }

    public static String finishToString(StringBuilder sb, String value, String end) {
        return appendAndBuild(sb, value, end);
    }

    public static String finishWith(StringBuilder sb, String value, String end) {
        return appendAndBuild(sb, value, end);
    }

    public static String finishWithInt(StringBuilder sb, int value, String end) {
        return appendAndBuild(sb, value, end);
    }

    public static String finishWithString(StringBuilder sb, String value, String end) {
        return appendAndBuild(sb, value, end);
    }

    public static String o(StringBuilder sb, String value, String end) {
        return appendAndBuild(sb, value, end);
    }

    /** Appends one int field and the next two labels and a value, as a toString step. */
    public static StringBuilder appendFields(StringBuilder sb, int value, String label, String next, String nextLabel) {
        // Returns the builder rather than a string, so the caller can keep appending before it
        // builds.
        sb.append(value);
        sb.append(label);
        sb.append(next);
        sb.append(nextLabel);
        return sb;
    }

    // Concatenation.

    public static String concat(String a, String b) {
        // A null operand is concatenated as the text "null" rather than throwing.
        return a + b;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String concat(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    public static String concat5(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    public static String concatAll(String a, String b, String c) {
        return a + b + c;
    }

    public static String join(String a, String b, String c) {
        return a + b + c;
    }

    public static String surround(int value, String before, String after) {
        // Example: surround(5, "[", "]") gives "[5]". The value comes first in the parameters but
        // sits between before and after in the result.
        return before + value + after;
    }

    public static String wrap(int value, String before, String after) {
        return before + value + after;
    }

    // kotlin.text steps.

    public static Character charAtOrNull(int index, String s) {
        // The index comes before the string. An index outside the string gives null instead of
        // throwing.
        return StringsKt.getOrNull(s, index);
    }

    public static boolean contains(String s, String other, boolean ignoreCase) {
        return StringsKt.contains(s, other, ignoreCase);
    }

    public static boolean contains(String s, char c) {
        return StringsKt.contains(s, c, false);
    }

    public static boolean containsChar(String s, char c) {
        return StringsKt.contains(s, c, false);
    }

    public static boolean containsChar(String s, Character c) {
        // The null check runs first because unboxing a null Character would throw.
        return c != null && StringsKt.contains(s, c, false);
    }

    public static boolean containsText(String s, String other, boolean ignoreCase) {
        return StringsKt.contains(s, other, ignoreCase);
    }

    public static String drop(String s, int n) {
        return StringsKt.drop(s, n);
    }

    public static String dropLast(String s, int n) {
        return StringsKt.dropLast(s, n);
    }

    public static boolean endsWith(String s, String suffix) {
        return StringsKt.endsWith(s, suffix, false);
    }

    public static boolean endsWith(String s, char c) {
        return StringsKt.endsWith(s, c, false);
    }

    public static boolean endsWithChar(String s, char c) {
        return StringsKt.endsWith(s, c, false);
    }

    public static boolean startsWithChar(String s, char c) {
        return StringsKt.startsWith(s, c, false);
    }

    /** True when s starts with prefix. */
    public static boolean isPrefixOf(String prefix, String s) {
        // The prefix comes first in the parameters, the reverse of startsWith below.
        return StringsKt.startsWith(s, prefix, false);
    }

    public static char firstChar(String s) {
        // Throws NoSuchElementException on empty text; leadingChar returns null in that case.
        return StringsKt.first(s);
    }

    public static Character leadingChar(String s) {
        return StringsKt.firstOrNull(s);
    }

    public static Character last(String s) {
        return StringsKt.lastOrNull(s);
    }

    public static Character lastOrNull(String s) {
        return StringsKt.lastOrNull(s);
    }

    public static char lastChar(StringBuilder sb) {
        // Reads a StringBuilder and throws on an empty one.
        return StringsKt.last(sb);
    }

    public static int lastIndex(String s) {
        // This is length minus one, so empty text gives -1.
        return StringsKt.getLastIndex(s);
    }

    /** indexOf with Kotlin's default mask: bit 2 resets startIndex to 0, bit 4 ignoreCase to false. */
    public static int indexOf(String s, String other, int startIndex, boolean ignoreCase, int mask) {
        // Example: mask 2 with startIndex 5 searches from 0. Mask 6 also forces a case-sensitive
        // search. Mask 0 keeps both arguments as given.
        return StringsKt.indexOf(s, other, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }

    public static int indexOf(String s, char c, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(s, c, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }

    public static int indexOfChar(String s, char c, int startIndex, boolean ignoreCase, int mask) {
        return indexOf(s, c, startIndex, ignoreCase, mask);
    }

    public static int indexOfString(String s, String other, int startIndex, boolean ignoreCase, int mask) {
        return indexOf(s, other, startIndex, ignoreCase, mask);
    }

    /** lastIndexOf(c, startIndex) with the default mask: bit 4 ignoreCase (always false here). */
    public static int lastIndexOf(String s, char c, int startIndex, int mask) {
        // With bit 2 set, the backward search starts at the last index, so it covers the whole
        // string. Case is matched exactly whatever the mask.
        return StringsKt.lastIndexOf(s, c, (mask & 2) != 0 ? StringsKt.getLastIndex(s) : startIndex, false);
    }

    public static boolean isBlank(String s) {
        return StringsKt.isBlank(s);
    }

    public static boolean isWhitespaceChar(char c) {
        return CharsKt.isWhitespace(c);
    }

    public static String prefix(String s, int n) {
        // Throws IllegalArgumentException for a negative n. An n past the length gives the whole
        // string. The next three methods do the same.
        return StringsKt.take(s, n);
    }

    public static String take(String s, int n) {
        return StringsKt.take(s, n);
    }

    public static String takeFirst(String s, int n) {
        return StringsKt.take(s, n);
    }

    public static String truncate(String s, int n) {
        return StringsKt.take(s, n);
    }

    public static String removePrefix(String s, String prefix) {
        return StringsKt.removePrefix(s, prefix);
    }

    public static String removeSuffix(String s, String suffix) {
        return StringsKt.removeSuffix(s, suffix);
    }

    public static CharSequence removeRange(String s, int start, int end) {
        // The end is exclusive, and the result is a CharSequence, not a String.
        return StringsKt.removeRange(s, start, end);
    }

    public static CharSequence replaceRange(IntRange range, String s, String replacement) {
        // The range comes before the string, and both ends of the range are replaced.
        return StringsKt.replaceRange(s, range, replacement);
    }

    /** replaceRange over a match's range as the Regex stand-ins hand it out (first..last inclusive). */
    public static CharSequence replaceRange(app.ranges.Progression range, String s, String replacement) {
        // Both Progression and IntRange include last, so the bounds carry over unchanged. Range
        // 1..2 over "abcd" with "X" gives "aXd".
        return StringsKt.replaceRange(s, new IntRange(range.first, range.last), replacement);
    }

    public static List<String> split(String s, char[] delimiters) {
        // Matching is case-sensitive, and limit 0 means no limit. Adjacent delimiters give empty
        // strings in the list.
        return StringsKt.split(s, delimiters, false, 0);
    }

    public static Sequence<String> splitLines(String s) {
        // The sequence is lazy and splits on \n, \r\n and \r.
        return StringsKt.lineSequence(s);
    }

    public static String stripChars(String s, char[] chars) {
        return StringsKt.trim(s, chars);
    }

    public static CharSequence subSequence(String s, int start, int end) {
        return s.subSequence(start, end);
    }

    public static String substringBefore(String s, char delimiter) {
        // Passing s as the missing-delimiter value returns the whole string when the delimiter is
        // absent.
        return StringsKt.substringBefore(s, delimiter, s);
    }

    public static CharSequence trim(String s) {
        // Returns a CharSequence; trimWhitespace below converts the same result to a String.
        return StringsKt.trim(s);
    }

    public static String trimEnd(String s) {
        return StringsKt.trimEnd(s).toString();
    }

    public static String trimWhitespace(String s) {
        return StringsKt.trim(s).toString();
    }

    // Compose group steps the same outlines hold.

    /** Ends the open group, starts the replace group key and reads its remembered slot. */
    public static Object nextGroupValue(Composer composer, boolean isNode, int key) {
        // The open group must end before the next starts so groups stay nested. Reading after
        // startReplaceGroup gives the new group's slot, which is Composer.Empty when nothing is
        // remembered there yet.
        composer.end(isNode);
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }

    public static Object endAndStartGroup(Composer composer, boolean isNode, int key) {
        // Both this and restartGroup below forward unchanged to nextGroupValue.
        return nextGroupValue(composer, isNode, key);
    }

    public static Object restartGroup(Composer composer, boolean isNode, int key) {
        return nextGroupValue(composer, isNode, key);
    }

    public static int mixStringHash(int acc, int multiplier, String value) {
        // Same forwarding step as combine.
        return combine(acc, multiplier, value);
    }

    /** The distinct characters of text, in order (StringsKt.toSet). */
    public static java.util.Set<Character> toCharSet(String text) {
        // Each character is kept at its first occurrence, so "abca" gives a, b, c.
        return StringsKt.toSet(text);
    }

    public static boolean startsWith(String s, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(s, prefix, ignoreCase);
    }

    /** The part of s that the range covers, both ends included (StringsKt.substring(String, IntRange)). */
    public static String substringInRange(app.ranges.Progression range, String s) {
        // last + 1 is needed because substring's end is exclusive. Range 1..3 over "hello" gives
        // "ell". Bounds outside the string throw StringIndexOutOfBoundsException.
        return s.substring(range.first, range.last + 1);
    }

    public static CharSequence trimStart(String s) {
        // The cast picks the CharSequence overload, so the result is a CharSequence and not a
        // String.
        return StringsKt.trimStart((CharSequence) s);
    }

    /** The first character; throws NoSuchElementException on empty text (StringsKt.first). */
    public static char first(String s) {
        // Same result as firstChar.
        return StringsKt.first(s);
    }
}
