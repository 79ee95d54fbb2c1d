/*
 * Dialog button handler for the microphone-permission activity. actionType 0 opens this app's
 * details page in system settings and then finishes the activity; any other value only finishes
 * it.
 */
package app.ime.ui2;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.prirofen.android.ime.MicrophonePermissionActivity;

public final class MicPermissionClickListener implements DialogInterface.OnClickListener {
    public final int actionType;
    public final MicrophonePermissionActivity activity;

    public MicPermissionClickListener(MicrophonePermissionActivity microphonePermissionActivity, int i) {
        this.actionType = i;
        this.activity = microphonePermissionActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MicrophonePermissionActivity microphonePermissionActivity = this.activity;
        switch (this.actionType) {
            case 0:
                // The URI is "package:" followed by getPackageName(), which the details-settings
                // action uses to pick this app.
                microphonePermissionActivity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + microphonePermissionActivity.getPackageName())));
                microphonePermissionActivity.finish();
                return;
            default:
                microphonePermissionActivity.finish();
                return;
        }
    }
}
