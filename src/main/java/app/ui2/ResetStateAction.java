/*
 * Parameterless action that writes one fixed value into a single MutableState, chosen by actionId,
 * so one class can serve many buttons and dismissals. The type the state must hold depends on the
 * id: a setup step, null, a new WizardEntry, an empty string, or a Boolean that is set or flipped.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import history.HistoryScreenKt;
import kotlin.Lazy;
import kotlin.Unit;

public final class ResetStateAction implements C3.a_2 {
    /**
     * Selects the write; any id other than 0 to 19 falls to the default, which sets false.
     */
    public final int actionId;
    public final MutableState targetState;

    public ResetStateAction(MutableState targetState, int actionId) {
        this.actionId = actionId;
        this.targetState = targetState;
    }

    @Override
    public final Object b() {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.targetState;
        switch (this.actionId) {
            case 0:
                // Ids 0 to 2 move the wizard to the Provider, Capability and Key steps.
                mutableState.setValue(SetupStep.Provider);
                break;
            case 1:
                mutableState.setValue(SetupStep.Capability);
                break;
            case 2:
                mutableState.setValue(SetupStep.Key);
                break;
            case 3:
                mutableState.setValue(null);
                break;
            case 4:
                mutableState.setValue(null);
                break;
            case 5:
                // Resets to a new WizardEntry whose two leading fields are null.
                mutableState.setValue(new WizardEntry(null, null, 7));
                break;
            case 6:
                // Ids 6, 7 and 16 flip the current Boolean; the state must already hold a non-null
                // Boolean, or unboxing throws NullPointerException.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                break;
            case 7:
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                break;
            case 8:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 9:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 10:
                // Id 10 writes an empty string.
                mutableState.setValue("");
                break;
            case 11:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 12:
                mutableState.setValue(null);
                break;
            case 13:
                mutableState.setValue(null);
                break;
            case 14:
                mutableState.setValue(Boolean.TRUE);
                break;
            case 15:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 16:
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                break;
            case 17:
                mutableState.setValue(null);
                break;
            case 18:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 19:
                Lazy historyLazy = HistoryScreenKt.historyLazy;
                // Id 19 sets true, the only id besides 14 that does.
                mutableState.setValue(Boolean.TRUE);
                break;
            default:
                Lazy historyLazy2 = HistoryScreenKt.historyLazy;
                mutableState.setValue(Boolean.FALSE);
                break;
        }
        return unit;
    }
}
