/*
 * Acts as a single one-argument callback whose behaviour is fixed at construction by an integer
 * variant and which always works on one MutableState. Most variants cast the argument to an
 * expected type, null-check it in some cases, and write it or a value derived from it into the
 * state. Variants 10, 11 and 13 instead run the ActionCallback held in the state, and variants 1
 * and 7 fill a SemanticsScope. Each branch returns Unit.INSTANCE, and an argument of the wrong
 * runtime type fails with ClassCastException at the cast.
 */
package app.keyboard.ui2;

import callback.ActionCallback;
import geometry.OffsetUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import layout.NodeCoordinates;
import app.quicknote2.PendingNoteAction;
import app.quicknote2.VoiceNoteScreens;
import app.recording.RecordingStatus;
import result.ChangeEvent;
import runtime.DefaultProvidable;
import androidx.compose.runtime.MutableState;
import semantics.SemanticsPropertiesKt;
import semantics.SemanticsScope;
import app.settings.AppSettings;
import app.settings.ProviderId;
import app.util.AppUtilsKt;
import app.ui2.RecognitionMode;
import app.ui2.WizardEntry;

/* One-argument callback bound to a state; the variant selects what is written into it. */
public final class StateSetter implements Function1 {
    /**
     * Selects the branch in invoke; 0 to 28 have their own cases, and any other value, 29
     * included, falls to the default string write.
     */
    public final int variant;
    public final MutableState state;

