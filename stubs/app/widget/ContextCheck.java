// Stands in for androidx.appcompat.widget.AppCompatDrawableManager's defaults under an invented name.
package app.widget;

import android.graphics.PorterDuff;

public final class ContextCheck {
    public static final PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;

    private ContextCheck() {
    }
}
