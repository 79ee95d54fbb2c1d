/*
 * Holds the session state source and writes one preference back to the CacheStore. The constructor
 * reads the disclosed flag of the current CacheState. When it is set, stateSource is a G_2 over
 * NoteSessionManager's uiStateFlow and pendingNoteIdsFlow with a kind-0 RecordingStateLambda;
 * otherwise it is an h_2 holding Boolean.TRUE. commitPreference passes enabled to runtime.set, or
 * calls runtime.reset when enabled is null.
 */
package app.quicknote;

import D3.l_2;

import R3.G_2;
import R3.K_2;
import R3.e0_2;
import R3.f_2;
import R3.h_2;

import app.quicknote2.NoteSessionManager;

import androidx.lifecycle.ViewModel;

import app.presence.CacheStore;
import app.presence.CacheState;

public final class QuickNoteViewModel extends ViewModel {
    public final CacheStore runtime;

    public final K_2 settings;

    public final f_2 stateSource;

    public Boolean enabled;

    public QuickNoteViewModel(CacheStore runtime, n3.a_2 quickNote) {
        super();
        l_2.f(runtime, "runtime");
        l_2.f(quickNote, "quickNote");
        this.runtime = runtime;
        settings = runtime.settings;
        f_2 dispatcherFlow;
        // The flag is read only here, so if disclosed changes later, stateSource stays as it was
        // for this instance.
        if (((CacheState) ((e0_2) settings.d).getValue()).disclosed) {
            NoteSessionManager noteSessionManager = (NoteSessionManager) quickNote.get();
            dispatcherFlow = new G_2(noteSessionManager.uiStateFlow, noteSessionManager.pendingNoteIdsFlow, new RecordingStateLambda(3, null, 0));
        } else {
            dispatcherFlow = new h_2(0, Boolean.TRUE);
        }
        this.stateSource = dispatcherFlow;
    }

    public final void commitPreference() {
        Boolean bool = this.enabled;
        final CacheStore provider = this.runtime;
        if (bool == null) {
            provider.reset();
        } else {
            provider.set(bool);
        }
    }
}
