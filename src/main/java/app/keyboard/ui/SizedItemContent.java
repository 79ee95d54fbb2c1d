/*
 * Draws a single spacer item whose modifier is built from the stored size, with a semantics block
 * from a CallbackDispatcher attached. When the changed flags allow skipping, it calls S() instead
 * of drawing.
 */
package app.keyboard.ui;

import app.asr.CallbackDispatcher;
import app.collect.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SizedItemContent implements Function3 {
    public final float size;

    public SizedItemContent(float size) {
        this.size = size;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        B.ItemScope item = (B.ItemScope) obj;
        R.Composer composer = (R.Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.f(item, "$this$item");
        // Drawing is skipped only when bits 0 and 4 of the flags read 0 and 1 and E() returns
        // true. For example, flags 16 mask to 16 and may skip, while 17 masks to 17 and always
        // draws.
        if ((intValue & 17) != 16 || !composer.E()) {
            d0.Modifier sizedModifier = androidx.compose.foundation.layout.c_2.e(d0.ModifierCompanion.INSTANCE, this.size);
            composer.Y(516388669);
            Object semanticsBlock = composer.O();
            // The CallbackDispatcher is built and passed to i0 only when O() yields the EMPTY
            // marker; otherwise the object returned by O() is used as is.
            if (semanticsBlock == R.ComposerCompanion.EMPTY) {
                semanticsBlock = new CallbackDispatcher(12);
                composer.i0(semanticsBlock);
            }
            Function1 function1 = (Function1) semanticsBlock;
            composer.q(false);
            z.SpacerLayout.spacer(composer, J0.SemanticsHelpers.applySemantics(sizedModifier, function1));
        } else {
            composer.S();
        }
        return kotlin.Unit.INSTANCE;
    }
}
