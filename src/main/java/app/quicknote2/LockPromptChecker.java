/*
 * No-argument callback that either raises a prompt flag or starts a commit task. When lockedState
 * holds true and promptEnabled is set, it only sets promptState to true and starts nothing.
 * Otherwise it sets busyState to true and passes a NoteEditCommitTask to O3.w_2.u together with
 * the scope. That task is built from the commit action, the pending items, the completion callback
 * and five of the states. It returns Unit in both cases.
 */
package app.quicknote2;

import java.util.LinkedHashSet;

public final class LockPromptChecker implements C3.a_2 {
    public final boolean promptEnabled;
    public final R.Z_2 lockedState;
    public final R.Z_2 promptState;
    public final T3.c_2 scope;
    public final R.Z_2 busyState;
    public final C3.f_2 commitAction;
    public final LinkedHashSet pendingItems;
    public final C3.a_2 onCommitted;
    public final R.Z_2 firstState;
    public final R.Z_2 secondState;
    public final R.Z_2 thirdState;

    public LockPromptChecker(boolean promptEnabled, R.Z_2 lockedState, R.Z_2 promptState, T3.c_2 scope, R.Z_2 busyState, C3.f_2 commitAction, LinkedHashSet pendingItems, C3.a_2 onCommitted, R.Z_2 firstState, R.Z_2 secondState, R.Z_2 thirdState) {
        this.promptEnabled = promptEnabled;
        this.lockedState = lockedState;
        this.promptState = promptState;
        this.scope = scope;
        this.busyState = busyState;
        this.commitAction = commitAction;
        this.pendingItems = pendingItems;
        this.onCommitted = onCommitted;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override
    public final Object b() {
        R.Z_2 lockedState = this.lockedState;
        boolean showPrompt;
        // The locked value is unboxed, so the state must hold a non-null Boolean. With
        // promptEnabled false the prompt is skipped even while locked.
        if ((Boolean)lockedState.getValue() && this.promptEnabled) {
            showPrompt = true;
        } else {
            showPrompt = false;
        }

        if (showPrompt) {
            this.promptState.setValue(Boolean.TRUE);
        } else {
            T3.c_2 scope = this.scope;
            R.Z_2 thirdState = this.thirdState;
            // The busy flag is set to true before the task is built and handed over, and busyState
            // is also passed into the task itself.
            this.busyState.setValue(Boolean.TRUE);
            O3.w_2.u(scope, null, null, new NoteEditCommitTask(this.commitAction, this.pendingItems, this.onCommitted, this.firstState, this.secondState, lockedState, thirdState, this.busyState, null), 3);
        }

        return kotlin.Unit.INSTANCE;
    }
}
