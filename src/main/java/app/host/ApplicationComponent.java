package app.host;

import B1.p_2;

import androidx.lifecycle.b0_2;

import app.asr.SettingsStore;
import app.security.SettingsCrypto;

import datastore.DataStores;

import inject.ComponentViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

import storage.ContextFileProducer;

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

    // ServiceProvider's index 2: the settings preferences, kept in one file.
    public final n3.a_2 dataStoreProvider;
    // Index 8: the crypto that keeps provider keys encrypted in the settings.
    public final n3.a_2 cryptoProvider = new n3.a_2(SettingsCrypto::new);
    // Index 11: the settings store over those preferences, the app's ServiceStateSource.
    public final n3.a_2 serviceStateSourceProvider;

    public ApplicationComponent(p_2 contextModule) {
        this.contextModule = contextModule;
        this.dataStoreProvider = new n3.a_2(() -> DataStores.create(new ContextFileProducer(contextModule.context, 8)));
        this.serviceStateSourceProvider = new n3.a_2(() -> new SettingsStore(
                (androidx.datastore.core.DataStore) this.dataStoreProvider.get(), (SettingsCrypto) this.cryptoProvider.get()));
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
