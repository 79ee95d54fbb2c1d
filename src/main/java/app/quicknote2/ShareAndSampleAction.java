/*
 * One action class serves two screen callbacks, chosen by which constructor ran: the
 * NoteSessionManager form opens the sample note, and the other closes the share flow. The exporter
 * and extra fields hold different types per step: a NoteSessionManager and a MutableState, or a
 * RecordViewModel and a Context. invoke casts them to match, so step must always agree with what
 * the constructor stored.
 */
package app.quicknote2;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ShareAndSampleAction extends D3.j implements C3.a_2 {
    public final int step;
    public final MutableState pendingId;
    public final MutableState shareResult;
    public final MutableState exportState;
    public final Object exporter;
    public final Object extra;

    public ShareAndSampleAction(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, RecordViewModel quickNoteExport, Context context) {
        super(0, Intrinsics.Kotlin.class, "closeShare", "QuickNoteScreen$closeShare(Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lcom/prirofen/android/quicknote/QuickNoteExport;Landroid/content/Context;)V", 0);
        this.step = 1;
        this.pendingId = mutableState;
        this.shareResult = mutableState2;
        this.exportState = mutableState3;
        this.exporter = quickNoteExport;
        this.extra = context;
    }

    public ShareAndSampleAction(NoteSessionManager quickNoteController, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        super(0, Intrinsics.Kotlin.class, "openSample", "QuickNoteScreen$openSample(Lcom/prirofen/android/quicknote/QuickNoteController;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V", 0);
        this.step = 0;
        this.exporter = quickNoteController;
        this.pendingId = mutableState;
        this.shareResult = mutableState2;
        this.exportState = mutableState3;
        this.extra = mutableState4;
    }

    @Override // C3.a_2: SearchContent takes the reference as a D3.j and hands it on as a C3.a_2
    public final Object b() {
        return invoke();
    }

    @Override
    public final Object invoke() {
        switch (step) {
            case 0:
                NoteSessionManager v0 = (NoteSessionManager) exporter;
                MutableState v1 = (MutableState) extra;
                // Selects the note with id "vime-sample-note" and routes to ScreenRoute.Product
                // using the four captured states.
                VoiceNoteScreens.updateSelection(v0, pendingId, shareResult, exportState, v1, ScreenRoute.Product, "vime-sample-note");
                break;
            default:
                // 只有当前分享目标仍是待处理的笔记时才清理分享状态
                if ((String) pendingId.getValue() != null) {
                    QuickNoteExportSnapshot value = (QuickNoteExportSnapshot) shareResult.getValue();
                    if (Intrinsics.areEqual(value != null ? value.noteId : null, (String) pendingId.getValue())) {
                        // If pendingId is "n1" and the snapshot is for note "n1", the share state
                        // is cleared. A snapshot for "n2", or no snapshot at all, leaves it as it
                        // is.
                        VoiceNoteScreens.clearShareState(exportState, shareResult, (RecordViewModel) exporter, (Context) extra, pendingId, null, 96);
                    }
                }
                // pendingId is reset on every close, even when nothing was cleared, so a later
                // close starts with no pending note.
                pendingId.setValue(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
