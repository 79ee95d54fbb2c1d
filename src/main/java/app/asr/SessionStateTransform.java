/*
 * Maps a SessionUiState to an updated copy, using settings read from the captured session. Case 0
 * refreshes the preview setting and rendering profile. Any other caseIndex reruns the processing
 * check against the current transcript and keeps all other fields as copy$default chooses.
 */
package app.asr;

import app.rewrite.RenderingProfile;

import app.settings.VoiceSettings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SessionStateTransform implements Function1 {
    public final int caseIndex;
    public final VoiceSessionController session;

    public SessionStateTransform(VoiceSessionController session, int caseIndex) {
        this.caseIndex = caseIndex;
        this.session = session;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.caseIndex) {
            case 0:
                {
                    VoiceSessionController session = this.session;
                    SessionUiState cur = (SessionUiState) value;
                    Intrinsics.checkNotNullParameter(cur, "cur");
                    // A pinned profile survives the update; otherwise the profile is taken from
                    // settings.
                    RenderingProfile profile = cur.renderingProfilePinned ? cur.renderingProfile
                            : session.settings.renderingProfile;
                    return SessionUiState.copy$default(cur, null, null, 0.0, false, false,
                            session.settings.previewSetting, profile, false, null, null, false, 0L, false, null,
                            null, null, null, null, false, false, false, false, false, false, false, 33554335);
                }
            default:
                {
                    VoiceSessionController session = this.session;
                    SessionUiState cur = (SessionUiState) value;
                    Intrinsics.checkNotNullParameter(cur, "cur");
                    // When there is no processingState, null is passed in its place. Otherwise the
                    // processing state is copied with the result of checkProcessing. That check
                    // gets a settings copy carrying the state's settingsOverride, plus the
                    // transcript and the existing detail.
                    ProcessingState processing = cur.processingState;
                    return SessionUiState.copy$default(cur, null, null, 0.0, false, false, null, null, false, null,
                            null, false, 0L, false, null,
                            null,
                            processing != null
                            ? ProcessingState.copy$default(processing, null,
                            session.checkProcessing(VoiceSettings.copy$default(session.settings, null, null, null, null,
                            null, null, null, null, null, null, null, null,
                            null, null, null, null, null, false, false, false, false, false, false, false, null, false,
                            false, false, false, false, null, false, false, false, false, false, false, false, false,
                            false, false, false, 0L, null, null, null, false, false, false, null, 0L, 0L, false, false,
                            cur.processingState.settingsOverride, null, false, null, -1, -134217729),
                            cur.transcript, cur.processingState.detail), 29) : null,
                            null, null, false, false, false, false, false, false, false, 33521663);
                }
        }
    }
}
