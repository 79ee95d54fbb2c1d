/*
 * Adapts an upstream flow by collecting it through a SettingsMapper that wraps the downstream
 * collector, so each upstream value passes through the mapper before reaching the caller.
 */
package app.ime.ui2;

import app.asr.SettingsMapper;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import R3.K_2;

import kotlin.coroutines.Continuation;

import t3.CoroutineSingletons;

public final class FlowCollectWrapper implements Flow
{
    public final int kind;
    public final K_2 upstream;

    public FlowCollectWrapper(K_2 flow, int i) {
        this.kind = i;
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation)
    {
        // Kind only picks the SettingsMapper variant, 13 for kind 0 and 14 for any other value;
        // the upstream collection is the same in both.
        switch (this.kind)
        {
            case 0:
                SettingsMapper settingsMapper = new SettingsMapper(flowCollector, 13);
                this.upstream.collect(settingsMapper, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            default:
                SettingsMapper settingsMapper2 = new SettingsMapper(flowCollector, 14);
                this.upstream.collect(settingsMapper2, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
    }
}
