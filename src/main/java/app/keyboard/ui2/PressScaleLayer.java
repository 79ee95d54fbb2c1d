/*
 * Graphics-layer block that turns the current press progress into a factor 1 - progress * k, where
 * k is 0.02 or 0.04 depending on the variant. It passes that factor to layer.e(...) and then
 * passes the field layer.e on to layer.f(...). The progress is read through $pressProgress.d() on
 * every invoke and is not cached.
 */
package app.keyboard.ui2;

import kotlin.jvm.functions.Function1;

/** Shrinks the layer slightly in proportion to the press progress. */
public final class PressScaleLayer implements Function1 {
    public final t.b_2 $pressProgress;
    /**
     * Variants 1, 4, 6 and 7 use 0.04; variants 0, 2, 3, 5 and 8, and any other value, use 0.02.
     */
    public final int variant;

    public PressScaleLayer(t.b_2 pressProgress, int variant) {
        this.variant = variant;
        this.$pressProgress = pressProgress;
    }

    @Override
    public final Object invoke(Object $this$graphicsLayer) {
        graphics.L layer = (graphics.L) $this$graphicsLayer;
        switch (variant) {
            case 0:
                D3.l_2.f(layer, "$this$graphicsLayer");
                // With progress 0 the factor is 1.0, with 0.5 it is 0.99, and with 1 it is 0.98;
                // the 0.04 branches give 0.98 and 0.96 for the last two inputs.
                layer.e(1.0F - ((Number) this.$pressProgress.d()).floatValue() * 0.02F);
                // Runs after layer.e(...), so it reads the field layer.e as that call leaves it.
                layer.f(layer.e);
                return kotlin.Unit.INSTANCE;
            case 1:
                D3.l_2.f(layer, "$this$graphicsLayer");
                layer.e(1.0F - ((Number) this.$pressProgress.d()).floatValue() * 0.04F);
                layer.f(layer.e);
                return kotlin.Unit.INSTANCE;
            case 2:
                D3.l_2.f(layer, "$this$graphicsLayer");
                layer.e(1.0F - ((Number) this.$pressProgress.d()).floatValue() * 0.02F);
                layer.f(layer.e);
                return kotlin.Unit.INSTANCE;
            case 3:
                D3.l_2.f(layer, "$this$graphicsLayer");
                layer.e(1.0F - ((Number) this.$pressProgress.d()).floatValue() * 0.02F);
                layer.f(layer.e);
                return kotlin.Unit.INSTANCE;
            case 4:
                D3.l_2.f(layer, "$this$graphicsLayer");
                layer.e(1.0F - ((Number) this.$pressProgress.d()).floatValue() * 0.04F);
                layer.f(layer.e);
                return kotlin.Unit.INSTANCE;
            case 5:
                D3.l_2.f(layer, "$this$graphicsLayer");
                layer.e(1.0F - ((Number) this.$pressProgress.d()).floatValue() * 0.02F);
                layer.f(layer.e);
                return kotlin.Unit.INSTANCE;
            case 6:
                D3.l_2.f(layer, "$this$graphicsLayer");
                layer.e(1.0F - ((Number) this.$pressProgress.d()).floatValue() * 0.04F);
                layer.f(layer.e);
                return kotlin.Unit.INSTANCE;
            case 7:
                D3.l_2.f(layer, "$this$graphicsLayer");
                layer.e(1.0F - ((Number) this.$pressProgress.d()).floatValue() * 0.04F);
                layer.f(layer.e);
                return kotlin.Unit.INSTANCE;
            case 8:
                D3.l_2.f(layer, "$this$graphicsLayer");
                layer.e(1.0F - ((Number) this.$pressProgress.d()).floatValue() * 0.02F);
                layer.f(layer.e);
                return kotlin.Unit.INSTANCE;
            // Covers variant 9 and up, and any negative variant.
            default:
                D3.l_2.f(layer, "$this$graphicsLayer");
                layer.e(1.0F - ((Number) this.$pressProgress.d()).floatValue() * 0.02F);
                layer.f(layer.e);
                return kotlin.Unit.INSTANCE;
        }
    }
}
