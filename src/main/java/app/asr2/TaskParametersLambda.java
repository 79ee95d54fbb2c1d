package app.asr2;

import kotlin.jvm.functions.Function1;

/**
 * Fills the "parameters" object of DashScope's run-task (kind 0): the audio the session sends,
 * PCM16 at 16 kHz, and whether the service streams the sentences before they end.
 */
public final class TaskParametersLambda implements Function1 {
    public final int kind;
    public final boolean streamingEnabled;

    public TaskParametersLambda(int kind, boolean streamingEnabled) {
        this.kind = kind;
        this.streamingEnabled = streamingEnabled;
    }

    @Override
    public final Object invoke(Object obj) {
        c4.z_2 parameters = (c4.z_2) obj;
        W2.L.L0(parameters, "format", "pcm");
        W2.L.K0(parameters, "sample_rate", 16000);
        parameters.b(kotlinx.serialization.json.JsonElementKt.JsonPrimitive(this.streamingEnabled), "enable_intermediate_result");
        return kotlin.Unit.INSTANCE;
    }
}
