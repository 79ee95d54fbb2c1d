package app.asr;

import app.rewrite.OutputFormat;
import app.rewrite.OutputMode;
import app.rewrite.RenderingProfile;
import app.voice.Alignment;
import com.prirofen.android.ime.connectivity.NetworkStatus;
import java.util.Objects;

/**
 * What the voice session shows: its phase, the live transcript and level, the output settings it
 * runs under, the error, the network, the key layout beside it, a pending retry and the flags the
 * keyboard reads. The controller holds it in one state flow and replaces it by copy.
 */
public final class SessionSnapshot {
    public final SessionPhase phase;
    public final String partialText;
    public final double audioLevel;
    public final boolean speechDetected;
    public final boolean lowVolume;
    public final OutputFormat outputFormat;
    public final RenderingProfile renderingProfile;
    public final boolean renderingProfilePinned;
    public final SessionMode mode;
    public final ErrorInfo error;
    public final boolean holdMode;
    public final long debounceMs;
    public final boolean hasDraft;
    public final NetworkStatus network;
    /** The network again, under the name the session's lambdas read it by. */
    public final NetworkStatus activeConfig;
    public final Alignment alignment;
    public final PendingVoiceRetryUi pendingRetry;
    public final String pendingAction;
    public final String notice;
    public final boolean canUndo;
    public final boolean hasCorrection;
    public final boolean showPreview;
    public final boolean keepScreenOn;
    public final boolean translationEnabled;
    public final boolean isTypesetting;
    public final boolean isTypeset;
    /** The phase while a session listens or works on its text (the voice key starts none then); null otherwise. */
    public final SessionPhase activeTask;
    /** Whether the session holds any recognised text (non-blank partialText). */
    public final boolean hasTranscript;
    /** The text a completed session ends with; null in any other phase. */
    public final String finalText;
    /** The id of the session this snapshot belongs to (the controller's sessionId); null before any. */
    public String sessionId;
    /**
     * The session id again, under the names the voice panel and its buttons read it by: their
     * gestures are keyed on it and hand it to the voice key's handlers.
     */
    public String text;
    public String overlayState;
    /** The rewrite's output mode the session runs under (the controller's settings). */
    public OutputMode enhancementMode;
    /** Whether an overlay stands over the voice area; no part sets one, so it stays false. */
    public boolean hasOverlay;
    /** The failures of the rewrite to show in the voice header; none is counted, so it stays null. */
    public LlmFailureAlertUi headerDetail;
    /** Whether the idle voice area may open its panel; nothing sets it, so it stays false. */
    public boolean canOpenPanel;
    /** Whether the idle voice area has actions to show (the typeset slot): a field that is no password field is bound. Copies keep it. */
    public boolean hasIdleActions;
    /** Whether the session's controls take input; nothing turns them off, so it stays true. */
    public boolean enabled = true;
    /** The state of the panel's switch slot; nothing sets it, so it stays false. */
    public boolean switchOn;

    public SessionSnapshot(SessionPhase phase, String partialText, double audioLevel, boolean speechDetected, boolean lowVolume, OutputFormat outputFormat, RenderingProfile renderingProfile, boolean renderingProfilePinned, SessionMode mode, ErrorInfo error, boolean holdMode, long debounceMs, boolean hasDraft, NetworkStatus network, Alignment alignment, PendingVoiceRetryUi pendingRetry, String pendingAction, String notice, boolean canUndo, boolean hasCorrection, boolean showPreview, boolean keepScreenOn, boolean translationEnabled, boolean isTypesetting, boolean isTypeset) {
        this.phase = phase;
        this.partialText = partialText;
        this.audioLevel = audioLevel;
        this.speechDetected = speechDetected;
        this.lowVolume = lowVolume;
        this.outputFormat = outputFormat;
        this.renderingProfile = renderingProfile;
        this.renderingProfilePinned = renderingProfilePinned;
        this.mode = mode;
        this.error = error;
        this.holdMode = holdMode;
        this.debounceMs = debounceMs;
        this.hasDraft = hasDraft;
        this.network = network;
        this.activeConfig = network;
        this.alignment = alignment;
        this.pendingRetry = pendingRetry;
        this.pendingAction = pendingAction;
        this.notice = notice;
        this.canUndo = canUndo;
        this.hasCorrection = hasCorrection;
        this.showPreview = showPreview;
        this.keepScreenOn = keepScreenOn;
        this.translationEnabled = translationEnabled;
        this.isTypesetting = isTypesetting;
        this.isTypeset = isTypeset;
        this.activeTask = phase == SessionPhase.Listening || isBusy() ? phase : null;
        this.hasTranscript = partialText != null && !partialText.isBlank();
        this.finalText = phase == SessionPhase.Completed ? partialText : null;
    }

