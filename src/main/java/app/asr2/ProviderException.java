/*
 * Runtime exception for a failed provider call that keeps the HTTP status, the raw response body
 * and an optional official ASR or LLM source, and builds its message from them once in the
 * constructor.
 */
package app.asr2;

public final class ProviderException extends RuntimeException {
    public final AsrSource asrSource;
    public final String body;
    public final LlmSource llmSource;
    public final int statusCode;

    // Bits 4, 8 and 16 of defaultsMask reset cause, llmSource and asrSource to null
    public ProviderException(int statusCode, String body, Throwable cause, LlmSource llmSource, AsrSource asrSource, int defaultsMask) {
        // Only bits 4, 8 and 16 are read; statusCode and body are always taken as given.
        this(statusCode, body, (defaultsMask & 4) != 0 ? null : cause, (defaultsMask & 8) != 0 ? null : llmSource, (defaultsMask & 16) != 0 ? null : asrSource);
    }

    private ProviderException(int statusCode, String body, Throwable cause, LlmSource llmSource, AsrSource asrSource) {
        super(buildMessage(statusCode, body, llmSource, asrSource), cause);
        this.statusCode = statusCode;
        this.body = body;
        this.llmSource = llmSource;
        this.asrSource = asrSource;
    }

    private static String buildMessage(int statusCode, String body, LlmSource llmSource, AsrSource asrSource) {
        // An ASR source wins over an LLM source, and either one wins over the status and body.
        if (asrSource != null) {
            return textutil.StringConcat.concat("Official ASR: ", asrSource.name());
        }
        if (llmSource != null) {
            return textutil.StringConcat.concat("Official LLM: ", llmSource.name());
        }
        // Only the first 256 characters of a non-blank body go into the message
        String preview = null;
        if (body != null) {
            String head = L3.q_2.m1(body, 256);
            if (!L3.q_2.I0(head)) {
                preview = head;
            }
        }
        // A negative status reads as a network or timeout failure: status -1 with a null body
        // gives "Provider call failed (network/timeout): unknown", while status 500 with a null
        // body gives "Provider returned HTTP 500: <empty>".
        return statusCode < 0 ? "Provider call failed (network/timeout): ".concat(preview == null ? "unknown" : preview) : "Provider returned HTTP " + statusCode + ": " + (preview == null ? "<empty>" : preview);
    }
}
