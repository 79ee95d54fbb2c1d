// Stands in for androidx.appcompat.widget.ResourceManagerInternal under an invented name: loads drawables
// and caches tint colour filters by colour and mode.
package app.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.LruCache;

public final class IconProvider {
    private static final LruCache<Integer, PorterDuffColorFilter> FILTERS = new LruCache<>(6);
    private static IconProvider instance;

    public static synchronized IconProvider get() {
        if (instance == null) {
            instance = new IconProvider();
        }
        return instance;
    }

    public synchronized Drawable getDrawable(Context context, int resId) {
        return getDrawable(context, resId, false);
    }

    /** The drawable; failIfNotKnown is accepted as the library takes it (a missing id throws either way). */
    public synchronized Drawable getDrawable(Context context, int resId, boolean failIfNotKnown) {
        return context.getDrawable(resId);
    }

    public static synchronized PorterDuffColorFilter getPorterDuffColorFilter(int color, PorterDuff.Mode mode) {
        int key = (31 + color) * 31 + mode.hashCode();
        PorterDuffColorFilter filter = FILTERS.get(key);
        if (filter == null) {
            filter = new PorterDuffColorFilter(color, mode);
            FILTERS.put(key, filter);
        }
        return filter;
    }
}