    /** A new session: idle, with the given output settings, on an unknown network. */
    public SessionSnapshot(OutputFormat outputFormat, RenderingProfile renderingProfile, long debounceMs, boolean showPreview, boolean keepScreenOn) {
        this(SessionPhase.Idle, null, 0.0d, false, false, outputFormat, renderingProfile, false, SessionMode.Normal, null, false, debounceMs, false,
                NetworkStatus.Unknown, null, null, null, null, false, false, showPreview, keepScreenOn, false, false, false);
    }

    /** Copies [cur]; each argument whose bit (1 << position) is set in [mask] keeps cur's value. */
    /** This snapshot with [from]'s session id and output mode (the copies keep them). */
    public final SessionSnapshot keeping(SessionSnapshot from) {
        this.hasIdleActions = from.hasIdleActions;
        return of(from.sessionId, from.enhancementMode);
    }

    /** This snapshot as session [id]'s, under the output mode [mode]. */
    public final SessionSnapshot of(String id, OutputMode mode) {
        this.sessionId = id;
        this.text = id;
        this.overlayState = id;
        this.enhancementMode = mode;
        return this;
    }

    public static SessionSnapshot copy(SessionSnapshot cur, SessionPhase phase, String partialText, double audioLevel, boolean speechDetected, boolean lowVolume, OutputFormat outputFormat, RenderingProfile renderingProfile, boolean renderingProfilePinned, SessionMode mode, ErrorInfo error, boolean holdMode, long debounceMs, boolean hasDraft, NetworkStatus network, Alignment alignment, PendingVoiceRetryUi pendingRetry, String pendingAction, String notice, boolean canUndo, boolean hasCorrection, boolean showPreview, boolean keepScreenOn, boolean translationEnabled, boolean isTypesetting, boolean isTypeset, int mask) {
        return new SessionSnapshot(
                (mask & 1) != 0 ? cur.phase : phase,
                (mask & 2) != 0 ? cur.partialText : partialText,
                (mask & 4) != 0 ? cur.audioLevel : audioLevel,
                (mask & 8) != 0 ? cur.speechDetected : speechDetected,
                (mask & 16) != 0 ? cur.lowVolume : lowVolume,
                (mask & 32) != 0 ? cur.outputFormat : outputFormat,
                (mask & 64) != 0 ? cur.renderingProfile : renderingProfile,
                (mask & 128) != 0 ? cur.renderingProfilePinned : renderingProfilePinned,
                (mask & 256) != 0 ? cur.mode : mode,
                (mask & 512) != 0 ? cur.error : error,
                (mask & 1024) != 0 ? cur.holdMode : holdMode,
                (mask & 2048) != 0 ? cur.debounceMs : debounceMs,
                (mask & 4096) != 0 ? cur.hasDraft : hasDraft,
                (mask & 8192) != 0 ? cur.network : network,
                (mask & 16384) != 0 ? cur.alignment : alignment,
                (mask & 32768) != 0 ? cur.pendingRetry : pendingRetry,
                (mask & 65536) != 0 ? cur.pendingAction : pendingAction,
                (mask & 131072) != 0 ? cur.notice : notice,
                (mask & 262144) != 0 ? cur.canUndo : canUndo,
                (mask & 524288) != 0 ? cur.hasCorrection : hasCorrection,
                (mask & 1048576) != 0 ? cur.showPreview : showPreview,
                (mask & 2097152) != 0 ? cur.keepScreenOn : keepScreenOn,
                (mask & 4194304) != 0 ? cur.translationEnabled : translationEnabled,
                (mask & 8388608) != 0 ? cur.isTypesetting : isTypesetting,
                (mask & 16777216) != 0 ? cur.isTypeset : isTypeset).keeping(cur);
    }

    public static SessionSnapshot copy$default(SessionSnapshot cur, SessionPhase phase, String partialText, double audioLevel, boolean speechDetected, boolean lowVolume, OutputFormat outputFormat, RenderingProfile renderingProfile, boolean renderingProfilePinned, SessionMode mode, ErrorInfo error, boolean holdMode, long debounceMs, boolean hasDraft, NetworkStatus network, Alignment alignment, PendingVoiceRetryUi pendingRetry, String pendingAction, String notice, boolean canUndo, boolean hasCorrection, boolean showPreview, boolean keepScreenOn, boolean translationEnabled, boolean isTypesetting, boolean isTypeset, int mask) {
        return copy(cur, phase, partialText, audioLevel, speechDetected, lowVolume, outputFormat, renderingProfile, renderingProfilePinned, mode, error, holdMode, debounceMs, hasDraft, network, alignment, pendingRetry, pendingAction, notice, canUndo, hasCorrection, showPreview, keepScreenOn, translationEnabled, isTypesetting, isTypeset, mask);
    }

