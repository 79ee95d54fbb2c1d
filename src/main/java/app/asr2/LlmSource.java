package app.asr2;

/**
 * A failure of the hosted LLM service: a reported one matches when both its HTTP status and its
 * name agree. NotPrepared has no response (-1).
 */
public enum LlmSource {
    NotPrepared(-1),
    Unavailable(503),
    InvalidResponse(502);

    public final int statusCode;

    LlmSource(int statusCode) {
        this.statusCode = statusCode;
    }
}
