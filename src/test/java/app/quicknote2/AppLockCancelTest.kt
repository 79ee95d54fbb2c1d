/*
 * Builds StateUpdateHandler2 over three values made by R.d_2.R, then invokes it twice. A Manage
 * action clears the guarded value and leaves the back count and dismissed flag unchanged. An
 * Unlock action calls the back action once and sets dismissed to true.
 */
package app.quicknote2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The locked quick-note screen's cancel handler (QuickNoteContent hands it to the gate). */
class AppLockCancelTest {
    @Test
    fun cancellingAGuardedActionDropsItAndCancellingTheUnlockLeavesTheScreen() {
        var wentBack = 0
        val dismissed = R.d_2.R(false, R.T_2.i)
        val guarded = R.d_2.R(C3.a_2 { Unit }, R.T_2.i)
        val onBack = R.d_2.R(C3.a_2 { wentBack++ }, R.T_2.i)
        val cancel = StateUpdateHandler2(dismissed, guarded, onBack, 0)

        cancel.invoke(PendingNoteAction(UiAction.Manage, null, null, null, 14))
        assertNull(guarded.value)
        assertEquals(0, wentBack)
        assertEquals(false, dismissed.value)

        cancel.invoke(PendingNoteAction(UiAction.Unlock, null, null, null, 14))
        assertEquals(1, wentBack)
        assertEquals(true, dismissed.value)
    }
}
