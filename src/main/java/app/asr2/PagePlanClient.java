package app.asr2;

import app.asr.ActionLambda;
import app.asr.DefaultValueProvider;
import app.asr.SessionAction;
import app.keyboard.KeyboardState;
import app.quicknote.JsonConfigLambda;
import app.util.LazyFactory;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each client owns its own response buffer, created in the constructor and never replaced.
 */
public final class PagePlanClient implements ModelConfig {

    /**
     * Static, so both configs are shared by every client instance.
     */
    public static final c4.r_2 primaryConfig = LazyFactory.create(new JsonConfigLambda(3));

    public static final c4.r_2 secondaryConfig = LazyFactory.create(new JsonConfigLambda(4));

    public final ActiveJob settings;

    public final f4.v_2 baseClient;

    public final InputContext responseBuffer;

    public final Function1 onChunk;

    public final C3.a_2 onOfficialConsumptionCompleted;


    /**
     * Bit 8 of i discards actionLambda, and bit 0x10 replaces sessionAction with a default
     * callback. Other bits are ignored.
     */
    public PagePlanClient(ActiveJob settings, f4.v_2 baseClient, ActionLambda actionLambda, SessionAction sessionAction, int i) {
        C3.a_2 completionCallback = sessionAction;
        InputContext buffer = new InputContext();
        // Default-argument mask: 8 drops the chunk callback, 0x10 installs the default completion callback.
        if ((i & 8) != 0) {
            actionLambda = null;
        }
        if ((i & 0x10) != 0) {
            completionCallback = new DefaultValueProvider(15)::invoke;
        }
        Intrinsics.checkNotNullParameter(baseClient, "baseClient");
        // Runs after the mask defaults, so a null sessionAction is accepted when bit 0x10 is set.
        Intrinsics.checkNotNullParameter(completionCallback, "onOfficialConsumptionCompleted");

        this.settings = settings;
        this.baseClient = baseClient;
        this.responseBuffer = buffer;
        this.onChunk = actionLambda;
        this.onOfficialConsumptionCompleted = completionCallback;
    }

    /**
     * Hands the page bytes and callback to TranscribeCoroutine, with this client as its owner, and
     * returns through continuation.
     */
    @Override
    public final Object plan(byte[] bArr, String str, String str2, Function1 function1, u3.c_2 continuation) {
        KeyboardState state = new KeyboardState(4);

        TranscribeLambda transcribe = new TranscribeLambda(1, null, 0);

        V3.e_2 dispatcher = O3.E_2.a;
        return O3.w_2.D(V3.d_2.f, new TranscribeCoroutine(this, null, bArr, function1, state, transcribe, null), continuation);
    }

    /**
     * Same as plan, with a fixed JsonConfigLambda(2) as the callback.
     */
    @Override
    public final Object planWithDefaults(byte[] bArr, String str, String str2, u3.c_2 continuation) {
        return this.plan(bArr, str, str2, new JsonConfigLambda(2), continuation);
    }
}
