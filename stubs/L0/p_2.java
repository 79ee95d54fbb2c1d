// Stands in for compose-ui's MultiParagraphIntrinsics width lambdas (minified; R8 merged MultiParagraphIntrinsics into
// the class that creates them): kind 0 = minIntrinsicWidth, 1 = maxIntrinsicWidth, each the widest of the paragraphs'
// own (the L0.r_2 list that the owner keeps in its public field output, set before the lazy value is read).
package L0;

import java.util.List;

public final class p_2 implements kotlin.jvm.functions.Function0<Float> {
    private final Object owner;
    private final int kind;

    public p_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Float invoke() {
        List<?> paragraphs;
        try {
            paragraphs = (List<?>) owner.getClass().getField("output").get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        float widest = 0f;
        for (Object info : paragraphs) {
            s_2 intrinsics = ((r_2) info).a;
            widest = Math.max(widest, kind == 0 ? intrinsics.c() : intrinsics.a());
        }
        return widest;
    }
}
