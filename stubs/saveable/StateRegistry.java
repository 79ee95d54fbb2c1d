// Stand-in for androidx.compose.runtime.saveable.SaveableStateRegistryImpl: the value providers registered under each key.
package saveable;

import java.util.LinkedHashMap;
import java.util.Map;

public class StateRegistry {
    public final Map<String, Object> valueProviders = new LinkedHashMap<>();
}
