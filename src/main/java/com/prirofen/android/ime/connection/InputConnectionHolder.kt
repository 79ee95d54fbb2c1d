package com.prirofen.android.ime.connection

import android.view.inputmethod.InputConnection

/** The input connection of one editor binding, as it was when the editor was bound. */
class InputConnectionHolder(val connection: InputConnection?)
