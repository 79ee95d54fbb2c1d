// Stands in for androidx.core.os.BuildCompat's extension-version lookup under its minified name
// (b = SdkExtensions.getExtensionVersion).
package j1;

import android.os.ext.SdkExtensions;

public final class a_2 {
    private a_2() {
    }

    public static int b(int extension) {
        return SdkExtensions.getExtensionVersion(extension);
    }
}
