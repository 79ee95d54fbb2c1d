// Stands in for androidx.core.view.accessibility.AccessibilityNodeProviderCompat's platform provider under
// its minified name: the compat it wraps offers no virtual nodes, so every query answers none.
package r1;

import android.view.accessibility.AccessibilityNodeProvider;

public final class e_2 extends AccessibilityNodeProvider {
    public final Object compat;

    public e_2(Object compat) {
        this.compat = compat;
    }
}
