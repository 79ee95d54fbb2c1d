// Stand-in for androidx.compose.foundation.shape as Kotlin code sees it: RoundedCornerShape is F.d_2.
package androidx.compose.foundation.shape

import androidx.compose.ui.unit.Dp

typealias RoundedCornerShape = F.d_2

fun RoundedCornerShape(size: Dp): RoundedCornerShape = F.e_2.a(size)

fun RoundedCornerShape(percent: Int): RoundedCornerShape = F.e_2.a(percent)

fun RoundedCornerShape(topStart: Dp = 0f, topEnd: Dp = 0f, bottomEnd: Dp = 0f, bottomStart: Dp = 0f): RoundedCornerShape =
    F.e_2.b(topStart, topEnd, bottomEnd, bottomStart)

val CircleShape: RoundedCornerShape get() = F.e_2.a
