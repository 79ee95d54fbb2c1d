/*
 * Draws up to three stacked two-colour fills on a canvas scope, positioned around the mic button.
 * The mic centre is worked out from the layout spec, and each layer uses it as one end of its
 * colour run. Each layer is painted only while its alpha value is positive, with that value as its
 * opacity. All drawing happens between a saved drawContext value and its restore in a finally
 * block.
 */
package app.keyboard.ui2;

import java.util.List;

import app.ui2.AppHelpersKt;

import kotlin.jvm.functions.Function1;

public final class GestureTrailDrawer implements Function1 {
    public final VoiceKeyboardLayoutSpec spec;
    public final long trailColor;
    public final R.Q0_2 alphaOuter;
    public final R.Q0_2 alphaMiddle;
    public final R.Q0_2 alphaInner;

    public GestureTrailDrawer(VoiceKeyboardLayoutSpec spec, long trailColor, R.Q0_2 alphaOuter, R.Q0_2 alphaMiddle,
            R.Q0_2 alphaInner) {
        this.spec = spec;
        this.trailColor = trailColor;
        this.alphaOuter = alphaOuter;
        this.alphaMiddle = alphaMiddle;
        this.alphaInner = alphaInner;
    }

    @Override
    public final Object invoke(Object obj) {
        long trailColor = this.trailColor;
        R.Q0_2 alphaOuter = this.alphaOuter;
        R.Q0_2 alphaMiddle = this.alphaMiddle;
        R.Q0_2 alphaInner = this.alphaInner;
        m0.d_2 drawScope = (m0.d_2) obj;
        D3.l_2.f(drawScope, "$this$Canvas");
        // Half the width, so the mic centre sits on the horizontal middle.
        float centerX = j0.f_2.d(drawScope.h()) / 2.0F;
        VoiceKeyboardLayoutSpec spec = this.spec;
        float topShellHeight = spec.topShellHeight;
        // Sum of everything stacked above the mic: with gaps of 8, 4 and 12, a 40 shell and a 36
        // bar it is 100, and with a 72 mic diameter the centre lands at 100 + 36 = 136 before
        // drawScope.Q is applied.
        float aboveMic = spec.topOuterGap + topShellHeight + spec.candidateTopGap + spec.candidateBarHeight
                + spec.candidateMicGap;
        // Center of the mic button, in pixels.
        long micCenter = AppHelpersKt.packFloatPair(centerX, drawScope.Q(spec.micTouchDiameter / 2 + aboveMic));
        float width = j0.f_2.d(drawScope.h());
        float height = j0.f_2.b(drawScope.h());
        B1.w_2 drawContext = drawScope.b0();
        // The value from drawContext.u() is saved before drawing and handed to c1.a_2.v in
        // finally, so it is put back even when a layer throws; the s(0, 0, width, height, 1) call
        // then applies to all three layers.
        long previousSize = drawContext.u();
        drawContext.j().c();
        try {
            ((f2.i_2) drawContext.e).s(0.0F, 0.0F, width, height, 1);
            o3.n_2 defaultLocal = VoiceInputComposables.defaultLocal;
            float outerAlpha = ((Number) alphaOuter.getValue()).floatValue();
            // First layer: trailColor fading to its transparent form, between 0 and the mic
            // centre's d component.
            if (outerAlpha > 0.0F) {
                k0.t_2[] colors = new k0.t_2[2];
                colors[0] = new k0.t_2(trailColor);
                long transparent = k0.t_2.b(0.0F, trailColor);
                colors[1] = new k0.t_2(transparent);
                m0.d_2.c0(drawScope, androidx.lifecycle.U_2.m(p3.o_2.j0(colors), 0.0F, j0.c_2.d(micCenter)), 0L, 0L,
                        ((Number) alphaOuter.getValue()).floatValue(), null, 118);
            }
            // Second layer reverses the fade, transparent to a fixed colour, from the mic centre
            // to the width.
            if (((Number) alphaMiddle.getValue()).floatValue() > 0.0F) {
                k0.t_2[] colors = new k0.t_2[2];
                long color = graphics.J_2.d(4281306367L);
                long transparent = k0.t_2.b(0.0F, color);
                colors[0] = new k0.t_2(transparent);
                colors[1] = new k0.t_2(color);
                m0.d_2.c0(drawScope, androidx.lifecycle.U_2.m(p3.o_2.j0(colors), j0.c_2.d(micCenter),
                        j0.f_2.d(drawScope.h())), 0L, 0L, ((Number) alphaMiddle.getValue()).floatValue(), null, 118);
            }
            if (((Number) alphaInner.getValue()).floatValue() > 0.0F) {
                k0.t_2[] colors = new k0.t_2[2];
                long color = graphics.J_2.d(4293086808L);
                long transparent = k0.t_2.b(0.0F, color);
                colors[0] = new k0.t_2(transparent);
                colors[1] = new k0.t_2(color);
                List colorList = p3.o_2.j0(colors);
                // Third layer runs along x = 0 from the mic centre's y down to the full height,
                // covering the area below the mic.
                float startY = j0.c_2.e(micCenter);
                float endY = j0.f_2.b(drawScope.h());
                long start = AppHelpersKt.packFloatPair(0.0F, startY);
                long end = AppHelpersKt.packFloatPair(0.0F, endY);
                m0.d_2.c0(drawScope, new graphics.C_2(colorList, start, end, 0), 0L, 0L,
                        ((Number) alphaInner.getValue()).floatValue(), null, 118);
            }
        } finally {
            c1.a_2.v(drawContext, previousSize);
        }
        return kotlin.Unit.INSTANCE;
    }
}
