/*
 * Handles the result map of a permission request made before recording starts. It decides whether
 * microphone access is available and records whether notification permission is lacking. It then
 * either shows a snackbar and sets the dialog flag, or calls VoiceNoteScreens.toggleRecording with
 * the controller and six state holders.
 */
package app.quicknote2;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class PermissionResultHandler implements Function1 {
    public final Context context;
    public final R.Z_2 notificationsAllowed;
    public final NoteSessionManager controller;
    public final R.Z_2 draftState;
    public final R.Z_2 elapsedState;
    public final R.Z_2 recordingState;
    public final R.Z_2 errorState;
    public final R.Z_2 transcriptState;
    public final R.Z_2 segmentsState;
    public final O3.u_2 snackbarScope;
    public final O.I2_2 snackbarState;
    public final R.Z_2 openPermissionDialog;

    public PermissionResultHandler(Context context, R.Z_2 mutableState, NoteSessionManager noteSessionManager, R.Z_2 mutableState2, R.Z_2 mutableState3, R.Z_2 mutableState4, R.Z_2 mutableState5, R.Z_2 mutableState6, R.Z_2 mutableState7, O3.u_2 coroutineScope, O.I2_2 snackbarHostState, R.Z_2 mutableState8) {
        this.context = context;
        this.notificationsAllowed = mutableState;
        this.controller = noteSessionManager;
        this.draftState = mutableState2;
        this.elapsedState = mutableState3;
        this.recordingState = mutableState4;
        this.errorState = mutableState5;
        this.transcriptState = mutableState6;
        this.segmentsState = mutableState7;
        this.snackbarScope = coroutineScope;
        this.snackbarState = snackbarHostState;
        this.openPermissionDialog = mutableState8;
    }

    @Override
    public final Object invoke(Object obj) {
        Map map = (Map) obj;
        D3.l_2.f(map, "result");
        // Only a Boolean.TRUE value counts; a missing key gives null and so false.
        boolean granted = D3.l_2.a(map.get("android.permission.RECORD_AUDIO"), Boolean.TRUE);
        Context context = this.context;
        // Also true when W2.A0_2.o returns 0 for RECORD_AUDIO, so access counts even if the map
        // says otherwise.
        boolean recordAudioGranted = granted || W2.A0_2.o(context, "android.permission.RECORD_AUDIO") == 0;
        boolean notificationsMissing = false;
        // Below SDK 33 the check is skipped and the flag stays false.
        if (Build.VERSION.SDK_INT >= 33 && W2.A0_2.o(context, "android.permission.POST_NOTIFICATIONS") != 0) {
            notificationsMissing = true;
        }
        // The state named notificationsAllowed receives notificationsMissing, so true here means
        // the notification permission check did not return 0.
        this.notificationsAllowed.setValue(Boolean.valueOf(notificationsMissing));
        if (!recordAudioGranted) {
            VoiceNoteScreens.showSnackbar(this.snackbarScope, this.snackbarState, "需要麦克风权限才能开始速记");
            Activity activity = VoiceNoteScreens.findActivity(context);
            // False when no Activity is found from the context; otherwise the negation of
            // W2.A0_2.M(activity).
            VoiceNoteScreens.setStateBoolean(this.openPermissionDialog, activity != null && !W2.A0_2.M(activity));
        } else {
            VoiceNoteScreens.toggleRecording(this.controller, this.draftState, this.elapsedState, this.recordingState, this.errorState, this.transcriptState, this.segmentsState);
        }
        return kotlin.Unit.INSTANCE;
    }
}
