/*
 * Maps a fixed kind to one of the owner's actions and passes that action to the callback without
 * running it. Each kind from 0 to 27 names either an existing SurfaceActions field, handed over by
 * reference, or a new KeyboardStateProbe built with a kind number. Any other kind gets a probe
 * with kind 16. Every call returns Unit.
 */
package app.keyboard.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Hands the callback one of the owner's actions, chosen by kind. */
public final class NavigationAction implements C3.a_2 {
    /**
     * Cases run from 0 through 27. The switch lists them out of numeric order, which has no effect
     * on the result.
     */
    public final int kind;
    public final Function1 callback;
    public final SurfaceActions owner;

    public NavigationAction(Function1 function1, SurfaceActions surfaceActions, int n) {
        this.kind = n;
        this.callback = function1;
        this.owner = surfaceActions;
    }

    @Override
    public final Object b() {
        // Several kinds share a target: deleteBackward for 10, 12, 17 and 21, and hideKeyboard for
        // 9 and 27. openSettings serves 8 and 25, switchIme 7 and 26, clearAssociationCandidates 5
        // and 23, backToVoice 6 and 24, space 4 and 20, and switchLanguage 0 and 13.
        switch (kind) {
            case 23: {
                this.callback.invoke((Object)this.owner.clearAssociationCandidates);
                return Unit.INSTANCE;
            }
            case 27: {
                this.callback.invoke((Object)this.owner.hideKeyboard);
                return Unit.INSTANCE;
            }
            case 24: {
                this.callback.invoke((Object)this.owner.backToVoice);
                return Unit.INSTANCE;
            }
            case 25: {
                this.callback.invoke((Object)this.owner.openSettings);
                return Unit.INSTANCE;
            }
            case 26: {
                this.callback.invoke((Object)this.owner.switchIme);
                return Unit.INSTANCE;
            }
            case 21: {
                this.callback.invoke((Object)this.owner.deleteBackward);
                return Unit.INSTANCE;
            }
            case 22: {
                // Kind 22 is the only kind that hands over acceptUiOnly.
                this.callback.invoke((Object)this.owner.acceptUiOnly);
                return Unit.INSTANCE;
            }
            case 20: {
                this.callback.invoke((Object)this.owner.space);
                return Unit.INSTANCE;
            }
            case 17: {
                this.callback.invoke((Object)this.owner.deleteBackward);
                return Unit.INSTANCE;
            }
            case 18: {
                // Each call builds a new KeyboardStateProbe, so two calls never hand the callback
                // the same probe object.
                this.callback.invoke((Object)new KeyboardStateProbe(this.owner, 8));
                return Unit.INSTANCE;
            }
            case 19: {
                this.callback.invoke((Object)new KeyboardStateProbe(this.owner, 7));
                return Unit.INSTANCE;
            }
            case 15: {
                this.callback.invoke((Object)new KeyboardStateProbe(this.owner, 10));
                return Unit.INSTANCE;
            }
            case 16: {
                this.callback.invoke((Object)new KeyboardStateProbe(this.owner, 11));
                return Unit.INSTANCE;
            }
            case 14: {
                this.callback.invoke((Object)new KeyboardStateProbe(this.owner, 9));
                return Unit.INSTANCE;
            }
            case 12: {
                this.callback.invoke((Object)this.owner.deleteBackward);
                return Unit.INSTANCE;
            }
            case 13: {
                this.callback.invoke((Object)this.owner.switchLanguage);
                return Unit.INSTANCE;
            }
            case 10: {
                this.callback.invoke((Object)this.owner.deleteBackward);
                return Unit.INSTANCE;
            }
            case 11: {
                this.callback.invoke((Object)new KeyboardStateProbe(this.owner, 6));
                return Unit.INSTANCE;
            }
            case 9: {
                this.callback.invoke((Object)this.owner.hideKeyboard);
                return Unit.INSTANCE;
            }
            case 8: {
                this.callback.invoke((Object)this.owner.openSettings);
                return Unit.INSTANCE;
            }
            case 7: {
                this.callback.invoke((Object)this.owner.switchIme);
                return Unit.INSTANCE;
            }
            case 5: {
                this.callback.invoke((Object)this.owner.clearAssociationCandidates);
                return Unit.INSTANCE;
            }
            case 6: {
                this.callback.invoke((Object)this.owner.backToVoice);
                return Unit.INSTANCE;
            }
            case 3: {
                // Probe kinds differ from the case numbers. Kind 1 gives probe 1, 2 gives 0, 3
                // gives 2, 11 gives 6, 14 gives 9, 15 gives 10, 16 gives 11, 18 gives 8 and 19
                // gives 7.
                this.callback.invoke((Object)new KeyboardStateProbe(this.owner, 2));
                return Unit.INSTANCE;
            }
            case 4: {
                this.callback.invoke((Object)this.owner.space);
                return Unit.INSTANCE;
            }
            case 1: {
                this.callback.invoke((Object)new KeyboardStateProbe(this.owner, 1));
                return Unit.INSTANCE;
            }
            case 2: {
                this.callback.invoke((Object)new KeyboardStateProbe(this.owner, 0));
                return Unit.INSTANCE;
            }
            case 0: {
                this.callback.invoke((Object)this.owner.switchLanguage);
                return Unit.INSTANCE;
            }
        }
        // Fallback for kinds outside 0-27, such as 28 or -1: the callback gets a new probe with
        // kind 16.
        this.callback.invoke((Object)new KeyboardStateProbe(this.owner, 16));
        return Unit.INSTANCE;
    }
}
