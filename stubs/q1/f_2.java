// Stands in for androidx.core.view.ContentInfoCompat.Compat under its minified name (c = getClip,
// f = getFlags, i = the platform ContentInfo or null, o = getSource).
package q1;

import android.content.ClipData;
import android.view.ContentInfo;

public interface f_2 {
    ClipData c();

    int f();

    ContentInfo i();

    int o();
}
