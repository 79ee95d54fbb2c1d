/*
 * Undoes two registrations when dispose() runs. It always unregisters the content observer from
 * its ContentResolver. If a lifecycle owner is present, it then passes the lifecycle observer to
 * f() on the object returned by the owner's h().
 */
package app.onboarding;

import app.keyboard.ContentChangeObserver;

import runtime.Disposable;

import android.content.ContentResolver;

import androidx.lifecycle.v_2;
import androidx.lifecycle.x_2;

public final class ContentObserverCleanup implements Disposable {
    public final ContentResolver contentResolver;
    public final ContentChangeObserver contentObserver;
    public final v_2 lifecycleOwner;
    public final LifecycleObserver lifecycleObserver;

    public ContentObserverCleanup(ContentResolver contentResolver, ContentChangeObserver contentObserver, v_2 lifecycleOwner, LifecycleObserver lifecycleObserver) {
        this.contentResolver = contentResolver;
        this.contentObserver = contentObserver;
        this.lifecycleOwner = lifecycleOwner;
        this.lifecycleObserver = lifecycleObserver;
    }

    @Override
    public final void dispose() {
        this.contentResolver.unregisterContentObserver(this.contentObserver);
        v_2 owner = this.lifecycleOwner;
        // lifecycleOwner may be null. With no owner, or when h() returns null, only the content
        // observer is unregistered, and the lifecycle observer is left as it was.
        if (owner != null) {
            x_2 lifecycle = owner.h();
            if (lifecycle != null) {
                lifecycle.f(this.lifecycleObserver);
            }
        }

    }
}
