package app.keyboard.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Hooks of the letter keyboard screen (CandidateLayouts.keyboardScreen and its top bar and
 * keyboard): while enabled, each on...Composed runs as a side effect after that part composed, and
 * each on...Placed receives that part's layout coordinates. DISABLED, the default, runs none.
 */
public final class CompositionHooks {
    public static final CompositionHooks DISABLED = new CompositionHooks(false, null, null, null, null, null, null);

    public final boolean enabled;
    public final Function0 onScreenComposed;
    public final Function0 onTopBarComposed;
    public final Function0 onCandidatesComposed;
    public final Function0 onKeyboardComposed;
    public final Function1 onTopBarPlaced;
    public final Function1 onKeyboardPlaced;

    public CompositionHooks(boolean enabled, Function0 onScreenComposed, Function0 onTopBarComposed,
            Function0 onCandidatesComposed, Function0 onKeyboardComposed, Function1 onTopBarPlaced,
            Function1 onKeyboardPlaced) {
        this.enabled = enabled;
        this.onScreenComposed = onScreenComposed;
        this.onTopBarComposed = onTopBarComposed;
        this.onCandidatesComposed = onCandidatesComposed;
        this.onKeyboardComposed = onKeyboardComposed;
        this.onTopBarPlaced = onTopBarPlaced;
        this.onKeyboardPlaced = onKeyboardPlaced;
    }
}
