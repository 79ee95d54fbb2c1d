/*
 * Runs one of 29 numbered behaviours, plus a default, on a single state holder, picked by an
 * action number fixed at construction, so one class serves as many no-argument callbacks. Most
 * actions write a constant into the state: true, false, null or SetupStep.Confirm. A few toggle
 * the state, run a callback stored in it, or compare a stored QuickNoteLevels value with a
 * threshold. Most actions return Unit, but actions 1 and 2 return true and action 10 returns a
 * Boolean.
 */
package app.keyboard.ui2;

import app.quicknote2.QuickNoteLevels;
import app.quicknote2.VoiceNoteScreens;
import app.ui2.SetupStep;

public final class StateCallback implements C3.a_2 {
    /**
     * Values 0 to 28 pick a numbered case; any other value, negatives included, reaches default
     * and writes SetupStep.Confirm.
     */
    public final int action;
    /**
     * The type it must hold depends on action: a Boolean for 11, a callback for 1, 2, 6, 8 and 9,
     * a QuickNoteLevels for 10, and otherwise a value that accepts the constant written.
     */
    public final R.Z_2 state;

    public StateCallback(R.Z_2 state, int action) {
        this.action = action;
        this.state = state;
    }

    /**
     * The state is read or written when b() runs, not at construction, so writes made to the
     * holder between calls change what the next call sees.
     */
    @Override
    public final Object b() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        R.Z_2 mutableState = this.state;
        switch (action) {
            case 0:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 1:
                ((C3.a_2) mutableState.getValue()).b();
                return Boolean.TRUE;
            case 2:
                ((C3.a_2) mutableState.getValue()).b();
                return Boolean.TRUE;
            case 3: {
                o3.n_2 lazyDefault = VoiceInputComposables.defaultLocal;
                mutableState.setValue(null);
                return unit;
            }
            case 4: {
                o3.n_2 lazyDefault = VoiceInputComposables.defaultLocal;
                mutableState.setValue(Boolean.FALSE);
                return unit;
            }
            case 5: {
                o3.n_2 lazyDefault = VoiceInputComposables.defaultLocal;
                mutableState.setValue(Boolean.TRUE);
                return unit;
            }
            case 6:
                ((C3.a_2) mutableState.getValue()).b();
                return unit;
            case 7:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 8: {
                // Action 8 is the only one that tolerates a null stored callback; it then skips
                // the call and returns Unit.
                C3.a_2 callback = (C3.a_2) mutableState.getValue();
                if (callback != null) {
                    callback.b();
                }
                return unit;
            }
            case 9:
                ((C3.a_2) mutableState.getValue()).b();
                return unit;
            case 10:
                // Returns false while silence is under 5000 ms and true from 5000 on; for example,
                // 4999 gives false and 5000 gives true.
                if (((QuickNoteLevels) mutableState.getValue()).silentMs < 5000L) {
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
            case 11:
                // Flips the stored Boolean, since true XOR true is false and true XOR false is
                // true; the state must hold a non-null Boolean.
                mutableState.setValue(Boolean.valueOf(true ^ ((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            case 12:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 13: {
                R.R0_2 recordingScope = VoiceNoteScreens.localRecordingScope;
                mutableState.setValue(null);
                return unit;
            }
            case 14: {
                R.R0_2 recordingScope = VoiceNoteScreens.localRecordingScope;
                mutableState.setValue(Boolean.FALSE);
                return unit;
            }
            case 15: {
                R.R0_2 recordingScope = VoiceNoteScreens.localRecordingScope;
                mutableState.setValue(null);
                return unit;
            }
            case 16:
                // Actions 16 and 26 go through setStateBoolean, and 23 and 24 go through
                // setStateFlag, instead of writing to the state directly.
                VoiceNoteScreens.setStateBoolean(mutableState, false);
                return unit;
            case 17: {
                R.R0_2 recordingScope = VoiceNoteScreens.localRecordingScope;
                mutableState.setValue(null);
                return unit;
            }
            case 18: {
                R.R0_2 recordingScope = VoiceNoteScreens.localRecordingScope;
                mutableState.setValue(null);
                return unit;
            }
            case 19: {
                R.R0_2 recordingScope = VoiceNoteScreens.localRecordingScope;
                mutableState.setValue(null);
                return unit;
            }
            case 20: {
                R.R0_2 recordingScope = VoiceNoteScreens.localRecordingScope;
                mutableState.setValue(Boolean.TRUE);
                return unit;
            }
            case 21: {
                R.R0_2 recordingScope = VoiceNoteScreens.localRecordingScope;
                mutableState.setValue(Boolean.FALSE);
                return unit;
            }
            case 22: {
                R.R0_2 recordingScope = VoiceNoteScreens.localRecordingScope;
                mutableState.setValue(Boolean.TRUE);
                return unit;
            }
            case 23:
                VoiceNoteScreens.setStateFlag(mutableState, true);
                return unit;
            case 24:
                VoiceNoteScreens.setStateFlag(mutableState, false);
                return unit;
            case 25: {
                R.R0_2 recordingScope = VoiceNoteScreens.localRecordingScope;
                mutableState.setValue(null);
                return unit;
            }
            case 26:
                VoiceNoteScreens.setStateBoolean(mutableState, false);
                return unit;
            case 27: {
                R.R0_2 recordingScope = VoiceNoteScreens.localRecordingScope;
                mutableState.setValue(null);
                return unit;
            }
            case 28: {
                R.R0_2 recordingScope = VoiceNoteScreens.localRecordingScope;
                mutableState.setValue(Boolean.TRUE);
                return unit;
            }
            default:
                // Reached by every action outside 0 to 28.
                mutableState.setValue(SetupStep.Confirm);
                return unit;
        }
    }
}
