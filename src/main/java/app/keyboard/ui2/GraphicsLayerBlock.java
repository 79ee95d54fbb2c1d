/*
 * A Function1 whose invoke takes a graphics.L, writes the current value of $progress into it in
 * the way $variant selects, and returns Unit.
 */
package app.keyboard.ui2;

import kotlin.jvm.functions.Function1;

public final class GraphicsLayerBlock implements Function1 {
    // Selects which layer transformation this instance applies
    public final int $variant;
    public final R.Q0_2 $progress;

    public GraphicsLayerBlock(R.Q0_2 progress, int variant) {
        this.$variant = variant;
        this.$progress = progress;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Progress is read through getValue on every invoke, so each call uses the latest value.
        R.Q0_2 progress = this.$progress;
        int variant = this.$variant;
        graphics.L graphicsLayer = (graphics.L) obj;
        // Variant 0 passes 1 + 0.1 × progress to e and then copies the field e into f, so progress
        // 0.5 gives 1.05 for both. Variants 1, 2 and 3, and any other value, all pass the raw
        // progress to a.
        switch (variant) {
            case 0:
                graphicsLayer.e(((Number) progress.getValue()).floatValue() * 0.1F + 1.0F);
                graphicsLayer.f(graphicsLayer.e);
                return unit;
            case 1:
                {
                    o3.n_2 defaultLocal = VoiceInputComposables.defaultLocal;
                    graphicsLayer.a(((Number) progress.getValue()).floatValue());
                    return unit;
                }
            case 2:
                graphicsLayer.a(((Number) progress.getValue()).floatValue());
                return unit;
            case 3:
                graphicsLayer.a(((Number) progress.getValue()).floatValue());
                return unit;
            default:
                graphicsLayer.a(((Number) progress.getValue()).floatValue());
                return unit;
        }
    }
}
