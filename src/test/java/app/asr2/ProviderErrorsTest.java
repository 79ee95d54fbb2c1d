/*
 * Checks ProviderErrors.classify and toUserError over each failure shape these tests build. These
 * are a ProviderException carrying an AsrSource or LlmSource, a ProviderException with a raw
 * status and response body, a plain IOException, and a ProviderFailureException with a failure
 * reason and status class. It also pins the message of a source-tagged exception and two
 * user-facing messages.
 */
package app.asr2;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;

public class ProviderErrorsTest {

    /**
     * Builds an exception whose status comes from the source's own httpStatus, with the source in
     * the ASR slot and the LLM slot null.
     */
    private static ProviderErrorKind asr(AsrSource source) {
        return ProviderErrors.classify(new ProviderException(source.httpStatus, null, null, null, source, 12));
    }

    /**
     * Works like asr, but puts the source in the LLM slot and uses its statusCode as the status.
     */
    private static ProviderErrorKind llm(LlmSource source) {
        return ProviderErrors.classify(new ProviderException(source.statusCode, null, null, source, null, 20));
    }

    @Test
    public void hostedServiceFailuresClassifyByTheirStatus() {
        Map<AsrSource, ProviderErrorKind> expected = new LinkedHashMap<>();
        expected.put(AsrSource.NotPrepared, ProviderErrorKind.Network);
        expected.put(AsrSource.QuotaExceeded, ProviderErrorKind.Quota);
        expected.put(AsrSource.Conflict, ProviderErrorKind.Other);
        expected.put(AsrSource.Duplicate, ProviderErrorKind.Other);
        expected.put(AsrSource.Rejected, ProviderErrorKind.Other);
        expected.put(AsrSource.MissingOperation, ProviderErrorKind.Other);
        expected.put(AsrSource.ReplayUnavailable, ProviderErrorKind.Other);
        expected.put(AsrSource.Timeout, ProviderErrorKind.Server);
        expected.put(AsrSource.InvalidResponse, ProviderErrorKind.Server);
        // The loop walks every AsrSource constant rather than the map, so a constant without an
        // entry is checked against null.
        for (AsrSource source : AsrSource.values()) {
            assertEquals(source.name(), expected.get(source), asr(source));
        }
        assertEquals(ProviderErrorKind.Network, llm(LlmSource.NotPrepared));
        assertEquals(ProviderErrorKind.Server, llm(LlmSource.Unavailable));
        assertEquals(ProviderErrorKind.Server, llm(LlmSource.InvalidResponse));
        // The message is built from the source name; the 409 status plays no part in it.
        assertEquals("Official ASR: QuotaExceeded", new ProviderException(409, null, null, null, AsrSource.QuotaExceeded, 12).getMessage());
    }

    @Test
    public void providerBodiesAndTransportFailuresClassify() {
        String quotaBody = "{\"error\":{\"message\":\"You exceeded your quota\",\"code\":\"insufficient_quota\"}}";
        // A 429 with the insufficient_quota code classifies as Quota and becomes the balance
        // message, prefixed by the caller's label.
        ProviderException quota = new ProviderException(429, quotaBody, null, null, null, 28);
        assertEquals(ProviderErrorKind.Quota, ProviderErrors.classify(quota));
        FriendlyError friendly = ProviderErrors.toUserError("ASR", quota);
        assertEquals("ASR: 余额不足", friendly.userMessage);

        // An unlisted code in the body does not override 401, which stays Authentication.
        assertEquals(ProviderErrorKind.Authentication, ProviderErrors.classify(new ProviderException(401, "{\"code\":\"unlisted\"}", null, null, null, 28)));
        assertEquals(ProviderErrorKind.Server, ProviderErrors.classify(new ProviderException(503, "", null, null, null, 28)));
        // A 400 whose body is not JSON falls to Other.
        assertEquals(ProviderErrorKind.Other, ProviderErrors.classify(new ProviderException(400, "bad", null, null, null, 28)));
        assertEquals(ProviderErrorKind.Network, ProviderErrors.classify(new IOException("reset")));
        // For ProviderFailureException, a timeout with a 5xx class counts as Server, while a DNS
        // failure with no status class counts as Network.
        assertEquals(ProviderErrorKind.Server, ProviderErrors.classify(new ProviderFailureException("ws", FailureReason.Timeout, HttpStatusClass.FiveXx)));
        assertEquals(ProviderErrorKind.Network, ProviderErrors.classify(new ProviderFailureException("ws", FailureReason.Dns, null)));

        // Status -1 with a SocketTimeoutException cause yields the timeout message.
        ProviderException timeout = new ProviderException(-1, null, new SocketTimeoutException("read"), null, null, 24);
        assertEquals("ASR 请求超时", ProviderErrors.toUserError("ASR", timeout).userMessage);
    }
}
