/*
 * Base input-method service that fills a VImeInputMethodService's dependencies from a Hilt
 * component before the platform onCreate runs. generatedComponent creates the
 * ServiceComponentManager lazily and just once, then returns its component. onCreate takes the
 * ServiceComponent from it, copies each provider's instance from the singleton component into
 * service fields, and only then calls super.onCreate. Any subclass must be a
 * VImeInputMethodService, because onCreate casts this.
 */
package app.ime.ui2;

import android.inputmethodservice.InputMethodService;

import app.host.ApplicationComponent;
import app.host.ServiceComponent;
import app.history.dao.DaoHolder;
import app.lexicon.UserTermRepository;
import app.presence.CacheStore;
import app.propernoun.ProperNounRepository;
import app.settings.ServiceStateSource;
import app.settings.SetupStateRepository;

import com.prirofen.android.ime.controller.LanveVelRuntimeModePolicy;
import com.prirofen.android.ime.controller.ProviderFactory;
import com.prirofen.android.ime.data.LanveVelRuntimeSettingsRepository;
import com.prirofen.android.ime.lexicon.BuiltinLexiconRepository;
import com.prirofen.android.ime.prompt.CleanR1ScenePromptSwitchSource;
import com.prirofen.android.ime.ui.ThemeRepository;

import com.prirofen.android.ime.VImeInputMethodService;

import inject.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import kotlinx.coroutines.CoroutineScope;

public abstract class InjectedInputService extends InputMethodService implements GeneratedComponentManager {
    /**
     * volatile so that a manager published by one thread is seen fully built by others in the
     * double-checked init below.
     */
    public volatile ServiceComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards onCreate so the fields are filled at most once per service instance; it is set before
     * any provider is queried.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The unsynchronised null test skips the lock after the first call. The second test under
        // componentManagerLock stops two racing threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!this.injected) {
            this.injected = true;
            ServiceComponent injector = (ServiceComponent) generatedComponent();
            // The cast throws ClassCastException for any subclass that is not a
            // VImeInputMethodService.
            VImeInputMethodService service = (VImeInputMethodService) this;
            // Fill the service's dependencies from the singleton component's providers.
            ApplicationComponent singletonComponent = injector.singletonComponent;
            service.providerFactory = (ProviderFactory) singletonComponent.providerFactoryProvider.get();
            service.lanveVelRuntimeModePolicy = (LanveVelRuntimeModePolicy) singletonComponent.runtimeModePolicyProvider.get();
            service.builtinLexiconRepository = (BuiltinLexiconRepository) singletonComponent.builtinLexiconProvider.get();
            service.cleanR1ScenePromptSwitchSource = (CleanR1ScenePromptSwitchSource) singletonComponent.scenePromptSwitchProvider.get();
            service.appSettings = (ServiceStateSource) singletonComponent.serviceStateSourceProvider.get();
            service.themeRepository = (ThemeRepository) singletonComponent.themeRepositoryProvider.get();
            // Two fields are filled from runtimeSettingsProvider, each through its own get() call.
            service.speechSettingsRepository = (LanveVelRuntimeSettingsRepository) singletonComponent.runtimeSettingsProvider.get();
            service.lanveVelRuntimeSettingsRepository = (LanveVelRuntimeSettingsRepository) singletonComponent.runtimeSettingsProvider.get();
            service.historyRepository = (DaoHolder) singletonComponent.historyRepositoryProvider.get();
            service.historySaveDecisionRepository = (SetupStateRepository) singletonComponent.setupStateRepositoryProvider.get();
            service.userTermRepository = (UserTermRepository) singletonComponent.userTermRepositoryProvider.get();
            service.properNounCandidateRepository = (ProperNounRepository) singletonComponent.properNounCandidateRepositoryProvider.get();
            service.anonymousPresence = (CacheStore) singletonComponent.cacheStoreProvider.get();
            service.historyWriteScope = (CoroutineScope) singletonComponent.scopeProvider.get();
            service.quickNoteStatusSource = (app.quicknote2.ControllerStateHolder) singletonComponent.quickNoteLauncherProvider.get();
        }
        // Injection comes before super.onCreate, so the platform onCreate starts with every field
        // already set.
        super.onCreate();
    }
}
