/*
 * On dispose, unless the host activity is only changing configuration, clears the session's
 * product and home note ids, swaps its focus callback for AlwaysFalseFilter, revokes any shared
 * export file and resets the recorder view model.
 */
package app.quicknote2;

import android.app.Activity;
import android.content.Context;
import app.runtime.DisposeHandle;
import app.runtime.StateHolder;

public final class SessionTeardown implements DisposeHandle {
    public final Context context;
    public final StateHolder configProvider;
    public final RecordViewModel controller;
    public final StateHolder settingsProvider;
    public final NoteSessionManager state;

    public SessionTeardown(Context context, NoteSessionManager noteSessionManager, RecordViewModel recordViewModel, StateHolder stateHolder, StateHolder stateHolder2) {
        this.context = context;
        this.state = noteSessionManager;
        this.controller = recordViewModel;
        this.configProvider = stateHolder;
        this.settingsProvider = stateHolder2;
    }

    @Override
    public final void dispose() {
        Context context = this.context;
        Activity findActivity = VoiceNoteScreens.findActivity(context);
        // If no Activity can be found from the context the flag stays false, so disposal does the
        // full teardown.
        boolean z = findActivity != null && findActivity.isChangingConfigurations();
        NoteSessionManager noteSessionManager = this.state;
        // A configuration change keeps the session alive
        if (!z) {
            noteSessionManager.productNoteId = null;
            noteSessionManager.homeNoteId = null;
        }
        if (!z) {
            AlwaysFalseFilter alwaysFalseFilter = AlwaysFalseFilter.INSTANCE;
            noteSessionManager.onFocusChanged = alwaysFalseFilter;
            QuickNoteExportSnapshot value = (QuickNoteExportSnapshot) this.configProvider.getValue();
            RecordViewModel recordViewModel = this.controller;
            // Revocation needs an export snapshot; its request id and the current pending action
            // reach revokeSharedFile before the reset, and the reset runs even without a snapshot.
            if (value != null) {
                PendingNoteAction value2 = (PendingNoteAction) this.settingsProvider.getValue();
                VoiceNoteScreens.revokeSharedFile(recordViewModel, context, value.requestId, value2);
            }
            recordViewModel.reset();
        }
    }
}
