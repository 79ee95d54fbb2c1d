package com.prirofen.android.ime.controller

import android.content.Context
import android.media.AudioManager
import app.asr.ChatClient
import app.asr.VoiceSessionController
import app.audio.RecordingManager
import app.lanvibex.LanveVelModelVerifier
import app.lanvibex.LanveVelModels
import app.lanvibex.ProviderSession
import app.settings.AppSettings
import app.settings.LlmModelPreset
import app.settings.ServiceStateSource
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * Makes the speech side of the keyboard from the settings: the recorder, the voice session and
 * the choice of the live preview engine.
 */
class ProviderFactory(
    private val context: Context,
    source: ServiceStateSource,
    scope: CoroutineScope,
) {
    /** The latest settings; the defaults until the store has been read. */
    val settings: StateFlow<AppSettings> = source.stateFlow().stateIn(scope, SharingStarted.Eagerly, AppSettings())

    /** The backend the live preview uses, read from the settings on each call. */
    val engineSelector: () -> LlmModelPreset = { settings.value.voicePreviewBackend }

    fun createRecorder(): RecordingManager =
        RecordingManager(context.getSystemService(Context.AUDIO_SERVICE) as AudioManager)

    /** A voice session over a new recorder and the on-device models under files/local-asr/models (where the model page installs them). */
    fun createSession(store: ChatClient, scope: CoroutineScope): VoiceSessionController = VoiceSessionController(
        createRecorder(),
        ProviderSession(LanveVelModelVerifier(File(context.filesDir, "local-asr/models")), 2) { _, _ -> null },
        { id -> LanveVelModels.findById(id) },
        store,
        scope,
    )
}
