/*
 * Composable lambda that passes an ExportFlowState and a content value to one of two helpers
 * chosen by kind: 0 renders ExportPrompt, and any other value renders ExportSuccess.
 */
package app.backup;

import app.ui2.AppHelpersKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SectionContentLambda implements Function2 {
    public final int kind;
    public final ExportFlowState state;
    public final C3.a_2 content;
    public final int changedFlags;

    public SectionContentLambda(
            ExportFlowState state,
            C3.a_2 content,
            int changedFlags, int kind) {
        this.state = state;
        this.content = content;
        this.changedFlags = changedFlags;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        switch (kind) {
            case 0: {
                // In both branches, bit 1 is ORed into the stored flags and the result is passed
                // through updateChangedFlags before the call.
                int e0 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                AppHelpersKt.ExportPrompt(state, content, composer, e0);
                return Unit.INSTANCE;
            }
            default: {
                int e0 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                AppHelpersKt.ExportSuccess(state, content, composer, e0);
                return Unit.INSTANCE;
            }
        }
    }
}
