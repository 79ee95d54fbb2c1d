package app.asr;

/**
 * The session's terminal decoder as the voice session holds it (VoiceSessionController.asrClient):
 * the on-device decode of the whole recording that can land when the cloud result fails. The
 * handlers that end a session cast it to TerminalDecoder to finish or discard its decode.
 */
public interface DecodeCallback {
}
