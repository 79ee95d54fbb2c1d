package com.prirofen.android.ime.theme

import androidx.compose.ui.graphics.Color

/** The keyboard's fixed colours: the navigation bar under it by day and by night. */
object ImeColors {
    val NavigationBarLight = Color(0xFFF2F3F5L)
    val NavigationBarDark = Color(0xFF1B1C1FL)
}
