/*
 * Drives one connection-test status through SafeRequest and TimeoutReset. A Failure outcome
 * becomes ConnectionTestFailed with its message and hint. A thrown exception becomes a failure
 * whose hint is the exception's message. Empty becomes ConnectionTestPassed, and TimeoutReset
 * returns the status to idle. The same MutableState is reused, so each run overwrites the previous
 * value.
 */
package app.state

import androidx.compose.runtime.MutableState
import app.asr2.Empty
import app.asr2.Failure
import app.asr2.Outcome
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ConnectionTestStateTest {
    @Suppress("UNCHECKED_CAST")
    private fun state() = R.d_2.R(ConnectionTestIdle.INSTANCE, R.T_2.i) as MutableState<ConnectionTestState>

    @Test
    fun aProviderTestShowsItsFailureAndAPassFallsBackToIdle() = runBlocking {
        val status = state()
        SafeRequest({ Failure("ASR 配置未通过", "请检查密钥") as Outcome }, status).run()
        assertEquals("ASR 配置未通过", (status.value as ConnectionTestFailed).userMessage)
        assertEquals("请检查密钥", (status.value as ConnectionTestFailed).hint)

        // A test that throws shows the exception's message as the hint.
        SafeRequest({ throw IllegalStateException("no route") }, status).run()
        assertEquals("no route", (status.value as ConnectionTestFailed).hint)

        // An Empty outcome counts as a pass.
        SafeRequest({ Empty.INSTANCE }, status).run()
        assertSame(ConnectionTestPassed.INSTANCE, status.value)
        TimeoutReset(status).run()
        assertSame(ConnectionTestIdle.INSTANCE, status.value)
    }
}
