// Stands in for androidx.appcompat.widget.AppCompatDrawableManager under an invented name: the shared
// instance over the resource manager (app.widget.IconProvider).
package drawables;

import app.widget.IconProvider;

public final class DrawableManager {
    private static DrawableManager instance;

    public final IconProvider resourceManager = IconProvider.get();

    public static synchronized DrawableManager get() {
        if (instance == null) {
            instance = new DrawableManager();
        }
        return instance;
    }
}
