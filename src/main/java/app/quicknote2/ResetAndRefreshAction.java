/*
 * Replays a note edit after first resetting a loading state. b clears loadingState in a way chosen
 * by kind, then passes every captured value to VoiceNoteScreens.onEditNote for the stored note.
 * All inputs are fixed at construction, so each call to b repeats the same reset and edit.
 */
package app.quicknote2;

    public final class ResetAndRefreshAction implements C3.a_2 {
        public final int kind;
    public final QuickNote note;
        public final R.Z_2 loadingState;
        public final boolean forceRefresh;
        public final O3.u_2 scope;
            public final O.I2_2 navigation;
        public final R.Z_2 sourceState;
        public final R.Z_2 targetState;
        public final R.Z_2 flagState;
            public final NoteSessionManager viewModel;
        public final R.Z_2 listState;
        public final R.Z_2 rowState;
        public final R.Z_2 selectionState;
        public final R.Z_2 draftState;

    /**
     * kind comes last in the argument list, even though it is the first field.
     */
    public ResetAndRefreshAction(QuickNote note, R.Z_2 loadingState, boolean forceRefresh, O3.u_2 scope, O.I2_2 navigation, R.Z_2 sourceState, R.Z_2 targetState, R.Z_2 flagState, NoteSessionManager viewModel, R.Z_2 listState, R.Z_2 rowState, R.Z_2 selectionState, R.Z_2 draftState, int kind) {

        this.kind = kind;
        this.note = note;
        this.loadingState = loadingState;
        this.forceRefresh = forceRefresh;
        this.scope = scope;
        this.navigation = navigation;
        this.sourceState = sourceState;
        this.targetState = targetState;
        this.flagState = flagState;
        this.viewModel = viewModel;
        this.listState = listState;
        this.rowState = rowState;
        this.selectionState = selectionState;
        this.draftState = draftState;

    }

    @Override
    public final Object b() {

        // Kind 0 writes false through VoiceNoteScreens.setStateFlag, and any other kind stores
        // null directly; either way, the reset happens before onEditNote runs.
        switch (this.kind) {
            case 0:
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                R.Z_2 mutableState = this.loadingState;
                VoiceNoteScreens.setStateFlag(mutableState, false);
                // Both branches pass the same arguments in the same order, with forceRefresh first
                // and note last.
                VoiceNoteScreens.onEditNote(this.forceRefresh, this.scope, this.navigation, this.sourceState, this.targetState, this.flagState, this.viewModel, this.listState, this.rowState, this.selectionState, this.draftState, this.note);
                return unit;
            default:
                R.R0_2 defaultProvidable = VoiceNoteScreens.localRecordingScope;
                this.loadingState.setValue(null);
                VoiceNoteScreens.onEditNote(this.forceRefresh, this.scope, this.navigation, this.sourceState, this.targetState, this.flagState, this.viewModel, this.listState, this.rowState, this.selectionState, this.draftState, this.note);
                return kotlin.Unit.INSTANCE;
        }

    }
}
