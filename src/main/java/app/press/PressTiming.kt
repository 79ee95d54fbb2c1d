package app.press

/** When a press on the draft key went down and when its handling began (elapsed-realtime millis). */
class PressTiming(val startMs: Long, val finishMs: Long)

/** What the press-timing provider makes of a press: the text to use, and whether it goes through the alternate commit. */
class PressOutcome(val text: String, val useAlternate: Boolean)
