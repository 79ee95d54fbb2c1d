package app.lexicon.staging;

import kotlin.jvm.functions.Function1;

/**
 * Keeps a repair variant of the raw input that differs from it and stays within the engine's
 * code length (40 letters, RimeEngine.codeLengthRange).
 */
public final class RawLengthFilter implements Function1 {
    public final String raw;
    public final int kind;

    public RawLengthFilter(String raw, int kind) {
        this.raw = raw;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        String variant = (String) obj;
        return !variant.equals(this.raw) && variant.length() <= 40;
    }
}
