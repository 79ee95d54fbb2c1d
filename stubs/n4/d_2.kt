// Stands in for an R8 outline holder: kotlin.text char helpers (isWhitespace, checkRadix) and Room's CoroutinesRoom calls of the DAOs.
package n4

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import database.DatabaseHandle
import java.util.concurrent.Callable

object d_2 {
    @JvmStatic
    fun R(ch: Char): Boolean = ch.isWhitespace()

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
