package app.asr;

/** What a dictation's text pipeline produced: SuccessTranscript, FallbackTranscript or EditNoOp. */
public interface PipelineResult {
}
