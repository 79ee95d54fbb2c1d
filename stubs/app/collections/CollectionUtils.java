// Stand-in for kotlin.collections.CollectionsKt (collection extension functions), under the name the app files use.
package app.collections;

import java.util.*;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static kotlin.sequences.Sequence asSequence(Iterable iterable) {
        return CollectionsKt.asSequence(iterable);
    }

    public static double average(Iterable numbers) {
        double sum = 0.0;
        int count = 0;
        for (Object n : numbers) {
            sum += ((Number) n).doubleValue();
            count++;
        }
        return count == 0 ? Double.NaN : sum / count;
    }

    public static boolean contains(Iterable iterable, Object element) {
        return CollectionsKt.contains(iterable, element);
    }

    /**
     * The kind argument is ignored: every call makes the same copy through CollectionsKt.toList,
     * whatever kind is passed.
     */
    public static List copyList(int kind, Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static List distinct(Iterable iterable) {
        return CollectionsKt.distinct(iterable);
    }

    /**
     * The count is fixed at 1, unlike Kotlin's dropLast, which takes how many elements to drop:
     * here only the last element is left out, and an empty list gives an empty list.
     */
    public static List dropLast(List list) {
        return CollectionsKt.dropLast(list, 1);
    }

    public static Object first(List list) {
        return CollectionsKt.first(list);
    }

    public static Object firstOrNull(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static Object getOrNull(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return CollectionsKt.joinToString(iterable, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }

    public static String joinToString(Iterable iterable) {
        return CollectionsKt.joinToString(iterable, ", ", "", "", -1, "...", null);
    }

    public static String joinToText(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return CollectionsKt.joinToString(iterable, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }

    public static Object last(List list) {
        return CollectionsKt.last(list);
    }

    public static Object lastOrNull(List list) {
        return CollectionsKt.lastOrNull(list);
    }

    public static ArrayList plus(Iterable a, Iterable b) {
        return (ArrayList) CollectionsKt.plus(a, b);
    }

    public static ArrayList plus(Collection a, Iterable b) {
        return (ArrayList) CollectionsKt.plus(a, b);
    }

    public static ArrayList plus(Collection a, Object element) {
        return (ArrayList) CollectionsKt.plus(a, element);
    }

    public static ArrayList plusAll(Iterable a, Iterable b) {
        return (ArrayList) CollectionsKt.plus(a, b);
    }

    public static List snapshot(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static List sorted(Iterable iterable) {
        return CollectionsKt.sorted(iterable);
    }

    public static List sorted(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static List sortedWith(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static List takeFirst(Iterable iterable, int n) {
        return CollectionsKt.take(iterable, n);
    }

    public static List toList(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static ArrayList toMutableList(Collection collection) {
        return (ArrayList) CollectionsKt.toMutableList(collection);
    }

    public static Set toSet(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }

    public static Set union(Iterable a, Iterable b) {
        return CollectionsKt.union(a, b);
    }

    public static List zip(Iterable a, Iterable b) {
        return CollectionsKt.zip(a, b);
    }

    /**
     * The app's own step merged in under this name (LayoutLinesCoroutine): the lines of a note's data, the
     * current Markdown's first, then each record's, which the note's spelling terms are looked up in.
     */
    public static java.util.ArrayList relevantLines(List records, String currentMarkdown) {
        // Each record is cast to String, so a record of any other type throws ClassCastException;
        // StringsKt.lines splits on \r\n, \n and \r and keeps empty lines, so an empty Markdown
        // still adds one empty line.
        java.util.ArrayList lines = new java.util.ArrayList();
        lines.addAll(kotlin.text.StringsKt.lines(currentMarkdown));
        for (Object record : records) {
            lines.addAll(kotlin.text.StringsKt.lines((String) record));
        }
        return lines;
    }
}
