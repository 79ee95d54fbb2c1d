/*
 * Implements AudioTranscriber by handing the audio bytes and a callback to TranscribeCoroutine,
 * run through a suspending call on the caller's continuation. Each client holds its ASR settings,
 * an HTTP client, its own retry policy and optional callbacks, while the two JSON configurations
 * are shared statics. The shorter transcribe overload supplies a default callback and delegates to
 * the full one.
 */
package app.asr2;

import app.quicknote.JsonConfigLambda;
import app.ui2.AppHelpersKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PagePlanClient implements AudioTranscriber {

    /**
     * Shared by all clients and built once at class load, from JsonConfigLambda variant 3 here and
     * variant 4 below.
     */
    public static final c4.r_2 primaryConfig = AppHelpersKt.buildJsonConfig(new JsonConfigLambda(3));

    public static final c4.r_2 secondaryConfig = AppHelpersKt.buildJsonConfig(new JsonConfigLambda(4));

    public final AsrConfig settings;

    public final f4.v_2 httpClient;

    /**
     * Each client creates its own ProviderRetryPolicy in the constructor; none is passed in.
     */
    public final ProviderRetryPolicy retryPolicy;

    public final Function1 operationHeaders;

    public final C3.a_2 onOfficialConsumptionCompleted;


    public PagePlanClient(AsrConfig settings, f4.v_2 baseClient, Function1 actionLambda, C3.a_2 sessionAction, int i) {
        C3.a_2 completionCallback = sessionAction;
        ProviderRetryPolicy buffer = new ProviderRetryPolicy();
        // Default-argument mask: 8 drops the chunk callback, 0x10 installs the default completion callback.
        if ((i & 8) != 0) {
            actionLambda = null;
        }
        if ((i & 0x10) != 0) {
            completionCallback = () -> kotlin.Unit.INSTANCE;
        }
        // These checks run after the mask, so a null sessionAction is accepted when bit 0x10 is
        // set.
        Intrinsics.checkNotNullParameter(baseClient, "baseClient");
        Intrinsics.checkNotNullParameter(completionCallback, "onOfficialConsumptionCompleted");

        this.settings = settings;
        this.httpClient = baseClient;
        this.retryPolicy = buffer;
        this.operationHeaders = actionLambda;
        this.onOfficialConsumptionCompleted = completionCallback;
    }

    @Override
    public final Object transcribe(byte[] bArr, String str, String str2, Function1 function1, kotlin.coroutines.Continuation continuation) {
        // Every timing event is written to the debug log under tag VimeAsrNetwork, using its
        // toString form.
        NetworkTimingListener state = timing -> android.util.Log.d("VimeAsrNetwork", timing.toString());

        TranscribeLambda transcribe = new TranscribeLambda(1, null, 0);

        V3.e_2 dispatcher = O3.E_2.a;
        return O3.w_2.D(V3.d_2.f, (kotlin.jvm.functions.Function2) (scope, completion) -> TranscribeCoroutine.INSTANCE.transcribe(this, null, bArr, function1, state, transcribe, (kotlin.coroutines.Continuation) completion), continuation);
    }

    @Override
    public final Object transcribe(byte[] bArr, String str, String str2, kotlin.coroutines.Continuation continuation) {
        // Supplies a JsonConfigLambda(2) instance as the callback and delegates to the
        // five-argument overload.
        return this.transcribe(bArr, str, str2, new JsonConfigLambda(2), continuation);
    }
}
