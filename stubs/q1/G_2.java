// Stands in for androidx.core.view.ViewCompat under its minified name (f = performReceiveContent: the
// content the view did not take, or null; b = dispatchUnhandledKeyEventBeforeCallback).
package q1;

import android.view.ContentInfo;
import android.view.View;

public final class G_2 {
    private G_2() {
    }

    /**
     * From API 28 the platform hands unhandled keys to the views' listeners itself, so this is false
     * there; below it no compat listener is registered by this app, so nothing takes the key either.
     */
    public static boolean b(View root, android.view.KeyEvent event) {
        return false;
    }

    public static g_2 f(View view, g_2 payload) {
        ContentInfo platform = payload.a.i();
        if (platform != null) {
            ContentInfo remaining = view.performReceiveContent(platform);
            if (remaining == null) {
                return null;
            }
            return remaining == platform ? payload : new g_2(new Platform(remaining));
        }
        // Without a platform ContentInfo no receiver can take it: all of it remains.
        return payload;
    }

    /** A compat over the platform ContentInfo. */
    static final class Platform implements f_2 {
        private final ContentInfo info;

        Platform(ContentInfo info) {
            this.info = info;
        }

        @Override
        public android.content.ClipData c() {
            return info.getClip();
        }

        @Override
        public int f() {
            return info.getFlags();
        }

        @Override
        public ContentInfo i() {
            return info;
        }

        @Override
        public int o() {
            return info.getSource();
        }
    }
}
