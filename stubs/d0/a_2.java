// Stand-in for androidx.compose.ui.ComposedModifierKt (composed, materializeModifier); R8 also keeps two side alignments here.
package d0;


import kotlin.jvm.functions.Function3;

public final class a_2 {
    /** Start side, vertically centred (the left item of a box). */
    public static final i_2 c = b_2.g;
    /** End side, vertically centred (the right item of a box). */
    public static final i_2 d = b_2.i;

    private a_2() {
    }

    /** Modifier.composed: an element whose modifier is made by factory (Modifier, Composer, changed) when materialized. */
    public static q_2 b(androidx.compose.ui.Modifier modifier, Function3 factory) {
        return modifier.h(new Composed(factory));
    }

    /** materializeModifier: replaces each composed element by what its factory makes in this composition. */
    public static q_2 d(Object composer, androidx.compose.ui.Modifier modifier) {
        boolean any = false;
        for (androidx.compose.ui.Modifier e : modifier.elements()) {
            if (e instanceof Composed) {
                any = true;
                break;
            }
        }
        if (!any) {
            return n_2.a.h(modifier);
        }
        q_2 result = n_2.a;
        for (androidx.compose.ui.Modifier e : modifier.elements()) {
            if (e instanceof Composed) {
                androidx.compose.ui.Modifier made = (androidx.compose.ui.Modifier) ((Composed) e).factory.invoke(n_2.a, composer, 0);
                result = result.h(d(composer, made));
            } else {
                result = result.h(e);
            }
        }
        return result;
    }

    /** A composed modifier element waiting for its composition. */
    public static final class Composed implements q_2 {
        public final Function3 factory;

        Composed(Function3 factory) {
            this.factory = factory;
        }
    }
}
