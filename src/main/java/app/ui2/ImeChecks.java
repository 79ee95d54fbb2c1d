package app.ui2;

import android.content.Context;

/**
 * The microphone step of the keyboard setup: whether recording is allowed.
 */
public final class ImeChecks {
    private ImeChecks() {
    }

    public static Boolean check(Context context) {
        return SharedHelpersKt.hasRecordAudioPermission(context);
    }
}
