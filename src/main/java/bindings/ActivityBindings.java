package bindings;

import java.util.Set;

/**
 * What an activity component binds for its view model factory: the class names of the view
 * models that the view model component builds.
 */
public final class ActivityBindings {
    public final Set<String> viewModelKeys;

    public ActivityBindings(Set<String> viewModelKeys) {
        this.viewModelKeys = viewModelKeys;
    }
}
