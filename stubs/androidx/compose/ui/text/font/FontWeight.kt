// Stand-in for androidx.compose.ui.text.font.FontWeight as Kotlin code sees it: Q0.k_2 (FontWeight.SemiBold … are its statics).
package androidx.compose.ui.text.font

typealias FontWeight = Q0.k_2
