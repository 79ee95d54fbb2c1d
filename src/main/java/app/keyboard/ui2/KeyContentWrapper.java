/*
 * Restart action that renders the stored LlmFailureAlertUi through ComposeUtils.render when it is
 * called with a composer, reusing the changed flags saved when it was built.
 */
package app.keyboard.ui2;

import app.asr.LlmFailureAlertUi;
import app.ui2.ComposeUtils;
import functions.Action2;
import kotlin.Unit;
import runtime.ComposeHelpers;
import androidx.compose.runtime.Composer;

// Restart block for a (Composer, Int) composable; both kinds render the same content.
public final class KeyContentWrapper implements Action2 {
    public final int kind;
    public final LlmFailureAlertUi content;
    public final int changedFlags;

    public KeyContentWrapper(LlmFailureAlertUi content, int changedFlags, int kind) {
        this.kind = kind;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        int kind = this.kind;
        // The second argument is an Integer that is unboxed and then ignored; only the composer is
        // used.
        Composer composer = (Composer) arg0;
        ((Integer) arg1).intValue();
        switch (kind) {
            case 0: {
                // Bit 0 is ORed into the saved flags before updateChangedFlags. The skip tests in
                // this package, such as (dirty & 3) == 2, skip only when that bit is clear.
                int flags = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
                ComposeUtils.render(this.content, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
                ComposeUtils.render(this.content, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
