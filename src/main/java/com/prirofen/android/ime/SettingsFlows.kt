package com.prirofen.android.ime

import app.settings.ServiceStateSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** The settings' haptics switch as the service follows it. */
val ServiceStateSource.hapticsEnabled: Flow<Boolean>
    get() = stateFlow().map { it.hapticsEnabled }.distinctUntilChanged()
