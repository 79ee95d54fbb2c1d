package com.prirofen.android.ime.field

/** The bound text field as the service reads it from its EditorInfo; sensitive marks password fields. */
data class InputFieldInfo(
    val packageName: String,
    val inputType: Int,
    val imeOptions: Int,
    val sensitive: Boolean,
)
