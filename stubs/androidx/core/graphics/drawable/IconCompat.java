// Stands in for androidx.core.graphics.drawable.IconCompat (core): its default tint mode.
package androidx.core.graphics.drawable;

import android.graphics.PorterDuff;

public class IconCompat {
    public static final PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;
}
