package inject;

import B1.p_2;

import app.host.ApplicationComponent;
import app.host.ContentBridge;

import com.prirofen.android.VImeApplication;

import m3.b_2;

public final class ApplicationComponentManager implements b_2 {
    public final ContentBridge holder;
    public final Object lock = new Object();
    public volatile ApplicationComponent component;

    public ApplicationComponentManager(ContentBridge holder) {
        this.holder = holder;
    }

    /**
     * Builds the application component once, under the lock, with re-checks on the volatile field.
     * holder.handler must be a VImeApplication, or the cast throws.
     */
    @Override
    public final Object d() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    ContentBridge holder = this.holder;
                    VImeApplication owner = (VImeApplication) holder.handler;
                    p_2 appModule = new p_2(owner, (char) 0);
                    this.component = new ApplicationComponent(appModule);
                }
            }
        }
        return this.component;
    }
}
