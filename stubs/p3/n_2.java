// Stands in for kotlin.collections.CollectionsKt (the _Collections part) under R8-minified names; each
// member hands on to the real CollectionsKt. Pairs come out as o3.i_2, indexed values as p3.z_2.
package p3;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class n_2 {
    private n_2() {}

    /** asSequence */
    public static K3.q_2 A0(Iterable iterable) {
        return K3.q_2.of(CollectionsKt.asSequence(iterable));
    }

    /** contains */
    public static boolean C0(Iterable iterable, Object element) {
        return CollectionsKt.contains(iterable, element);
    }

    /** distinct */
    public static List D0(Iterable iterable) {
        return CollectionsKt.distinct(iterable);
    }

    /** drop */
    public static List E0(Iterable iterable, int n) {
        return CollectionsKt.drop(iterable, n);
    }

    /** dropLast(1): R8 dropped the argument every caller gives as 1 */
    public static List F0(List list) {
        return CollectionsKt.dropLast(list, 1);
    }

    /** first(List) */
    public static Object I0(List list) {
        return CollectionsKt.first(list);
    }

    /** firstOrNull(Iterable): its callers hand it empty sets and take null (QuickNoteService, ComposingController) */
    public static Object J0(Iterable iterable) {
        return CollectionsKt.firstOrNull(iterable);
    }

    /** firstOrNull */
    public static Object K0(Iterable iterable) {
        return iterable instanceof List ? CollectionsKt.firstOrNull((List) iterable) : CollectionsKt.firstOrNull(iterable);
    }

    /** getOrNull(list, index) */
    public static Object L0(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** joinToString$default: mask bits 1 separator, 2 prefix, 4 postfix, 8 limit, 16 truncated, 32 transform. */
    public static String P0(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix,
                            Function1 transform, int mask) {
        // Mask bits 8 and 16 change nothing here, since the stub takes no limit or truncated
        // argument: the limit is always -1 and the mark always "...", which are Kotlin's defaults.
        return CollectionsKt.joinToString(iterable,
                (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix,
                -1, "...",
                (mask & 32) != 0 ? null : transform);
    }

    /** last */
    public static Object Q0(Iterable iterable) {
        return iterable instanceof List ? CollectionsKt.last((List) iterable) : CollectionsKt.last(iterable);
    }

    /** lastOrNull */
    public static Object R0(Iterable iterable) {
        return iterable instanceof List ? CollectionsKt.lastOrNull((List) iterable) : CollectionsKt.lastOrNull(iterable);
    }

    /** maxOrNull */
    public static Comparable S0(Iterable iterable) {
        return maxOrNull((Iterable<Comparable>) iterable);
    }

    private static <T extends Comparable<? super T>> T maxOrNull(Iterable<T> iterable) {
        return CollectionsKt.maxOrNull(iterable);
    }

    /** minWithOrNull */
    public static Object U0(Iterable iterable, Comparator comparator) {
        return CollectionsKt.minWithOrNull(iterable, comparator);
    }

    /** minus(element) */
    public static List V0(Iterable iterable, Object element) {
        return CollectionsKt.minus(iterable, element);
    }

    /** plus(elements) */
    public static List W0(Iterable iterable, Iterable elements) {
        return iterable instanceof Collection
                ? CollectionsKt.plus((Collection) iterable, elements)
                : CollectionsKt.plus(iterable, elements);
    }

    /** plus on a collection, typed as what it makes (the decompiled callers keep it as an ArrayList). */
    public static ArrayList W0(Collection collection, Iterable elements) {
        return (ArrayList) CollectionsKt.plus(collection, elements);
    }

    /** plus(element), typed as what it makes (an ArrayList, as the decompiled callers keep it). */
    public static ArrayList X0(Iterable iterable, Object element) {
        return (ArrayList) (iterable instanceof Collection
                ? CollectionsKt.plus((Collection) iterable, element)
                : CollectionsKt.plus(iterable, element));
    }

    /** reversed */
    public static List Y0(Iterable iterable) {
        return CollectionsKt.reversed(iterable);
    }

    /** singleOrNull(Iterable) */
    public static Object Z0(Iterable iterable) {
        return CollectionsKt.singleOrNull(iterable);
    }

    /** singleOrNull(List) */
    public static Object a1(List list) {
        return CollectionsKt.singleOrNull(list);
    }

    /** slice */
    public static List b1(List list, Iterable<Integer> indices) {
        return CollectionsKt.slice(list, indices);
    }

    /** sorted */
    public static List c1(Iterable iterable) {
        return CollectionsKt.sorted(iterable);
    }

    /** sortedWith */
    public static List d1(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    /** take */
    public static List e1(Iterable iterable, int n) {
        return CollectionsKt.take(iterable, n);
    }

    /** takeLast(list, n) */
    public static List f1(int n, List list) {
        return CollectionsKt.takeLast(list, n);
    }

    /** toList */
    public static List i1(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    /** toLongArray */
    public static long[] j1(Collection collection) {
        return CollectionsKt.toLongArray(collection);
    }

    /** toMutableList */
    public static ArrayList k1(Iterable iterable) {
        return iterable instanceof Collection
                ? (ArrayList) CollectionsKt.toMutableList((Collection) iterable)
                : (ArrayList) CollectionsKt.toMutableList(iterable);
    }

    /** toSet */
    public static Set n1(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }

    /** withIndex */
    public static K3.s_2 o1(Iterable iterable) {
        return new K3.s_2(iterable);
    }

    /** zip: pairs as o3.i_2 */
    public static ArrayList p1(Iterable first, Iterable second) {
        ArrayList result = new ArrayList();
        Iterator a = first.iterator();
        Iterator b = second.iterator();
        while (a.hasNext() && b.hasNext()) {
            result.add(new o3.i_2(a.next(), b.next()));
        }
        return result;
    }

    /** zipWithNext: pairs as o3.i_2 */
    public static List q1(Iterable iterable) {
        ArrayList result = new ArrayList();
        for (Object pair : CollectionsKt.zipWithNext(iterable)) {
            kotlin.Pair real = (kotlin.Pair) pair;
            result.add(new o3.i_2(real.getFirst(), real.getSecond()));
        }
        return result;
    }
}
