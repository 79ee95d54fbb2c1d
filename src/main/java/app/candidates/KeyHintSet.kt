package app.candidates

import app.ime.InputMethod

/**
 * The keys the typing session hints on the keyboard for the current composition (the letters or
 * digit keys that continue it), with the input method they are keys of. Compared by value, so the
 * same hints are not pushed to a key sink twice.
 */
data class KeyHintSet(val keys: List<String>, val inputMethod: InputMethod)
