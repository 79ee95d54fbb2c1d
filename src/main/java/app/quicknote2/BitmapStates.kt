package app.quicknote2

/** The long image could not be drawn (the page did not load or measure, or drawing failed). */
object FailedBitmapState : PreviewState

/** The long image would be taller than a bitmap may be, or did not fit in memory. */
object TooLargeBitmapState : PreviewState
