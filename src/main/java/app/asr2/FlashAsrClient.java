/*
 * Transcribes audio for the AudioTranscriber interface by delegating to
 * MultipartTranscribeRequestKt.transcribeMultipart. The four-argument transcribe supplies a
 * default progress callback and forwards to the five-argument one. That method wraps the call in a
 * lambda and hands it, with V3.d_2.f and the caller's continuation, to O3.w_2.D. The client passes
 * itself to transcribeMultipart, so the config, baseClient, retry policy and flashEndpoint fields
 * are reachable from there.
 */
package app.asr2;

import app.quicknote.JsonConfigLambda;
import kotlin.jvm.functions.Function1;
import c4.r_2;

public final class FlashAsrClient implements AudioTranscriber {
    public final AsrConfig config;
    public final f4.v_2 baseClient;
    public final ProviderRetryPolicy session;
    public final r_2 flashEndpoint;

    public FlashAsrClient(AsrConfig config, f4.v_2 baseClient) {
        // The retry policy is created here rather than passed in, so each client instance has its
        // own.
        ProviderRetryPolicy retryPolicy = new ProviderRetryPolicy();
        D3.l_2.f(baseClient, "baseClient");
        this.config = config;
        this.baseClient = baseClient;
        this.session = retryPolicy;
        // flashEndpoint is built once per client from JsonConfigLambda(8).
        this.flashEndpoint = W2.v0_2.l(new JsonConfigLambda(8));
    }

    @Override
    public final Object transcribe(byte[] audioData, java.lang.String language, java.lang.String providerId, kotlin.coroutines.Continuation continuation) {
        // JsonConfigLambda(7) is passed as the onProgress callback when the caller gives none.
        return this.transcribe(audioData, language, providerId, new JsonConfigLambda(7), continuation);
    }

    @Override
    public final Object transcribe(byte[] audioData, java.lang.String language, java.lang.String providerId, kotlin.jvm.functions.Function1 onProgress, kotlin.coroutines.Continuation continuation) {
        V3.e_2 ioDispatcher = O3.E_2.a;
        // The lambda ignores scope and uses completion as the continuation for
        // transcribeMultipart.
        kotlin.jvm.functions.Function2 multipartTranscribeRequest = (scope, completion) -> MultipartTranscribeRequestKt.transcribeMultipart(this, audioData, language, providerId, onProgress, (kotlin.coroutines.Continuation) completion);
        return O3.w_2.D(V3.d_2.f, multipartTranscribeRequest, continuation);
    }
}
