/*
 * A Function1 that, on each invoke, writes values derived from $progress, $elevation and the press
 * settings into a graphics.L and returns Unit.
 */
package app.keyboard.ui2;

import kotlin.jvm.functions.Function1;

public final class KeyPressLayerBlock implements Function1 {
    public final boolean $pressOffset;
    public final float $pressDepth;
    public final float $pressLift;
    public final t.b_2 $elevation;
    public final R.Q0_2 $progress;

    public KeyPressLayerBlock(boolean pressOffset, float pressDepth, float pressLift, t.b_2 elevation, R.Q0_2 progress) {
        this.$pressOffset = pressOffset;
        this.$pressDepth = pressDepth;
        this.$pressLift = pressLift;
        this.$elevation = elevation;
        this.$progress = progress;
    }

    @Override
    public final Object invoke(Object obj) {
        graphics.L graphicsLayer = (graphics.L) obj;
        // The second coordinate is 0.375 when $pressOffset is true and 0.5 otherwise.
        graphicsLayer.o(graphics.J_2.i(0.5F, this.$pressOffset ? 0.375F : 0.5F));
        R.Q0_2 progress = this.$progress;
        graphicsLayer.a(((Number) progress.getValue()).floatValue());
        float depth = -this.$pressDepth;
        // At progress 0 the p and q values are -pressDepth and -pressLift. Both shrink linearly to
        // 0 as progress reaches 1.
        graphicsLayer.p((1.0F - ((Number) progress.getValue()).floatValue()) * depth);
        float lift = -this.$pressLift;
        graphicsLayer.q((1.0F - ((Number) progress.getValue()).floatValue()) * lift);
        // scale runs from 0.72 at progress 0 to 1.0 at progress 1. An elevation value of 1 cuts it
        // by 4%, giving 0.96 at full progress, and the same result is copied into f.
        float scale = ((Number) progress.getValue()).floatValue() * 0.28F + 0.72F;
        graphicsLayer.e((1.0F - ((Number) this.$elevation.d()).floatValue() * 0.04F) * scale);
        graphicsLayer.f(graphicsLayer.e);
        return kotlin.Unit.INSTANCE;
    }
}
