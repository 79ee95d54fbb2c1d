// Stands in for androidx.compose.material.icons (Icons.Filled.*, Icons.AutoMirrored.Filled.*): each icon a named 24dp ImageVector, built once.
package icons;

import java.util.HashMap;
import java.util.Map;

public final class MaterialIcons {
    private static final Map<String, q0.f_2> BUILT = new HashMap<>();

    private MaterialIcons() {
    }

    /** The icon under its Icons name, e.g. "Filled.Check"; drawing is left out, so it has no paths. */
    public static synchronized q0.f_2 get(String name) {
        q0.f_2 icon = BUILT.get(name);
        if (icon == null) {
            boolean autoMirror = name.startsWith("AutoMirrored.");
            icon = new q0.e_2(name, 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, autoMirror, 96).b();
            BUILT.put(name, icon);
        }
        return icon;
    }
}
