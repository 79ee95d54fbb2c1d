package app.ime.state

import app.ime.WarmUpContinuation

/** The provisional text on screen already shows the input: nothing is sent to the editor. */
object KeepProvisional : WarmUpContinuation
