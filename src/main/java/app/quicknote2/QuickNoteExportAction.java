/*
 * Click handler that closes the export picker and may start an export share request. invoke first
 * clears the exportPicker flag, then resolves the note to export from the selection, recording,
 * busy and note states. A non-null result is then checked with canShowShare and, if pickerState is
 * empty, passed to beginShareRequest with the ExportPicker action.
 */
package app.quicknote2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class QuickNoteExportAction implements Function0 {
    public final O.I2_2 navigator;
    public final MutableState shareState;
    public final O3.u_2 scope;
    public final RecordViewModel viewModel;
    public final MutableState exportPicker;
    public final MutableState recordingState;
    public final MutableState pickerState;
    public final MutableState selectionState;
    public final MutableState editLockState;
    public final MutableState noteState;
    public final QuickNote note;
    public final MutableState busyState;

    public QuickNoteExportAction(QuickNote note, MutableState exportPicker, MutableState pickerState, MutableState selectionState, MutableState recordingState, MutableState busyState, MutableState noteState, O3.u_2 scope, O.I2_2 navigator, RecordViewModel viewModel, MutableState shareState, MutableState editLockState) {
        this.note = note;
        this.exportPicker = exportPicker;
        this.pickerState = pickerState;
        this.selectionState = selectionState;
        this.recordingState = recordingState;
        this.busyState = busyState;
        this.noteState = noteState;
        this.scope = scope;
        this.navigator = navigator;
        this.viewModel = viewModel;
        this.shareState = shareState;
        this.editLockState = editLockState;
    }

    @Override
    public final Object invoke() {
        // The flag is cleared before any check, so the picker closes even when nothing gets
        // exported.
        VoiceNoteScreens.setStateFlag(QuickNoteExportAction.this.exportPicker, false);

        QuickNote selected = VoiceNoteScreens.resolveNote(QuickNoteExportAction.this.selectionState,
                QuickNoteExportAction.this.recordingState,
                QuickNoteExportAction.this.busyState,
                QuickNoteExportAction.this.noteState,
                QuickNoteExportAction.this.scope,
                QuickNoteExportAction.this.navigator,
                QuickNoteExportAction.this.note);

        if (selected != null) {
            // canShowShare receives the note captured at construction, while beginShareRequest
            // below receives the resolved selected note.
            boolean canShare = VoiceNoteScreens.canShowShare(QuickNoteExportAction.this.selectionState,
                    QuickNoteExportAction.this.recordingState,
                    QuickNoteExportAction.this.busyState,
                    QuickNoteExportAction.this.noteState,
                    QuickNoteExportAction.this.viewModel,
                    QuickNoteExportAction.this.shareState,
                    QuickNoteExportAction.this.editLockState,
                    QuickNoteExportAction.this.note);

            // Any non-null value already in pickerState blocks a new request.
            if (canShare && QuickNoteExportAction.this.pickerState.getValue() == null) {
                VoiceNoteScreens.beginShareRequest(QuickNoteExportAction.this.viewModel,
                        QuickNoteExportAction.this.pickerState,
                        QuickNoteExportAction.this.shareState,
                        selected,
                        UiAction.ExportPicker);
            }
        }

        return Unit.INSTANCE;
    }
}
