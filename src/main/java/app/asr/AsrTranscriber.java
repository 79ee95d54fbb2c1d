package app.asr;

/** The engine kind that transcribes (ResultLambda's default kind keeps it, see AsrEngine). */
public interface AsrTranscriber extends AsrEngine {
}
