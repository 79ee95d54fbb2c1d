package com.prirofen.android.ime.lexicon

import app.rewrite.BuiltinTerm
import app.settings.ServiceStateSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import lexicon.BuiltinLexicon

/** Whether the built-in lexicon corrects recognized text, from the settings, and its terms while it does. */
class BuiltinLexiconRepository(private val source: ServiceStateSource, private val lexicon: BuiltinLexicon) {
    val enabled: Flow<Boolean> = source.stateFlow().map { it.builtinLexiconEnabled }.distinctUntilChanged()

    /** The built-in terms (the shipped asset) while the settings' built-in lexicon is on, else none. */
    suspend fun getTerms(): List<BuiltinTerm> = if (enabled.first()) withContext(Dispatchers.IO) { lexicon.getTerms() } else emptyList()
}
