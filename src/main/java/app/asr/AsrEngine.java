package app.asr;

/**
 * A speech recognition engine, as ResultLambda's default kind takes it: only its transcribing
 * kind (AsrTranscriber) is kept, any other engine gives null.
 */
public interface AsrEngine {
}
