/*
 * Flow wrapper that collects source through a new SettingsMapper wrapped around the downstream
 * collector. The code given to the mapper is chosen by variant.
 */
package app.keyboard.ui;

import app.asr.SettingsMapper;

public final class SwitchingFlowCollector implements R3.f_2 {

    public final int variant;
    public final R3.f_2 source;

    /**
     * The constructor takes the source first and the variant second, the reverse of the field
     * order.
     */
    public SwitchingFlowCollector(R3.f_2 dispatcherFlow, int i) {
        this.variant = i;
        this.source = dispatcherFlow;
    }

    /**
     * Each call builds its own SettingsMapper, so two collections of this flow never share a
     * mapper.
     */
    @Override
    public final Object b(R3.g_2 flowCollector, s3.d_2 continuation) {
        // Variants 0 to 5 pick codes 1, 2, 5, 6, 9 and 10. Any other value, including a negative
        // one, picks 11. For example, variant 3 collects through SettingsMapper(flowCollector, 6).
        switch (variant) {
            case 0:
                Object collect = source.b(R3.g_2.of(new SettingsMapper(flowCollector, 1)), continuation);
                // The suspension marker is returned as-is. Any other result from source.b is
                // replaced by kotlin.Unit.INSTANCE.
                return collect == t3.a_2.COROUTINE_SUSPENDED ? collect : kotlin.Unit.INSTANCE;
            case 1:
                Object collect2 = source.b(R3.g_2.of(new SettingsMapper(flowCollector, 2)), continuation);
                return collect2 == t3.a_2.COROUTINE_SUSPENDED ? collect2 : kotlin.Unit.INSTANCE;
            case 2:
                Object collect3 = source.b(R3.g_2.of(new SettingsMapper(flowCollector, 5)), continuation);
                return collect3 == t3.a_2.COROUTINE_SUSPENDED ? collect3 : kotlin.Unit.INSTANCE;
            case 3:
                Object collect4 = source.b(R3.g_2.of(new SettingsMapper(flowCollector, 6)), continuation);
                return collect4 == t3.a_2.COROUTINE_SUSPENDED ? collect4 : kotlin.Unit.INSTANCE;
            case 4:
                Object collect5 = source.b(R3.g_2.of(new SettingsMapper(flowCollector, 9)), continuation);
                return collect5 == t3.a_2.COROUTINE_SUSPENDED ? collect5 : kotlin.Unit.INSTANCE;
            case 5:
                Object collect6 = source.b(R3.g_2.of(new SettingsMapper(flowCollector, 10)), continuation);
                return collect6 == t3.a_2.COROUTINE_SUSPENDED ? collect6 : kotlin.Unit.INSTANCE;
            default:
                Object collect7 = source.b(R3.g_2.of(new SettingsMapper(flowCollector, 11)), continuation);
                return collect7 == t3.a_2.COROUTINE_SUSPENDED ? collect7 : kotlin.Unit.INSTANCE;
        }
    }
}
