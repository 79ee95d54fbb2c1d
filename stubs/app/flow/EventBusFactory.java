// Stands in for kotlinx.coroutines.flow.StateFlowKt under an invented name: create = MutableStateFlow(value).
package app.flow;

public final class EventBusFactory {
    private EventBusFactory() {
    }

    public static R3.e0_2 create(Object initial) {
        return new R3.e0_2(initial);
    }
}
