// Stands in for an R8 outline holder: kotlin.text char helpers (isWhitespace, checkRadix), Room's CoroutinesRoom calls of the DAOs, Icons getters, Modifier.clickable.
package n4

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import database.DatabaseHandle
import java.util.concurrent.Callable
import kotlin.time.toDuration

object d_2 {
    /** The app's cached icon of one of its inlined icon getters. */
    @JvmField
    var d: q0.f_2? = null

    @JvmStatic
    fun D(): q0.f_2 = icons.MaterialIcons.get("AutoMirrored.Filled.Backspace")

    @JvmStatic
    fun E(): q0.f_2 = icons.MaterialIcons.get("Filled.Check")

    @JvmStatic
    fun F(): q0.f_2 = icons.MaterialIcons.get("Filled.Info")

    @JvmStatic
    fun G(): q0.f_2 = icons.MaterialIcons.get("Filled.KeyboardArrowUp")

    @JvmStatic
    fun R(ch: Char): Boolean = ch.isWhitespace()

    /** Modifier.clickable(onClick = onClick) */
    @JvmStatic
    fun a0(modifier: d0.q_2, onClick: Any?): d0.q_2 = androidx.compose.foundation.a_2.d(modifier, true, null, null, onClick, 7)

    /** Duration of a whole number of nanoseconds (durationOfNanos), as Java sees a Duration. */
    @JvmStatic
    @JvmName("x")
    fun x(nanos: Long): kotlin.time.Duration = nanos.toDuration(kotlin.time.DurationUnit.NANOSECONDS)

    /** value.toDuration(unit) */
    @JvmStatic
    @JvmName("c0")
    fun c0(value: Int, unit: M3.c_2): kotlin.time.Duration = value.toDuration(unit.unit)

    /** kotlin.text.checkRadix */
    @JvmStatic
    fun r(radix: Int): Int {
        if (radix !in Character.MIN_RADIX..Character.MAX_RADIX) {
            throw IllegalArgumentException("radix $radix was not in valid range ${Character.MIN_RADIX..Character.MAX_RADIX}")
        }
        return radix
    }

    /** CoroutinesRoom.createFlow(db, false, tableNames, callable), seen as the flow stand-in. */
    @JvmStatic
    fun t(db: DatabaseHandle, tableNames: Array<String>, callable: Callable<*>): R3.h_2 =
        R3.h_2(1, CoroutinesRoom.createFlow(db, false, tableNames, callable))

    /** CoroutinesRoom.execute(db, false, cancellationSignal, callable) */
    @JvmStatic
    suspend fun z(db: DatabaseHandle, cancellationSignal: CancellationSignal?, callable: Callable<*>): Any? =
        CoroutinesRoom.execute(db, false, cancellationSignal, callable)
}
