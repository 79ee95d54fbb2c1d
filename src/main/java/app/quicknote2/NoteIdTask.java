/*
 * Deferred action on a NoteSessionManager for one QuickNote, where kind picks what to do with the
 * note's id when invoke runs. Kind 0 updates a field on the manager directly, and kind 3 calls
 * dispatchOrganize with the id. Kinds 1, 2 and every other value build a coroutine object for the
 * id and pass it with the manager's scope to O3.w_2.u. Every branch returns Unit.
 */
package app.quicknote2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class NoteIdTask implements Function0 {
    public final int kind;
    public final NoteSessionManager viewModel;
    public final QuickNote input;

    public NoteIdTask(NoteSessionManager viewModel, QuickNote quickNote, int i) {
        this.kind = i;
        this.viewModel = viewModel;
        this.input = quickNote;
    }

    private final Object invoke$organizeNote() {
        this.viewModel.dispatchOrganize(this.input.id);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        NoteSessionManager viewModel = this.viewModel;
        QuickNote quickNote = this.input;
        switch (this.kind) {
            case 0:
                String id = quickNote.id;
                Intrinsics.checkNotNullParameter(id, "id");
                // homeNoteId only follows the id when it already equals productNoteId; for any
                // other note this branch changes nothing.
                if (Intrinsics.areEqual(viewModel.productNoteId, id)) {
                    viewModel.homeNoteId = id;
                }
                return Unit.INSTANCE;
            case 1:
                String id2 = quickNote.id;
                Intrinsics.checkNotNullParameter(id2, "id");
                LaunchLoadCoroutine launchLoadCoroutine = new LaunchLoadCoroutine(viewModel, id2, null);
                O3.w_2.u(viewModel.scope, null, null, launchLoadCoroutine, 3);
                return Unit.INSTANCE;
            case 2:
                String id3 = quickNote.id;
                Intrinsics.checkNotNullParameter(id3, "id");
                ArticleQueryTask articleQueryTask = new ArticleQueryTask(viewModel, id3, null);
                O3.w_2.u(viewModel.scope, null, null, articleQueryTask, 3);
                return Unit.INSTANCE;
            case 3:
                return invoke$organizeNote();
            // Any kind outside 0 to 3 lands here, so kind 4 and every larger or negative value
            // builds a ClearCacheJob for the id.
            default:
                String id4 = quickNote.id;
                Intrinsics.checkNotNullParameter(id4, "id");
                ClearCacheJob clearCacheJob = new ClearCacheJob(viewModel, id4, null);
                O3.w_2.u(viewModel.scope, null, null, clearCacheJob, 3);
                return Unit.INSTANCE;
        }
    }
}