    /** The phase counts as busy from the stop until the text is inserted. */
    public final boolean isBusy() {
        return this.phase == SessionPhase.Stopping || this.phase == SessionPhase.Transcribing || this.phase == SessionPhase.Enhancing || this.phase == SessionPhase.Inserting;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionSnapshot)) {
            return false;
        }
        SessionSnapshot that = (SessionSnapshot) other;
        return Objects.equals(this.phase, that.phase)
                && Objects.equals(this.partialText, that.partialText)
                && Double.compare(this.audioLevel, that.audioLevel) == 0
                && this.speechDetected == that.speechDetected
                && this.lowVolume == that.lowVolume
                && Objects.equals(this.outputFormat, that.outputFormat)
                && Objects.equals(this.renderingProfile, that.renderingProfile)
                && this.renderingProfilePinned == that.renderingProfilePinned
                && Objects.equals(this.mode, that.mode)
                && Objects.equals(this.error, that.error)
                && this.holdMode == that.holdMode
                && this.debounceMs == that.debounceMs
                && this.hasDraft == that.hasDraft
                && Objects.equals(this.network, that.network)
                && Objects.equals(this.alignment, that.alignment)
                && Objects.equals(this.pendingRetry, that.pendingRetry)
                && Objects.equals(this.pendingAction, that.pendingAction)
                && Objects.equals(this.notice, that.notice)
                && this.canUndo == that.canUndo
                && this.hasCorrection == that.hasCorrection
                && this.showPreview == that.showPreview
                && this.keepScreenOn == that.keepScreenOn
                && this.translationEnabled == that.translationEnabled
                && this.isTypesetting == that.isTypesetting
                && this.isTypeset == that.isTypeset
                && this.enhancementMode == that.enhancementMode;
    }

    @Override
    public final int hashCode() {
        int result = 0;
        result = result * 31 + Objects.hashCode(this.phase);
        result = result * 31 + Objects.hashCode(this.partialText);
        result = result * 31 + Double.hashCode(this.audioLevel);
        result = result * 31 + Boolean.hashCode(this.speechDetected);
        result = result * 31 + Boolean.hashCode(this.lowVolume);
        result = result * 31 + Objects.hashCode(this.outputFormat);
        result = result * 31 + Objects.hashCode(this.renderingProfile);
        result = result * 31 + Boolean.hashCode(this.renderingProfilePinned);
        result = result * 31 + Objects.hashCode(this.mode);
        result = result * 31 + Objects.hashCode(this.error);
        result = result * 31 + Boolean.hashCode(this.holdMode);
        result = result * 31 + Long.hashCode(this.debounceMs);
        result = result * 31 + Boolean.hashCode(this.hasDraft);
        result = result * 31 + Objects.hashCode(this.network);
        result = result * 31 + Objects.hashCode(this.alignment);
        result = result * 31 + Objects.hashCode(this.pendingRetry);
        result = result * 31 + Objects.hashCode(this.pendingAction);
        result = result * 31 + Objects.hashCode(this.notice);
        result = result * 31 + Boolean.hashCode(this.canUndo);
        result = result * 31 + Boolean.hashCode(this.hasCorrection);
        result = result * 31 + Boolean.hashCode(this.showPreview);
        result = result * 31 + Boolean.hashCode(this.keepScreenOn);
        result = result * 31 + Boolean.hashCode(this.translationEnabled);
        result = result * 31 + Boolean.hashCode(this.isTypesetting);
        result = result * 31 + Boolean.hashCode(this.isTypeset);
        return result;
    }

    @Override
    public final String toString() {
        return "SessionSnapshot(" + "phase=" + this.phase + ", " + "partialText=" + this.partialText + ", " + "audioLevel=" + this.audioLevel + ", " + "speechDetected=" + this.speechDetected + ", " + "lowVolume=" + this.lowVolume + ", " + "outputFormat=" + this.outputFormat + ", " + "renderingProfile=" + this.renderingProfile + ", " + "renderingProfilePinned=" + this.renderingProfilePinned + ", " + "mode=" + this.mode + ", " + "error=" + this.error + ", " + "holdMode=" + this.holdMode + ", " + "debounceMs=" + this.debounceMs + ", " + "hasDraft=" + this.hasDraft + ", " + "network=" + this.network + ", " + "alignment=" + this.alignment + ", " + "pendingRetry=" + this.pendingRetry + ", " + "pendingAction=" + this.pendingAction + ", " + "notice=" + this.notice + ", " + "canUndo=" + this.canUndo + ", " + "hasCorrection=" + this.hasCorrection + ", " + "showPreview=" + this.showPreview + ", " + "keepScreenOn=" + this.keepScreenOn + ", " + "translationEnabled=" + this.translationEnabled + ", " + "isTypesetting=" + this.isTypesetting + ", " + "isTypeset=" + this.isTypeset + ")";
    }
}
