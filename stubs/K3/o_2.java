// Stands in for kotlin.sequences.SequencesKt under R8-minified names; each member hands on to the real
// SequencesKt, with the results under the minified sequence classes.
package K3;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class o_2 {
    private o_2() {}

    /** asSequence(iterator) */
    public static a_2 W(Iterator iterator) {
        return new a_2(iterator);
    }

    /** count */
    public static int Y(kotlin.sequences.Sequence sequence) {
        return SequencesKt.count(sequence);
    }

    /** firstOrNull */
    public static Object c0(kotlin.sequences.Sequence sequence) {
        return SequencesKt.firstOrNull(sequence);
    }

    /** generateSequence(seed, nextFunction) */
    public static q_2 e0(Object seed, Function1 nextFunction) {
        return q_2.of(SequencesKt.generateSequence(seed, nextFunction));
    }

    /** lastOrNull */
    public static Object g0(kotlin.sequences.Sequence sequence) {
        return SequencesKt.lastOrNull(sequence);
    }

    /** map */
    public static y_2 h0(kotlin.sequences.Sequence sequence, Function1 transform) {
        return new y_2(sequence, transform);
    }

    /** mapNotNull */
    public static i_2 i0(kotlin.sequences.Sequence sequence, Function1 transform) {
        return new i_2(new y_2(sequence, transform), false, r_2.IS_NULL);
    }

    /** plus(sequence) */
    public static j j0(kotlin.sequences.Sequence sequence, kotlin.sequences.Sequence elements) {
        return new j(SequencesKt.sequenceOf(sequence, elements), r_2.h, u_2.l);
    }

    /** sortedWith */
    public static q_2 k0(kotlin.sequences.Sequence sequence, Comparator comparator) {
        return q_2.of(SequencesKt.sortedWith(sequence, comparator));
    }

    /** take */
    public static m_2 l0(kotlin.sequences.Sequence sequence, int n) {
        // The count is not checked here; a negative count throws only once the sequence is
        // iterated in this stub, unlike Kotlin, whose take throws IllegalArgumentException as soon
        // as it is called.
        return new m_2(sequence, n);
    }

    /** toCollection */
    public static Collection m0(kotlin.sequences.Sequence sequence, Collection destination) {
        return SequencesKt.toCollection(sequence, destination);
    }

    /** toList */
    public static List n0(kotlin.sequences.Sequence sequence) {
        return SequencesKt.toList(sequence);
    }

    /** toSet */
    public static Set o0(kotlin.sequences.Sequence sequence) {
        return SequencesKt.toSet(sequence);
    }
}
