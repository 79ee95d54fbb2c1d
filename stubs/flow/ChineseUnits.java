// Stands in for kotlinx.coroutines.flow.StateFlowKt under an invented name: createStateFlow(v) = MutableStateFlow(v).
package flow;

public final class ChineseUnits {
    private ChineseUnits() {
    }

    public static EventBus createStateFlow(Object initial) {
        return new R3.e0_2(initial);
    }
}
