package com.prirofen.android.ime.quickpanel

/** A tap on a quick panel key: the key and when it was tapped. */
data class QuickPanelTap(val key: String, val atMs: Long)

/** Where quick panel taps are traced. */
class QuickPanelTapTrace
