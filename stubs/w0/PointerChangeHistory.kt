// The members of the PointerInputChange stand-in (p_2) that Kotlin callers read besides its fields:
// k = historical (the samples batched into the change; the stand-in's changes carry none) and
// l = originalEventPosition (where the change is, as an Offset).
package w0

import androidx.compose.ui.geometry.Offset

val p_2.k: List<HistoricalChange>? get() = null

val p_2.l: Offset get() = Offset(c)

/** A batched sample: its uptime (a) and position (c). */
class HistoricalChange(@JvmField val a: Long, val c: Offset)
