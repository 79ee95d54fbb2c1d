/*
 * Re-runs one of two chip composables with the captured text, flag and content callback: kind 0
 * calls ComposeUtils.SelectableChip, and any other kind calls HighlightChip.
 */
package app.ui2;

import C3.ActionCallback;
import C3.Action2;
import R.ComposeHelpers;
import R.Composer;
import kotlin.Unit;

public final class TextContentLambda implements Action2 {
    public final int kind;
    public final int changed;
    public final ActionCallback content;
    public final String text;
    public final boolean flag;

    /**
     * Constructor arguments come in a different order from the fields: changed first, then kind,
     * content, text and flag.
     */
    public TextContentLambda(int changed, int kind, ActionCallback content, String text, boolean flag) {
        this.kind = kind;
        this.text = text;
        this.flag = flag;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer mainContainerBackground = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Both branches drop the incoming changed value and pass changed ORed with 1
                // through updateChangedFlags, so changed 0 becomes 1.
                ComposeUtils.SelectableChip(this.text, this.flag, this.content, mainContainerBackground, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer mainContainerBackground2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ComposeUtils.HighlightChip(this.text, this.flag, this.content, mainContainerBackground2, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
