package com.prirofen.android.quicknote

/** What keeps the quick-note service's wake lock: a note being recorded, notes still waiting to be transcribed. */
data class QuickNoteWakeHold(val recording: Boolean, val pending: Boolean)
