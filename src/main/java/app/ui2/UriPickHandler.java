/*
 * Handles a picked Uri for the QuickNoteViewModel: kind 0 starts an ExportDraftsTask and any other
 * kind starts an ImportArticlesTask, both in the view model's scope. A null Uri, or a
 * recordingMutable flag that is already true, means nothing is started.
 */
package app.ui2;

import android.net.Uri;
import app.quicknote2.ExportDraftsTask;
import app.quicknote2.ImportArticlesTask;
import app.quicknote2.QuickNoteViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UriPickHandler implements Function1 {
    public final int kind;
    public final QuickNoteViewModel model;

    public UriPickHandler(QuickNoteViewModel quickNoteViewModel, int i) {
        this.kind = i;
        this.model = quickNoteViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        QuickNoteViewModel quickNoteViewModel = this.model;
        Uri uri = (Uri) obj;
        switch (i) {
            case 0:
                // The flag is switched from false to true before the task is launched, so a second
                // pick that arrives while it stays true is ignored.
                if (uri != null && !((Boolean) quickNoteViewModel.recordingMutable.getValue()).booleanValue()) {
                    quickNoteViewModel.recordingMutable.compareAndSet(Boolean.FALSE, Boolean.TRUE);
                    Scopes.launch(ViewModelKt.getViewModelScope(quickNoteViewModel), null, null, new ExportDraftsTask(quickNoteViewModel, uri, null), 3);
                }
                return Unit.INSTANCE;
            default:
                if (uri != null && !((Boolean) quickNoteViewModel.recordingMutable.getValue()).booleanValue()) {
                    quickNoteViewModel.recordingMutable.compareAndSet(Boolean.FALSE, Boolean.TRUE);
                    // Import uses the same guard and flag order as export and differs only in the
                    // task type.
                    Scopes.launch(ViewModelKt.getViewModelScope(quickNoteViewModel), null, null, new ImportArticlesTask(quickNoteViewModel, uri, null), 3);
                }
                return Unit.INSTANCE;
        }
    }
}
