/*
 * Implements AudioTranscriber by running Base64AudioSubmitKt.submitBase64Audio under O3.w_2.D and
 * passing it the whole client, so that function can reach this client's public config, baseClient,
 * retryState and json. The JSON media type and the success code set are built once for the class;
 * everything else belongs to each instance.
 */
package app.asr2;

import app.quicknote.JsonConfigLambda;
import app.ui2.AppHelpersKt;
import java.util.Set;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;

public final class ProviderHttpClient implements AudioTranscriber {
    public static final okhttp3.MediaType jsonMediaType;
    public static final Set successCodes;
    public final AsrConfig config;
    public final f4.v_2 baseClient;
    public final ProviderRetryPolicy retryState;
    public final c4.r_2 json;

    static {
        Pattern mediaTypePattern = f4.r_2.e;
        jsonMediaType = f4.c_2.s("application/json; charset=utf-8");
        // Two string codes, held as a Set for membership checks.
        successCodes = p3.D_2.D0(new String[]{"20000000", "20000003"});
    }

    /**
     * Each client builds its own ProviderRetryPolicy for retryState.
     */
    public ProviderHttpClient(AsrConfig config, f4.v_2 baseClient) {
        ProviderRetryPolicy retryState = new ProviderRetryPolicy();
        D3.l_2.f(baseClient, "baseClient");
        this.config = config;
        this.baseClient = baseClient;
        this.retryState = retryState;
        // The JSON configuration is built per client from JsonConfigLambda(13).
        json = AppHelpersKt.buildJsonConfig(new JsonConfigLambda(13));
    }

    // Runs the request on the IO dispatcher.
    @Override
    public final Object transcribe(byte[] audioBytes, String fileName, String mimeType, Function1 onMetadata, kotlin.coroutines.Continuation continuation) {
        V3.e_2 dispatchers = O3.E_2.a;
        return O3.w_2.D(V3.d_2.f, (kotlin.jvm.functions.Function2) (scope, completion) -> Base64AudioSubmitKt.submitBase64Audio(this, audioBytes, onMetadata, (kotlin.coroutines.Continuation) completion), continuation);
    }

    @Override
    public final Object transcribe(byte[] audioBytes, String fileName, String mimeType, kotlin.coroutines.Continuation continuation) {
        // The overload without onMetadata passes JsonConfigLambda(14) in its place and delegates
        // to the full version.
        return transcribe(audioBytes, fileName, mimeType, new JsonConfigLambda(14), continuation);
    }
}
