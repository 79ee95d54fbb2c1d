package app.keyboard;

import android.database.ContentObserver;
import android.os.Handler;

import kotlin.jvm.functions.Function0;

/**
 * A settings observer that runs its action on every change it is told of (kind 1: the keyboard
 * setup's enabled/default input method settings re-read the setup status). The handler picks the
 * thread the change is delivered on.
 */
public final class ContentChangeObserver extends ContentObserver {
    public final Function0 action;
    public final int kind;

    public ContentChangeObserver(Function0 action, Handler handler, int kind) {
        super(handler);
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final void onChange(boolean selfChange) {
        this.action.invoke();
    }
}
