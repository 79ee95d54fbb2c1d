/*
 * Fills a MainActivity's dependency fields from the application component, reached through the
 * activity's generated component. The activity's isRestoring flag is set before injecting, so only
 * the first call to a() assigns the fields and later calls leave them as they are.
 */
package app.host;

import com.prirofen.android.MainActivity;

import app.presence.CacheStore;
import app.settings.ServiceStateSource;
import app.settings.SetupStateRepository;
import app.settings.TemplateLoader;

import java.util.Objects;

public final class MainActivityInjector implements d.b_2 {
    public final MainActivity activity;

    public MainActivityInjector(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void a(b.k_2 context) {
        MainActivity mainActivity = this.activity;
        if (!mainActivity.isRestoring) {
            mainActivity.isRestoring = true;
            ApplicationComponent applicationComponent =
                    ((ActivityComponent) mainActivity.generatedComponent()).applicationComponent;
            mainActivity.anonymousPresence = (CacheStore) applicationComponent.cacheStoreProvider.get();
            n3.c_2 defaultStatusSource = applicationComponent.statusSourceProvider;
            // The status source is wrapped in a new n3.a_2 unless it already is one, so it is
            // never wrapped twice; requireNonNull makes a null provider fail.
            if (defaultStatusSource instanceof n3.a_2) {
                mainActivity.statusSource = (n3.a_2) defaultStatusSource;
            } else {
                mainActivity.statusSource = new n3.a_2(Objects.requireNonNull(defaultStatusSource));
            }
            // Each get() result is cast to a concrete type, so a provider that returns another
            // type throws ClassCastException.
            mainActivity.settingsRepository = (ServiceStateSource) applicationComponent.serviceStateSourceProvider.get();
            mainActivity.historySaveDecisionRepository =
                    (SetupStateRepository) applicationComponent.setupStateRepositoryProvider.get();
            mainActivity.repository =
                    (TemplateLoader) applicationComponent.templateLoaderProvider.get();
        }
    }
}
