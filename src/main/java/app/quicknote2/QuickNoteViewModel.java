/*
 * View model holding the application context, a NoteArchiver built around the given store, and two
 * state pairs: recording, which starts false, and error, which starts null.
 */
package app.quicknote2;

import android.content.Context;

public final class QuickNoteViewModel extends androidx.lifecycle.b0_2 {

    public final Context appContext;
    public final R3.e0_2 errorMutable;
    public final R3.K_2 errorFlow;
    public final R3.e0_2 recordingMutable;
    public final R3.K_2 recordingFlow;
    public final NoteArchiver repository;

    public QuickNoteViewModel(Context context, QuickNoteStore store) {
        super();
        D3.l_2.f(context, "context");
        D3.l_2.f(store, "store");
        this.appContext = context;
        // Each view model builds its own NoteArchiver around the store it receives.
        this.repository = new NoteArchiver(store);
        Boolean initialRecording = Boolean.FALSE;
        R3.e0_2 recordingState = R3.P_2.c(initialRecording);
        this.recordingMutable = recordingState;
        // Each R3.K_2 wraps the R3.e0_2 created just before it.
        this.recordingFlow = new R3.K_2(recordingState);
        R3.e0_2 errorState = R3.P_2.c(null);
        this.errorMutable = errorState;
        this.errorFlow = new R3.K_2(errorState);
    }
}