    /**
     * Parameters come in the order state, then variant, which is the reverse of the field order.
     */
    public StateSetter(MutableState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg) {
        // Each branch returns this Unit so the result fits Function1's Object return type.
        Unit unitValue = Unit.INSTANCE;
        MutableState mutableState = this.state;
        switch (this.variant) {
            case 0:
                // Unlike cases 16 to 21, no null check is made here, so a null String is written
                // into the state as is.
                mutableState.setValue((String) arg);
                return unitValue;
            case 1: {
                SemanticsScope scope = (SemanticsScope) arg;
                Intrinsics.checkNotNullParameter(scope, "$this$semantics");
                // Sets a fixed text label and index 0, then registers a click handler that is a
                // StateCallback with variant 2 built over this same state.
                SemanticsPropertiesKt.setText(scope, "撤销排版");
                SemanticsPropertiesKt.setIndex(scope, 0);
                SemanticsPropertiesKt.onClick(scope, new StateCallback((R.Z_2) mutableState, 2));
                return unitValue;
            }
            case 2: {
                // Cases 2 to 6 are identical: unboxing a null Boolean throws NullPointerException
                // before the state is touched.
                boolean enabled = ((Boolean) arg).booleanValue();
                // Reading the field makes sure VoiceInputComposables is initialized.
                o3.n_2 keepScreenOn = VoiceInputComposables.defaultLocal;
                mutableState.setValue(Boolean.valueOf(enabled));
                return unitValue;
            }
            case 3: {
                boolean enabled = ((Boolean) arg).booleanValue();
                o3.n_2 keepScreenOn = VoiceInputComposables.defaultLocal;
                mutableState.setValue(Boolean.valueOf(enabled));
                return unitValue;
            }
            case 4: {
                boolean enabled = ((Boolean) arg).booleanValue();
                o3.n_2 keepScreenOn = VoiceInputComposables.defaultLocal;
                mutableState.setValue(Boolean.valueOf(enabled));
                return unitValue;
            }
            case 5: {
                boolean enabled = ((Boolean) arg).booleanValue();
                o3.n_2 keepScreenOn = VoiceInputComposables.defaultLocal;
                mutableState.setValue(Boolean.valueOf(enabled));
                return unitValue;
            }
            case 6: {
                boolean enabled = ((Boolean) arg).booleanValue();
                o3.n_2 keepScreenOn = VoiceInputComposables.defaultLocal;
                mutableState.setValue(Boolean.valueOf(enabled));
                return unitValue;
            }
            case 7: {
                SemanticsScope scope = (SemanticsScope) arg;
                Intrinsics.checkNotNullParameter(scope, "$this$semantics");
                // The status is read when the semantics block runs, so the label reflects the
                // state at that moment; a null status fails the check on the next line.
                RecordingStatus status = (RecordingStatus) mutableState.getValue();
                Intrinsics.checkNotNullParameter(status, "status");
                // The text is one of two fixed labels chosen by status.paused, then one space,
                // then formatDuration applied to elapsedMs.
                SemanticsPropertiesKt.setText(scope, (status.paused ? "已暂停" : "录音中") + " " + AppUtilsKt.formatDuration(status.elapsedMs));
                return unitValue;
            }
            case 8: {
                boolean enabled = ((Boolean) arg).booleanValue();
                // Same write as cases 2 to 6, but without the static field read.
                mutableState.setValue(Boolean.valueOf(enabled));
                return unitValue;
            }
            case 9: {
                NodeCoordinates it = (NodeCoordinates) arg;
                Intrinsics.checkNotNullParameter(it, "it");
                // A null parent, such as on a root node, gives an offset of 0L, so getDistance
                // measures from the origin and the stored value is the rounded result.
                NodeCoordinates parent = it.getParent();
                // Distance of this node's origin within its parent.
                mutableState.setValue(AppUtilsKt.roundFloatToInt(OffsetUtils.getDistance(parent != null ? parent.localPositionOf(it, 0L) : 0L)));
                return unitValue;
            }
            case 10: {
                // The offset is cast only to check its type and is otherwise unused; a null value
                // in the state would throw NullPointerException on execute.
                OffsetUtils offset = (OffsetUtils) arg;
                ((ActionCallback) mutableState.getValue()).execute();
                return unitValue;
            }
            case 11: {
                OffsetUtils offset = (OffsetUtils) arg;
                ((ActionCallback) mutableState.getValue()).execute();
                return unitValue;
            }
            case 12: {
                boolean enabled = ((Boolean) arg).booleanValue();
                mutableState.setValue(Boolean.valueOf(enabled));
                return unitValue;
            }
            case 13: {
                // The PendingNoteAction is only null-checked; the callback to run comes from the
                // state, not from the argument.
                Intrinsics.checkNotNullParameter((PendingNoteAction) arg, "it");
                ActionCallback pending = (ActionCallback) mutableState.getValue();
                // Clearing the state before executing means a second invoke finds null and does
                // nothing, so each stored callback runs at most once, and the state stays cleared
                // even if execute throws.
                mutableState.setValue(null);
                if (pending != null) {
                    pending.execute();
                }
                return unitValue;
            }
            case 14: {
                ChangeEvent it = (ChangeEvent) arg;
                Intrinsics.checkNotNullParameter(it, "it");
                // Stores the event's value field, not the event itself.
                mutableState.setValue(it.value);
                return unitValue;
            }
            case 15:
                Intrinsics.checkNotNullParameter((ChangeEvent) arg, "it");
                // Any change event, whatever it carries, resets the state to null.
                mutableState.setValue(null);
                return unitValue;
            case 16: {
                String it = (String) arg;
                Intrinsics.checkNotNullParameter(it, "it");
                // As with VoiceInputComposables above, reading this static field forces
                // VoiceNoteScreens to initialize before the state is written.
                DefaultProvidable defaultProvidable = VoiceNoteScreens.localRecordingScope;
                // Cases 16 and 17 are identical.
                mutableState.setValue(it);
                return unitValue;
            }
            case 17: {
                String it = (String) arg;
                Intrinsics.checkNotNullParameter(it, "it");
                DefaultProvidable defaultProvidable = VoiceNoteScreens.localRecordingScope;
                mutableState.setValue(it);
                return unitValue;
            }
            case 18: {
                RecognitionMode it = (RecognitionMode) arg;
                Intrinsics.checkNotNullParameter(it, "it");
                mutableState.setValue(it);
                return unitValue;
            }
            case 19: {
                ProviderId it = (ProviderId) arg;
                Intrinsics.checkNotNullParameter(it, "it");
                mutableState.setValue(it);
                return unitValue;
            }
            case 20: {
                AppSettings it = (AppSettings) arg;
                Intrinsics.checkNotNullParameter(it, "it");
                // Replaces the whole settings object in the state rather than a single field.
                mutableState.setValue(it);
                return unitValue;
            }
            case 21: {
                String it = (String) arg;
                Intrinsics.checkNotNullParameter(it, "it");
                mutableState.setValue(it);
                return unitValue;
            }
            case 22:
                Intrinsics.checkNotNullParameter((ChangeEvent) arg, "it");
                // The written message is fixed and does not depend on the event's contents.
                mutableState.setValue("安装由系统确认；如已取消，可再次选择更新");
                return unitValue;
            case 23: {
                float value = ((Float) arg).floatValue();
                // Unboxing a null Float throws before the write.
                mutableState.setValue(Float.valueOf(value));
                return unitValue;
            }
            case 24: {
                ProviderId it = (ProviderId) arg;
                Intrinsics.checkNotNullParameter(it, "it");
                // Unlike cases 19 and 25, which store the provider itself, this branch stores a
                // new WizardEntry built from it.
                mutableState.setValue(new WizardEntry(it, null, 6));
                return unitValue;
            }
            case 25: {
                ProviderId it = (ProviderId) arg;
                Intrinsics.checkNotNullParameter(it, "it");
                mutableState.setValue(it);
                return unitValue;
            }
            case 26: {
                WizardEntry it = (WizardEntry) arg;
                Intrinsics.checkNotNullParameter(it, "it");
                // Stores the given entry object itself, not a copy or a rebuilt one.
                mutableState.setValue(it);
                return unitValue;
            }
            case 27: {
                String it = (String) arg;
                Intrinsics.checkNotNullParameter(it, "it");
                mutableState.setValue(it);
                return unitValue;
            }
            case 28: {
                String it = (String) arg;
                Intrinsics.checkNotNullParameter(it, "it");
                mutableState.setValue(it);
                return unitValue;
            }
            // Reached for variant 29 and for any variant outside 0 to 28, so an unexpected variant
            // still expects a non-null String.
            default: {
                String it = (String) arg;
                Intrinsics.checkNotNullParameter(it, "it");
                mutableState.setValue(it);
                return unitValue;
            }
        }
    }
}
