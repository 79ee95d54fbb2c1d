package app.setup;

import android.content.Context;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import app.onboarding.ImeOnboardingStatus;

/**
 * Where the keyboard stands in the system: enabled among the input methods, and selected as the
 * current one.
 */
public final class ImeSetup {
    private ImeSetup() {
    }

    public static ImeOnboardingStatus readStatus(Context context) {
        String packageName = context.getPackageName();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean enabled = false;
        for (InputMethodInfo info : manager.getEnabledInputMethodList()) {
            if (packageName.equals(info.getPackageName())) {
                enabled = true;
                break;
            }
        }
        // The current input method is stored as "<package>/<service class>".
        String current = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        boolean selected = current != null && current.startsWith(packageName + "/");
        return new ImeOnboardingStatus(enabled, selected);
    }
}
