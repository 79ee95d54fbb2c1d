/*
 * Lowercases a string with the root locale, as a one-argument function whose LOWERCASE instance
 * SyllableSorter uses to map its input.
 */
package app.lexicon.staging;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

public final class LowercaseMapper extends D3.j implements Function1 {
    public static final LowercaseMapper LOWERCASE = new LowercaseMapper(1, L3.q_2.class, "lowercase", "lowercase(Ljava/lang/String;)Ljava/lang/String;", 1);

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // Locale.ROOT keeps the result independent of the device locale.
        String lowerCase = str.toLowerCase(Locale.ROOT);
        return lowerCase;
    }

    public LowercaseMapper(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
