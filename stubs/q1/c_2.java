// Stands in for androidx.core.view.ContentInfoCompat.BuilderCompat under its minified name
// (a = build, k = setExtras, m = setLinkUri, q = setFlags).
package q1;

import android.net.Uri;
import android.os.Bundle;

public interface c_2 {
    g_2 a();

    void k(Bundle extras);

    void m(Uri linkUri);

    void q(int flags);
}
