package com.prirofen.android.ime.binding

/** One binding of the service to an editor: its owner, its kind and what it writes to. */
class EditorBinding(val owner: Any, val kind: Int, val target: Any)
