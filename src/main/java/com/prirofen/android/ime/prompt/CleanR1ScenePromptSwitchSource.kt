package com.prirofen.android.ime.prompt

import app.settings.ServiceStateSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** The scene prompt switch of the rewrite, from the settings. */
class CleanR1ScenePromptSwitchSource(private val source: ServiceStateSource) {
    val enabled: Flow<Boolean> = source.stateFlow().map { it.cleanR1ScenePromptEnabled }.distinctUntilChanged()
}
