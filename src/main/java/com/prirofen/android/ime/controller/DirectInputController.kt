package com.prirofen.android.ime.controller

import com.prirofen.android.ime.binding.EditorBinding
import com.prirofen.android.ime.history.ProperNounCandidateCollector

/** Direct commits to the bound editor (quick panel text, symbols), and the collector that watches them. */
class DirectInputController {
    @Volatile
    var editor: EditorBinding? = null
    var collector: ProperNounCandidateCollector? = null
}
