/*
 * Builds the app-wide dependency graph when the app starts and fills its injected fields from the
 * component's providers. It then starts the presence cache and hands two startup loaders, with the
 * shared scope, to w_2.u. A third loader goes through w_2.y; if that call throws, onCreate returns
 * before the startup-hook loop. d() hands out the same component manager, so other code reaches
 * the same graph.
 */
package com.prirofen.android;

import O3.w_2;

import T3.c_2;

import V3.d_2;

import app.ui2.ComposeHelpers;

import android.app.Application;

import app.host.ApplicationComponent;
import app.host.ContentBridge;
import app.host.DefaultGrantLoader;
import app.host.HistorySaveDecisionLoader;
import app.host.RemoteCatalogPrefetch;
import app.host.VImeApplication_GeneratedInjector;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

import inject.ApplicationComponentManager;

import app.presence.CacheStore;

import m3.b_2;

import app.settings.GrantController;
import app.settings.TemplateLoader;
import app.settings.SetupStateRepository;

public final class VImeApplication extends Application implements b_2 {
    public CacheStore anonymousPresence;
    public Set startupHooks;
    public SetupStateRepository setupStateRepository;
    public TemplateLoader templateLoader;
    public GrantController grantController;
    /**
     * Guards initDependencies so the fields are filled only once, even if it is called again;
     * super.onCreate() below still runs on every call.
     */
    public boolean initialized = false;
    public final ApplicationComponentManager component = new ApplicationComponentManager(new ContentBridge(1, this));
    public final c_2 scope = w_2.b(ComposeHelpers.combineContext(w_2.c(), d_2.f));

    public final void initDependencies() {
        if (!this.initialized) {
            this.initialized = true;
            // The component object is cast to both the generated injector type and
            // ApplicationComponent, and each field below is read from one of its providers.
            VImeApplication_GeneratedInjector vImeApplication_GeneratedInjector = (VImeApplication_GeneratedInjector) this.component.d();
            ApplicationComponent chunkFailedEvent = (ApplicationComponent) vImeApplication_GeneratedInjector;
            this.anonymousPresence = (CacheStore) chunkFailedEvent.cacheStoreProvider.get();
            // Always empty here, so the hook loop at the end of onCreate finds no element.
            this.startupHooks = Collections.emptySet();
            this.setupStateRepository = (SetupStateRepository) chunkFailedEvent.setupStateRepositoryProvider.get();
            this.templateLoader = (TemplateLoader) chunkFailedEvent.templateLoaderProvider.get();
            this.grantController = (GrantController) chunkFailedEvent.grantControllerProvider.get();
        }
        super.onCreate();
    }

    @Override // m3.b_2
    public final Object d() {
        return this.component.d();
    }

    @Override // android.app.Application
    public final void onCreate() {
        // Must come first: anonymousPresence stays null until initDependencies has run, so the
        // start() call would throw a NullPointerException.
        initDependencies();
        this.anonymousPresence.start();
        w_2.u(this.scope, null, null, new RemoteCatalogPrefetch(this), 3);
        w_2.u(this.scope, null, null, new DefaultGrantLoader(this), 3);
        try {
            // Any Exception from this call is swallowed and ends onCreate early, so the
            // startup-hook loop below is skipped.
            w_2.y(d_2.f, new HistorySaveDecisionLoader(this));
        } catch (Exception ignored) {
            return;
        }
        Iterator it = this.startupHooks.iterator();
        // No hook type is bound, so any element fails the cast.
        if (it.hasNext()) {
            it.next();
            throw new ClassCastException();
        }
    }
}
