package app.common;

import app.asr.SessionPhase;

/** Small helpers of the voice panel. */
public final class VoiceUiHelpers {
    private VoiceUiHelpers() {
    }

    /** The edit action's icon (Icons.Filled.Edit). */
    public static q0.f_2 getEditIcon() {
        return icons.MaterialIcons.get("Filled.Edit");
    }

    /** A session that stopped listening and is still working on its text (stopping, transcribing or enhancing). */
    public static boolean isActiveState(SessionPhase phase) {
        return phase == SessionPhase.Stopping || phase == SessionPhase.Transcribing || phase == SessionPhase.Enhancing;
    }
}
