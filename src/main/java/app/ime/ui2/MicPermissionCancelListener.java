/*
 * Finishes the microphone-permission activity when its dialog is cancelled, for example by the
 * back key or a touch outside it.
 */
package app.ime.ui2;

import android.content.DialogInterface;

import com.prirofen.android.ime.MicrophonePermissionActivity;

public final class MicPermissionCancelListener implements DialogInterface.OnCancelListener {
    public final MicrophonePermissionActivity activity;

    public MicPermissionCancelListener(MicrophonePermissionActivity microphonePermissionActivity) {
        this.activity = microphonePermissionActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        MicrophonePermissionActivity microphonePermissionActivity = this.activity;
        microphonePermissionActivity.finish();
    }
}
