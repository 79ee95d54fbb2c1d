package app.host;

import B1.p_2;

import androidx.lifecycle.b0_2;

import inject.ComponentViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The application-wide component, written by hand where Hilt would generate it. It is built once
 * by ApplicationComponentManager around the application's context module; the activity-retained
 * and service components are made from it and reach its bindings through their parent fields.
 * A binding is a provider field here, wrapped in n3.a_2 when the object is a singleton. Objects
 * whose classes are not in the build yet have no provider.
 */
public final class ApplicationComponent implements VImeApplication_GeneratedInjector, j3.c_2.RetainedComponentEntryPoint, m3.a_2 {
    public final p_2 contextModule;
    // The component is its own root; the service component manager reads it from here.
    public final ApplicationComponent rootComponent = this;

    /**
     * The view models (the view model component's bindings), by class name: a new instance from
     * each provider on every get.
     */
    public final Map<String, n3.c_2> viewModelProviders = new LinkedHashMap<>();

    public ApplicationComponent(p_2 contextModule) {
        this.contextModule = contextModule;
    }

    /** The provider of the view model class of that name, or null when the component builds none. */
    public final n3.c_2 viewModelProvider(String className) {
        return viewModelProviders.get(className);
    }

    /**
     * Builds a new activity-retained component under this one, and the view model that keeps it
     * (with its saved-state holder, filled by the activity from its creation extras).
     */
    @Override
    public final b0_2 retainedComponentViewModel(K1.b_2 extras) {
        ContentBridge savedStateHolder = new ContentBridge(2, false);
        ActivityRetainedComponent component = new ActivityRetainedComponent(this, savedStateHolder);
        return new ComponentViewModel(component, savedStateHolder);
    }
}
