package com.prirofen.android.ime.lexicon

import app.settings.ServiceStateSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** Whether the built-in lexicon corrects recognized text, from the settings. */
class BuiltinLexiconRepository(private val source: ServiceStateSource) {
    val enabled: Flow<Boolean> = source.stateFlow().map { it.builtinLexiconEnabled }.distinctUntilChanged()
}
