/*
 * Function reference object that passes a string to StringUtils.trim and returns the result as a
 * String; TRIM is the shared instance.
 */
package app.ui2;


import strings.StringUtils;
import kotlin.jvm.internal.Intrinsics;
import app.collect.ReferenceBase;
import kotlin.jvm.functions.Function1;

public final class TrimFunction extends ReferenceBase implements Function1 {
    public static final TrimFunction TRIM = new TrimFunction(1, StringUtils.class, "trim", "trim(Ljava/lang/String;)Ljava/lang/String;", 1);

    @Override
    public final Object invoke(Object obj) {
        String p0 = (String) obj;
        Intrinsics.checkNotNullParameter(p0, "p0");
        // A null argument throws from the null check before StringUtils.trim is reached.
        return StringUtils.trim(p0).toString();
    }

    public TrimFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
