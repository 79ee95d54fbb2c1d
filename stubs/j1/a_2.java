// Stands in for androidx.core's API-level helpers under their minified name (b = BuildCompat's
// SdkExtensions.getExtensionVersion, g = EditorInfoCompat's setInitialSurroundingText).
package j1;

import android.os.ext.SdkExtensions;

public final class a_2 {
    private a_2() {
    }

    public static int b(int extension) {
        return SdkExtensions.getExtensionVersion(extension);
    }

    /** EditorInfoCompat's API 30 step: EditorInfo.setInitialSurroundingText(text). */
    public static void g(android.view.inputmethod.EditorInfo editorInfo, CharSequence text) {
        editorInfo.setInitialSurroundingText(text);
    }
}
