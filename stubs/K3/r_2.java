// Stands in for the identity selector of kotlin.sequences.SequencesKt.distinct (r_2.h) and, merged with it,
// the is-null test of filterNotNull.
package K3;

public final class r_2 implements kotlin.jvm.functions.Function1<Object, Object> {
    public static final r_2 h = new r_2(0);

    /** The is-null test of kotlin.sequences.SequencesKt.filterNotNull (merged with the identity). */
    public static final r_2 IS_NULL = new r_2(1);

    private final int kind;

    private r_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return kind == 0 ? value : Boolean.valueOf(value == null);
    }
}
