/*
 * Packs six UI actions into no-argument callbacks, chosen by the id given to the constructor:
 * leaving or advancing the export wizard, stepping the import wizard back, three actions on a
 * ConfigEntry, and handing off a DispatchTask. f$2 is a shared state holder. The wizard cases read
 * it, and the entry cases clear it with setValue(null). The types of f$0 and f$1 change per case,
 * so each construction site must pass them in the order its case expects.
 */
package app.backup;

import android.content.Context;

import androidx.lifecycle.W_2;

import R.Z_2;

import R3.e0_2;

import app.export.ImportMode;

import app.ui2.DispatchTask;

import app.history.dao.ConfigEntry;

import history.ConfigViewModel;
import history.HistoryScreenKt;
import history.RemoveConfigEffect;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class FlowActionCallback implements C3.a_2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;
    public final /* synthetic */ Z_2 f$2;

    public /* synthetic */ FlowActionCallback(Object obj, Object obj2, Z_2 mutableState, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
        this.f$2 = mutableState;
    }

    @Override
    public final Object b() {
        int i = this.$r8$classId;
        Z_2 mutableState = this.f$2;
        switch (i) {
            case 0:
                // On the first export step the callback in f$0 runs instead of moving the wizard
                // forward.
                if (((ExportFlowState) mutableState.getValue()).step == ExportStep.SelectSections) {
                    ((C3.a_2) this.f$0).b();
                    break;
                } else {
                    ((ExportWizardViewModel) this.f$1).advance();
                    break;
                }
            case 1:
                // Same pattern for import: the first step runs f$0, and any later step moves one
                // step back.
                if (((ImportFlowState) mutableState.getValue()).step == ImportStep.PickFile) {
                    ((C3.a_2) this.f$0).b();
                    break;
                } else {
                    ImportViewModel importViewModel = (ImportViewModel) this.f$1;
                    kotlinx.coroutines.flow.MutableStateFlow eventBus;
                    Object value;
                    ImportFlowState importFlowState;
                    // Go back one wizard step, retrying until the state update is applied.
                    do {
                        eventBus = importViewModel.wizardState;
                        value = eventBus.getValue();
                        importFlowState = (ImportFlowState) value;
                        // Ordinals follow ImportStep. 0 PickFile is left as is, which can happen
                        // if another update reached PickFile first. 1 EnterPassword and 2
                        // PreviewAndStrategy go back one step. 3 Done or 4 Failed restart from an
                        // empty PickFile state with MERGE.
                        int ordinal = importFlowState.step.ordinal();
                        if (ordinal != 0) {
                            if (ordinal == 1) {
                                // Mask 496 keeps preview, strategy, the confirmation flag, the
                                // history decision and loading; Uri, bytes, metadata and error
                                // become null.
                                importFlowState = ImportFlowState.copy$default(importFlowState, ImportStep.PickFile, null, null, null, null, null, false, null, false, null, 496);
                            } else if (ordinal == 2) {
                                // Mask 430 keeps Uri, bytes, metadata, strategy, the history
                                // decision and loading; preview and error become null and the
                                // confirmation flag becomes false.
                                importFlowState = ImportFlowState.copy$default(importFlowState, ImportStep.EnterPassword, null, null, null, null, null, false, null, false, null, 430);
                            } else if (ordinal == 3 || ordinal == 4) {
                                importFlowState = new ImportFlowState(ImportStep.PickFile, null, null, null, null, ImportMode.MERGE, false, null, false, null);
                            } else {
                                throw new F1.v_2(0);
                            }
                        }
                    } while (!eventBus.compareAndSet(value, importFlowState));
                    break;
                }
            case 2:
                ConfigEntry configEntry = (ConfigEntry) this.f$0;
                String str = configEntry.label;
                // An empty label falls back to the entry name; the state is cleared before that
                // text is passed on.
                if (str.length() == 0) {
                    str = configEntry.name;
                }
                mutableState.setValue(null);
                ((Function1) this.f$1).invoke(str);
                break;
            case 3:
                ConfigEntry configEntry2 = (ConfigEntry) this.f$0;
                String str2 = configEntry2.label;
                // Same label fallback as case 2, but the text goes to the clipboard before the
                // state is cleared.
                if (str2.length() == 0) {
                    str2 = configEntry2.name;
                }
                HistoryScreenKt.copyToClipboard((Context) this.f$1, str2);
                mutableState.setValue(null);
                break;
            case 4:
                ConfigEntry configEntry3 = (ConfigEntry) this.f$1;
                ConfigViewModel configViewModel = (ConfigViewModel) this.f$0;
                String str3 = configEntry3.id;
                // Starts a RemoveConfigEffect for the entry id through O3.w_2.u, then clears the
                // state.
                O3.w_2.u(W_2.j(configViewModel), null, null, new RemoveConfigEffect(configViewModel, str3, null), 3);
                mutableState.setValue(null);
                break;
            default:
                // In this case f$0 is the function and f$1 the ConfigViewModel, the reverse of
                // case 4; the task carries code 11 and the state holder.
                DispatchTask dispatchTask = new DispatchTask((ConfigViewModel) this.f$1, 11, mutableState);
                ((Function1) this.f$0).invoke(dispatchTask);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
