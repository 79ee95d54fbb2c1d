package app.ime.ui2;

import android.inputmethodservice.InputMethodService;

import app.host.ApplicationComponent;
import app.host.ServiceComponent;

import com.prirofen.android.ime.VImeInputMethodService;

import inject.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectedInputService extends InputMethodService implements GeneratedComponentManager {
    public volatile ServiceComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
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
            VImeInputMethodService service = (VImeInputMethodService) this;
            // Fill the service's dependencies from the singleton component's providers.
            ApplicationComponent singletonComponent = injector.singletonComponent;
            service.recordingManager = singletonComponent.recordingManagerProvider.get();
            service.controllerStateHolder = singletonComponent.controllerStateHolderProvider.get();
            service.builtinLexicon = singletonComponent.builtinLexiconProvider.get();
            service.speechProviderService = singletonComponent.speechProviderServiceProvider.get();
            service.featureFlag = singletonComponent.featureFlagProvider.get();
            service.primaryStateSource = singletonComponent.primaryStateSourceProvider.get();
            service.secondaryStateSource = singletonComponent.secondaryStateSourceProvider.get();
            service.daoHolder = singletonComponent.daoHolderProvider.get();
            service.setupStateRepository = singletonComponent.setupStateRepositoryProvider.get();
            service.userTermRepository = singletonComponent.userTermRepositoryProvider.get();
            service.properNounCandidateRepository = singletonComponent.properNounCandidateRepositoryProvider.get();
            service.cacheStore = singletonComponent.cacheStoreProvider.get();
            service.storage = singletonComponent.storageProvider.get();
            service.scope = singletonComponent.scopeProvider.get();
        }
        super.onCreate();
    }
}
