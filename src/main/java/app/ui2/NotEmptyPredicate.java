/*
 * Function reference object that tests whether a string has at least one character; NOT_EMPTY is
 * the shared instance.
 */
package app.ui2;


import strings.StringUtils;
import kotlin.jvm.internal.Intrinsics;
import app.collect.ReferenceBase;
import kotlin.jvm.functions.Function1;

public final class NotEmptyPredicate extends ReferenceBase implements Function1 {
    public static final NotEmptyPredicate NOT_EMPTY = new NotEmptyPredicate(1, StringUtils.class, "isNotEmpty", "isNotEmpty(Ljava/lang/CharSequence;)Z", 1);

    @Override
    public final Object invoke(Object obj) {
        String p0 = (String) obj;
        Intrinsics.checkNotNullParameter(p0, "p0");
        // A null argument throws from the null check, and an all-space string such as " " has
        // length 1, so it gives true.
        return Boolean.valueOf(p0.length() > 0);
    }

    public NotEmptyPredicate(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
