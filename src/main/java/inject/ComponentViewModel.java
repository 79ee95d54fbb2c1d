/*
 * Carries an ActivityRetainedComponent and a ContentBridge; the kind-1 ActivityComponentManager
 * reads component from it.
 */
package inject;

import W2.z0;

import androidx.lifecycle.b0_2;

import app.host.ActivityRetainedComponent;
import app.host.ContentBridge;

import j3.h_2;

public final class ComponentViewModel extends b0_2 {
    public final ActivityRetainedComponent component;
    public final ContentBridge holder;

    public ComponentViewModel(ActivityRetainedComponent component, ContentBridge holder) {
        this.component = component;
        this.holder = holder;
    }

    /**
     * Calls a() on the h_2 from the component's clearedCallbackProvider, reached through z0.L.
     */
    @Override
    public final void d() {
        ((h_2) ((ActivityRetainedComponent) z0.L(this.component, ActivityRetainedComponent.class)).clearedCallbackProvider.get()).a();
    }
}
