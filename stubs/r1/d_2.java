// Stands in for androidx.core.view.accessibility.AccessibilityNodeInfoCompat under its minified name.
package r1;

import android.view.accessibility.AccessibilityNodeInfo;

public class d_2 {
    public final AccessibilityNodeInfo info;
    /** the wrapped info, as minified code reads it */
    public final AccessibilityNodeInfo a;

    public d_2(AccessibilityNodeInfo info) {
        this.info = info;
        this.a = info;
    }
}
