package lambdas;

import kotlin.jvm.functions.Function1;

/**
 * Shared one-argument lambdas, picked by kind. Kind 27 keeps regular files (a model directory's size
 * sums them); kind 28 formats a byte as two lowercase hex digits.
 */
public final class SharedLambda implements Function1<Object, Object> {
    public final int kind;

    public SharedLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 18:
                // Json { } of the stored proper-noun candidates: unknown keys are skipped.
                ((c4.i_2) value).c = true;
                return kotlin.Unit.INSTANCE;
            case 27:
                return Boolean.valueOf(((java.io.File) value).isFile());
            case 28:
                return String.format("%02x", (Byte) value);
            default:
                throw new IllegalStateException("SharedLambda kind " + this.kind);
        }
    }
}
