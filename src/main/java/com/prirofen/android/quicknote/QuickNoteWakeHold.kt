package com.prirofen.android.quicknote

/** What keeps the quick-note service's wake lock: WakeLockHoldJob's name for the service state AcquireWakeLock reads. */
typealias QuickNoteWakeHold = app.quicknote2.ServiceState
