// Stands in for dagger.hilt.android.internal.modules.ApplicationContextModule under its minified name: the application context the component's bindings are built from.
package B1;

import android.content.Context;

public final class p_2 {
    public final Context context;

    public p_2(Context context, char unused) {
        this.context = context;
    }

    /** As androidx.biometric's BiometricManager.DefaultInjector (kind 3): the context the manager asks. */
    public p_2(Context context, int kind) {
        this.context = context;
    }
}
