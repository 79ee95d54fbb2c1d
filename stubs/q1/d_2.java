// Stands in for androidx.core.view.ContentInfoCompat.BuilderCompatImpl under its minified name (before
// API 31): e = the clip, f = the source; what it builds holds the same values.
package q1;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class d_2 implements c_2, f_2 {
    public ClipData e;
    public int f;
    public int flags;
    public Uri linkUri;
    public Bundle extras;

    @Override
    public g_2 a() {
        // Unlike androidx, which copies into a new compat, the built value wraps this builder, so
        // later setters change it.
        return new g_2(this);
    }

    @Override
    public void k(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public void m(Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public void q(int flags) {
        this.flags = flags;
    }

    @Override
    public ClipData c() {
        return e;
    }

    @Override
    public int f() {
        return flags;
    }

    @Override
    public ContentInfo i() {
        return null;
    }

    @Override
    public int o() {
        return f;
    }

    @Override
    public String toString() {
        return "ContentInfoCompat{clip=" + e.getDescription() + ", source=" + f + ", flags=" + flags
                + (linkUri == null ? "" : ", hasLinkUri(" + linkUri.toString().length() + ")")
                + (extras == null ? "" : ", hasExtras") + "}";
    }
}
