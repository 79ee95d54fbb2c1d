/*
 * Canvas draw callback for recording levels read from the levels state's bars. When active, it
 * draws one base strip and, on top, a second strip scaled by a single level. Otherwise it draws a
 * row of fixed-pitch bars sized by the most recent levels. failed forces every level to 0.
 */
package app.quicknote2;

import androidx.compose.runtime.MutableState;
import app.ui2.AppHelpersKt;
import app.ui2.ComposeHelpers;
import app.ui2.SharedHelpersKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

    public final class WaveformDrawer implements Function1 {

        public final boolean failed;
        public final boolean active;
        public final MutableState<QuickNoteLevels> levels;
        public final long inactiveColor;
        public final long activeColor;

        public WaveformDrawer(MutableState<QuickNoteLevels> levels, boolean active, long activeColor, boolean failed, long inactiveColor) {
            this.levels = levels;
            this.active = active;
            this.activeColor = activeColor;
            this.failed = failed;
            this.inactiveColor = inactiveColor;
        }

        @Override
        public final Object invoke(Object obj) {
            m0.d_2 drawscope = (m0.d_2)obj;

            Intrinsics.checkNotNullParameter(drawscope, "$this$Canvas");
            List list = levels.getValue().bars;
            // f is half of b(h()), and each shape is placed at f minus half its thickness so that
            // it is centred on f.
            float f = j0.f_2.b(drawscope.h()) / 2;

            if (active) {
                // Single rounded track with a progress bar on top
                float f5 = drawscope.Q(4);
                float half = f5 / 2;
                float top = f - half;
                m0.d_2.p0(
                        drawscope,
                        this.activeColor,
                        AppHelpersKt.packFloatPair(0.0F, top),
                        ComposeHelpers.packFloats(j0.f_2.d(drawscope.h()), f5),
                        SharedHelpersKt.packFloats(half, half),
                        null, 240);

                float f1;
                Float float1;
                // When failed is set, or when R0 yields null for the list, the level is 0 and only
                // the base strip is drawn.
                if (!failed && (float1 = (Float) p3.n_2.R0(list)) != null) {
                    f1 = float1;
                } else {
                    f1 = 0.0F;
                }

                // The second strip's length is d(h()) times the level, so a level of 0.5 covers
                // half the base strip.
                if (f1 > 0.0F) {
                    m0.d_2.p0(
                            drawscope,
                            inactiveColor,
                            AppHelpersKt.packFloatPair(0.0F, top),
                            ComposeHelpers.packFloats(j0.f_2.d(drawscope.h()) * f1, f5),
                            SharedHelpersKt.packFloats(half, half),
                            null, 240);
                }
            } else {
                // As many bars as fit, showing the most recent levels
                float f1 = drawscope.Q(2);
                float f2 = drawscope.Q((float) 2.5);
                float f4 = drawscope.Q(2) + f2;
                // The bar pitch is Q(2) + Q(2.5), and the count is d(h()) divided by the pitch,
                // truncated but never below 1. Example: with a pitch of 4.5, a d value of 100
                // gives 22 bars.
                int i = (int)(j0.f_2.d(drawscope.h()) / f4);
                if (i < 1){
                    i = 1;
                }

                for(int i10 = 0; i10 < i; ++i10) {
                    // Bars are filled from the end of the list. With 3 levels and 5 bars, the
                    // indices run from -2 to 2, so the first two bars get level 0 and the last
                    // three show all three levels.
                    int index = list.size() - i + i10;
                    float f5;
                    if (!failed && index >= 0) {
                        f5 = ((Number)list.get(index)).floatValue();
                    } else {
                        f5 = 0.0F;
                    }

                    // A bar's extent is never below Q(2), so a zero level still draws a stub.
                    float max = Math.max(f1, j0.f_2.b(drawscope.h()) * f5);
                    // Zero-level bars, which include every bar when failed, use activeColor; all
                    // other bars use inactiveColor.
                    long j = f5 == 0.0F ? activeColor : inactiveColor;
                    m0.d_2.p0(
                            drawscope,
                            j,
                            AppHelpersKt.packFloatPair(i10 * f4, f - max / 2),
                            ComposeHelpers.packFloats(f2, max),
                            SharedHelpersKt.packFloats(f2 / 2, f2 / 2),
                            null, 240);
                }
            }
            return Unit.INSTANCE;
        }

    }
