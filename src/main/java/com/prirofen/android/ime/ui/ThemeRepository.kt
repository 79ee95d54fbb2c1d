/*
 * Reads the keyboard accent theme out of the settings state flow.
 */
package com.prirofen.android.ime.ui

import app.settings.ServiceStateSource
import app.settings.ThemeColor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** The keyboard's accent theme from the settings. */
class ThemeRepository(private val source: ServiceStateSource) {
    /**
     * Repeated equal themes are dropped, so collectors react only to changes.
     */
    val theme: Flow<ThemeColor> = source.stateFlow().map { it.keyboardAccentTheme }.distinctUntilChanged()
}
