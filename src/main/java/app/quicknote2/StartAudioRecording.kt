/*
 * Turns a record request into one of four results: a snackbar, one of two callbacks, or the
 * permission-and-recording flow. Readiness from checkModelStatus picks a TranscriptionBackend, and
 * its ordinal chooses the branch. Before permissions are requested, the session name and forced
 * flag are written into Compose state, and requestRecordingPermissions receives that state. A
 * refused RECORD_AUDIO permission with no rationale to show sets the settings action instead of
 * making a request.
 */
package app.quicknote2

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.progress.ConfigFileSaver
import app.ui2.AppSupport
import kotlinx.coroutines.CoroutineScope

private suspend fun startAudioRecording(
    recordAudio: Boolean,
    isForced: Boolean,
    viewModel: NoteSessionManager,
    onRecorded: () -> Unit,
    onCanceled: () -> Unit,
    sessionName: String?,
    context: Context,
    scope: CoroutineScope,
    snackbarHost: SnackbarHostState,
    nameState: MutableState<String?>,
    flagState: MutableState<Boolean>,
    permissionState: MutableState<Boolean>,
    settingsAction: MutableState<Boolean>,
    launcher: ConfigFileSaver,
    modelState: MutableState<Any?>,
    pendingState: MutableState<Any?>,
    recordingState: MutableState<Any?>,
    modeState: MutableState<Any?>,
    sessionState: MutableState<Any?>
) {
    // An unforced request is blocked here. The snackbar is launched in scope, so this returns at
    // once without waiting for it.
    if (recordAudio && !isForced) {
        VoiceNoteScreens.showSnackbar(scope, snackbarHost, "请先完成当前速记")
        return
    }
    val value = viewModel.checkModelStatus()
    // The backend changes only for unforced requests. MissingLocalModel picks LocalModel, missing
    // recognition or organization picks Services, and null or Ready keep Record.
    var transcriptionBackend = TranscriptionBackend.Record
    if (!isForced) {
        when (value) {
            null -> {}
            ReadinessState.MissingLocalModel -> transcriptionBackend = TranscriptionBackend.LocalModel
            ReadinessState.MissingRecognition, ReadinessState.MissingOrganization ->
                transcriptionBackend = TranscriptionBackend.Services
            ReadinessState.Ready -> {}
        }
    }
    // Dispatch on the backend's declaration order
    val iOrdinal = transcriptionBackend.ordinal
    // Ordinal 0 calls onRecorded and ordinal 1 calls onCanceled. Only ordinal 2 goes on to the
    // permission step.
    if (iOrdinal == 0) {
        onRecorded()
        return
    }
    if (iOrdinal == 1) {
        onCanceled()
        return
    }
    // Any other ordinal throws rather than silently doing nothing.
    if (iOrdinal != 2) {
        throw NoWhenBranchMatchedException()
    }
    // When shouldTranscribe is false, the flow stops before any state is written.
    if (!viewModel.shouldTranscribe()) {
        return
    }
    // The permission step is given these states and reads the name and flag back from them.
    nameState.value = sessionName
    flagState.value = isForced
    var canRequest = true
    // A nonzero status counts as not granted, but only when permissionState is already true.
    if (AppSupport.checkPermissionStatus(context, "android.permission.RECORD_AUDIO") != 0 && permissionState.value) {
        val activity = VoiceNoteScreens.findActivity(context)
        // If no activity is found, canRequest stays true and the request proceeds. If an
        // activity's rationale check is false, settingsAction becomes true and no request is made.
        if (activity != null && !AppSupport.shouldShowRecordAudioRationale(activity)) {
            canRequest = false
        }
        if (!canRequest) {
            VoiceNoteScreens.setStateBoolean(settingsAction, true)
            return
        }
    }
    // This is reached when permission is granted, permissionState is false, no activity is found,
    // or a rationale can be shown.
    VoiceNoteScreens.requestRecordingPermissions(launcher, context, viewModel, flagState, nameState, modelState, pendingState, recordingState, modeState, sessionState, permissionState, true)
}

/** startAudioRecording as the suspend lambda VoiceNoteScreens.launchRecordingFlow launches. */
class StartAudioRecordingJob(
    private val recordAudio: Boolean,
    private val isForced: Boolean,
    private val viewModel: NoteSessionManager,
    private val onRecorded: () -> Unit,
    private val onCanceled: () -> Unit,
    private val sessionName: String?,
    private val context: Context,
    private val snackbarHost: SnackbarHostState,
    private val nameState: MutableState<String?>,
    private val flagState: MutableState<Boolean>,
    private val permissionState: MutableState<Boolean>,
    private val settingsAction: MutableState<Boolean>,
    private val launcher: ConfigFileSaver,
    private val modelState: MutableState<Any?>,
    private val pendingState: MutableState<Any?>,
    private val recordingState: MutableState<Any?>,
    private val modeState: MutableState<Any?>,
    private val sessionState: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Passes the launching scope on, so the blocked-request snackbar is launched in that same
     * scope.
     */
    override suspend fun invoke(scope: CoroutineScope) = startAudioRecording(recordAudio, isForced, viewModel, onRecorded, onCanceled,
        sessionName, context, scope, snackbarHost, nameState, flagState, permissionState, settingsAction, launcher, modelState,
        pendingState, recordingState, modeState, sessionState)
}
