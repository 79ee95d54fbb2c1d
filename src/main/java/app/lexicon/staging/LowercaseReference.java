/*
 * Function object that lowercases a string with Locale.ROOT. It is shared as the single LOWERCASE
 * instance and describes itself as a reference to the Kotlin standard library lowercase function.
 * PinyinSpellingEngine maps its input syllables through it before it builds the syllables set.
 */
package app.lexicon.staging;

import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LowercaseReference extends FunctionReferenceImpl implements Function1 {
    public static final LowercaseReference LOWERCASE =
            new LowercaseReference(
                    1,
                    StringsKt.class,
                    "lowercase",
                    "lowercase(Ljava/lang/String;)Ljava/lang/String;",
                    1);

    @Override
    public Object invoke(Object p0) {
        String p0Check = (String) p0;
        // A null argument throws here, before any lowercasing.
        Intrinsics.checkNotNullParameter(p0Check, "p0");
        String result = p0Check.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(result, "toLowerCase(...)");
        return result;
    }

    public LowercaseReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
