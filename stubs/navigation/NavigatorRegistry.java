// Stands in for androidx.navigation.NavigatorProvider: the navigators of a controller by their @Navigator.Name.
package navigation;

import java.util.LinkedHashMap;
import java.util.Map;

public class NavigatorRegistry {
    public static final LinkedHashMap nameCache = new LinkedHashMap();
    public final Map<String, Object> navigators = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public static String nameOf(Class<?> navigatorClass) {
        String name = (String) nameCache.get(navigatorClass);
        if (name == null) {
            NavigatorName annotation = navigatorClass.getAnnotation(NavigatorName.class);
            name = annotation != null ? annotation.value() : null;
            if (name == null || name.isEmpty()) {
                throw new IllegalArgumentException("No @Navigator.Name annotation found for " + navigatorClass.getSimpleName());
            }
            nameCache.put(navigatorClass, name);
        }
        return name;
    }

    /**
     * Replaces any navigator under the same name and returns the old one, without the real
     * NavigatorProvider's check that neither navigator is already attached.
     */
    public Object addNavigator(Object navigator) {
        return navigators.put(nameOf(navigator.getClass()), navigator);
    }

    public Object getNavigator(String name) {
        Object navigator = navigators.get(name);
        if (navigator == null) {
            throw new IllegalStateException("Could not find Navigator with name \"" + name + "\". You must call NavController.addNavigator() for each navigation type.");
        }
        return navigator;
    }
}
