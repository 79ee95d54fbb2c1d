package com.prirofen.android.ime.controller

import app.settings.ProcessingRoute
import app.settings.ServiceStateSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** Where a dictation is recognized (on the device, in the cloud, or the one then the other), from the settings. */
class LanveVelRuntimeModePolicy(private val source: ServiceStateSource) {
    val mode: Flow<ProcessingRoute> = source.stateFlow().map { it.lanveVelMode }.distinctUntilChanged()
}
