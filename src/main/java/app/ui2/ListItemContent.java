/*
 * Composable body that forwards stored arguments to one of two AsrSettingsUi screens. The
 * constructor that takes only booleans and callbacks sets kind 0, which renders SettingsScreen;
 * the constructor that takes a FormType sets kind 1, which renders AiSettingsSection. Both pack
 * their arguments into shared generic fields, and invoke casts each field back to the type its
 * constructor stored, so what a field holds depends on kind.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import app.quicknote2.FormType;
import app.quicknote2.TranscriptionMode;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListItemContent implements Action2 {
    public final int kind;
    /**
     * value1 through value6 hold different types for each kind, and reading one with the other
     * kind's cast throws ClassCastException.
     */
    public final Object value1;
    public final Function value2;
    public final boolean enabled;
    public final Function value3;
    public final boolean flag;
    public final Object value4;
    public final ActionCallback callback1;
    public final ActionCallback callback2;
    public final Object value5;
    public final Function value6;
    /**
     * count holds the caller's changed flags; both branches set its lowest bit before passing it
     * through ComposeHelpers.updateChangedFlags.
     */
    public final int count;

    public ListItemContent(FormType formType, Function1 function1, boolean z, Function1 function12, boolean z2, String str, ActionCallback actionCallback, ActionCallback actionCallback2, TranscriptionMode noteOptions, Function1 function13, int i) {
        // Kind 1 is for AiSettingsSection. value1 holds a FormType, value4 a String and value5
        // TranscriptionMode. value2, value3 and value6 hold Function1 callbacks.
        this.kind = 1;
        this.value1 = formType;
        this.value2 = function1;
        this.enabled = z;
        this.value3 = function12;
        this.flag = z2;
        this.value4 = str;
        this.callback1 = actionCallback;
        this.callback2 = actionCallback2;
        this.value5 = noteOptions;
        this.value6 = function13;
        this.count = i;
    }

    /**
     * Kind 0 keeps two booleans, callback1 and callback2 (the second passed in as onBack), and six
     * more callbacks in value1 through value6, in that order.
     */
    public ListItemContent(boolean z, boolean z2, ActionCallback actionCallback, ActionCallback onBack, ActionCallback actionCallback2, ActionCallback actionCallback3, ActionCallback actionCallback4, ActionCallback actionCallback5, ActionCallback actionCallback6, ActionCallback actionCallback7, int i) {
        this.kind = 0;
        this.enabled = z;
        this.flag = z2;
        this.callback1 = actionCallback;
        this.callback2 = onBack;
        this.value1 = actionCallback2;
        this.value2 = actionCallback3;
        this.value3 = actionCallback4;
        this.value4 = actionCallback5;
        this.value5 = actionCallback6;
        this.value6 = actionCallback7;
        this.count = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The changed value passed to invoke is read but not used; only the stored count
                // feeds the flags.
                int updateChangedFlags = ComposeHelpers.updateChangedFlags(this.count | 1);
                AsrSettingsUi.SettingsScreen(this.enabled, this.flag, this.callback1, this.callback2, (ActionCallback) this.value1, (ActionCallback) this.value2, (ActionCallback) this.value3, (ActionCallback) this.value4, (ActionCallback) this.value5, (ActionCallback) this.value6, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags2 = ComposeHelpers.updateChangedFlags(this.count | 1);
                // The argument order matches the kind 1 constructor, with callback1 and callback2
                // placed between the String and the TranscriptionMode.
                AsrSettingsUi.AiSettingsSection((FormType) this.value1, (Function1) this.value2, this.enabled, (Function1) this.value3, this.flag, (String) this.value4, this.callback1, this.callback2, (TranscriptionMode) this.value5, (Function1) this.value6, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
