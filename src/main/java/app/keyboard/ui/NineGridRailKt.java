/*
 * Lays out the quick-symbol rail from three sizes and a commit callback. It derives the rail's
 * full and reduced widths, remembers a content lambda bound to the reduced width and the callback,
 * and hands both to a list-rendering call with a remembered list state. DefaultHints exposes the
 * punctuation pairs from PunctuationMap.
 */
package app.keyboard.ui;

import app.collect.Checks;
import app.keyboard.ui2.PunctuationMap;
import app.ui2.ComposeUtils;
import java.util.List;
import kotlin.jvm.functions.Function1;
import runtime.ComposeConstants;
import runtime.ComposeContext;
import runtime.RestartScope;

public abstract class NineGridRailKt {
    public static final List DefaultHints = PunctuationMap.punctuationPairs;

    public static final void QuickSymbolRail(float f, float f2, float f3, Function1 function1, ComposeContext composer, int i) {
        int i2;
        Checks.checkParam(function1, "onCommit");
        composer.startRestartGroup(1352192832);
        if ((i & 6) == 0) {
            i2 = (composer.changed(f) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changed(f2) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changed(f3) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer.changedInstance(function1) ? 2048 : 1024;
        }
        // Mask 1171 covers all four parameter slots plus bit 1. A result of 1170 means every
        // parameter was reported unchanged and bit 1 is clear.
        if ((i2 & 1171) == 1170 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Full width is three times f plus two times f3; the second width subtracts the gap f
            // - f2. Example: f 40, f2 30 and f3 8 give 136 and 126.
            float f4 = 3.0F * f + 2.0F * f3;
            float f5 = f4 - (f - f2);
            A.E_2 rememberListState = A.H_2.a(0, 0, composer, 3);
            composer.startReplaceGroup(580547484);
            // (i2 & 7168) == 2048 holds when the callback slot was marked changed, so either a new
            // callback or a new f5 rebuilds the content.
            boolean changed = (i2 & 7168) == 2048 | composer.changed(f5);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == ComposeConstants.EMPTY) {
                rememberedValue = new RailPanelContent(f5, function1, 0);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 content = (Function1) rememberedValue;
            composer.endGroup(false);
            u0.c_2.l(rememberListState, f4, f5, "nineGridQuickSymbolRail", null, 0.0F, content, composer, 3072, 48);
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Registers a PanelRenderer holding the same arguments so this group can be rerun with
            // them.
            endRestartGroup.updateScope = new PanelRenderer(f, f2, f3, function1, i, 0);
        }
    }
}
