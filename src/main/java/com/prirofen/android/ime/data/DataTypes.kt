package com.prirofen.android.ime.data

import app.propernoun.Segment
import app.settings.ServiceStateSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** The vibration pattern family. */
enum class HapticProfile { Baseline }

/** Where the words the user commits are collected as proper-noun candidates. */
data class CollectionContext(val source: Segment)

/** The speech settings the keyboard follows while it runs. */
class LanveVelRuntimeSettingsRepository(private val source: ServiceStateSource) {
    /** Typed words are collected only while proper-noun correction is on. */
    val collectionContext: Flow<CollectionContext?> = source.stateFlow()
        .map { if (it.asrProperNounCorrectionEnabled) CollectionContext(Segment.Typed) else null }
        .distinctUntilChanged()
}
