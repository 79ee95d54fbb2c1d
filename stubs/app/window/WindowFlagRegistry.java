// Stands in for Compose's registry of secure-flag counts by window under an invented name.
package app.window;

import java.util.LinkedHashMap;

public final class WindowFlagRegistry {
    public static final LinkedHashMap<Object, WindowFlagCounter> counters = new LinkedHashMap<>();

    private WindowFlagRegistry() {
    }
}
