/*
 * Shared one-argument function that strips inline markup from a string by handing it to
 * MarkdownUtils.stripInlineMarkup.
 */
package app.quicknote2;

import kotlin.jvm.internal.Intrinsics;
import app.collect.LocalFunctionOwner;
import app.collect.ReferenceBase;
import kotlin.jvm.functions.Function1;

public final class RenderTextFunction extends ReferenceBase implements Function1 {
    public static final RenderTextFunction INSTANCE = new RenderTextFunction(1, LocalFunctionOwner.class, "text", "render$text(Ljava/lang/String;)Ljava/lang/String;", 0);

    public RenderTextFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-String argument fails the cast and a null one fails the parameter check before any
        // stripping happens.
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "p0");
        return MarkdownUtils.stripInlineMarkup(str);
    }
}
