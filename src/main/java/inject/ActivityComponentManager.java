/*
 * Lazily supplies per-activity components in two modes chosen by the constructor. A manager built
 * from a MainActivity (kind 0) makes an inner kind-1 manager for the same activity as its
 * delegate, and on the first d() builds an ActivityComponent from the ActivityRetainedComponent
 * that the delegate yields. A kind-1 manager asks w_2 for a ComponentViewModel and returns that
 * view model's component. Both modes keep the first result in one volatile field, set under a
 * per-instance lock.
 */
package inject;

import A.w_2;

import D3.x_2;

import W2.z0;

import android.app.Application;

import app.host.ActivityComponent;
import app.host.ActivityRetainedComponent;

import b.k_2;

import com.prirofen.android.MainActivity;

import j3.c_2;

import m3.a_2;
import m3.b_2;

public final class ActivityComponentManager implements b_2 {
    /**
     * 0 for the activity-facing manager, 1 for the retained one; d() treats any value other than 0
     * as 1.
     */
    public final int kind;
    public final k_2 owner;
    /**
     * Holds an ActivityComponent or an ActivityRetainedComponent, depending on kind; volatile so
     * the unlocked null check sees a fully built value.
     */
    public volatile a_2 component;
    public final Object delegate;
    public final Object lock;

    public ActivityComponentManager(MainActivity owner) {
        this.kind = 0;
        this.lock = new Object();
        this.owner = owner;
        this.delegate = new ActivityComponentManager((k_2) owner);
    }

    public ActivityComponentManager(k_2 owner) {
        this.kind = 1;
        this.lock = new Object();
        this.owner = owner;
        this.delegate = owner;
    }

    @Override
    public final Object d() {
        Object obj;
        switch (this.kind) {
            case 0:
                if (this.component == null) {
                    synchronized (this.lock) {
                        // Re-checked under the lock so racing callers create only one component;
                        // if creation throws, the field stays null and the next call tries again.
                        if (this.component == null) {
                            this.component = createActivityComponent();
                        }
                    }
                }
                return (ActivityComponent) this.component;
            default:
                if (this.component == null) {
                    synchronized (this.lock) {
                        if (this.component == null) {
                            k_2 owner = this.owner;
                            obj = this.delegate;
                            k_2 owner2 = (k_2) obj;
                            w_2 viewModelProvider = new w_2(owner, new c_2(1, owner2));
                            this.component = ((ComponentViewModel) viewModelProvider.w(x_2.a(ComponentViewModel.class))).component;
                        }
                    }
                }
                return (ActivityRetainedComponent) this.component;
        }
    }

    /**
     * Only valid on a kind-0 instance, because it casts owner to MainActivity and delegate to
     * ActivityComponentManager.
     */
    public ActivityComponent createActivityComponent() {
        Object obj = this.owner;
        MainActivity owner = (MainActivity) obj;
        if (!(owner.getApplication() instanceof b_2)) {
            StringBuilder append = new StringBuilder().append("Hilt Activity must be attached to an @HiltAndroidApp Application. ");
            Application application = owner.getApplication();
            // The activity's Application must implement b_2; the message suggests the manifest
            // name for a plain Application and names the class otherwise.
            throw new IllegalStateException(append.append(Application.class.equals(application.getClass()) ? "Did you forget to specify your Application's class name in your manifest's <application />'s android:name attribute?" : "Found: " + String.valueOf(application.getClass())).toString());
        }
        ActivityRetainedComponent manager = (ActivityRetainedComponent) z0.L((ActivityComponentManager) this.delegate, ActivityRetainedComponent.class);
        ActivityRetainedComponent parent = manager.retainedComponent;
        return new ActivityComponent(manager.parentComponent, parent);
    }
}
