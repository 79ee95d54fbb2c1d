/*
 * Function object that lowercases a string with Locale.ROOT. It is shared as the single
 * LOWERCASE_ADAPTER instance, and its reference metadata names the Kotlin standard library
 * lowercase function. PinyinSpellingEngine maps syllables through it before it builds
 * vowelLessSyllables.
 */
package app.lexicon.staging;

import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LowercaseAdapter extends FunctionReferenceImpl implements Function1 {
    public static final LowercaseAdapter LOWERCASE_ADAPTER = new LowercaseAdapter(
            1,
            StringsKt.class,
            "lowercase",
            "lowercase(Ljava/lang/String;)Ljava/lang/String;",
            1
    );

    @Override
    public Object invoke(Object param) {
        String str = (String) param;
        Intrinsics.checkNotNullParameter(str, "p0");
        // Locale.ROOT makes the result independent of the device locale.
        String result = str.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(result, "toLowerCase(...)");
        return result;
    }

    public LowercaseAdapter(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
