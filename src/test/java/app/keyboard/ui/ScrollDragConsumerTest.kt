/*
 * Feeds ScrollDragConsumer synthetic horizontal scroll deltas and counts its two callbacks:
 * load-more bumps loads, and page-change appends its argument to moves. Each consumer is built
 * from a KeyboardUiState, in which only the window start and the loading flag vary, and from an
 * index range set as the list's visible items. The first test shows that calling computePair
 * between drags lets a later drag load again.
 */
package app.keyboard.ui

import app.ime.CompositionMode
import app.ime.InputMethod
import app.ime.UiLanguage
import app.keyboard.ui2.LockState
import org.junit.Assert.assertEquals
import org.junit.Test

/** The candidate strip's nested scroll: one page change per drag past either end of the list. */
class ScrollDragConsumerTest {
    /**
     * Counts load-more calls; each test compares it with the number of pages it expects.
     */
    private var loads = 0
    private val moves = mutableListOf<Any?>()

    private fun state(windowStart: Int, loading: Boolean = false) = KeyboardUiState(
        false, false, false, UiLanguage.Chinese, CompositionMode.Composition, "", "", "",
        listOf("a", "b", "c", "d"), 0L, null, 0, false, loading, false, windowStart, false,
        CompositionState.Frequency, emptyList<Any>(), null, null, 0, 0, null, null, false, false, false, null, false,
        false, LockState.Off, false, InputMethod.Pinyin, InputMethod.Pinyin,
    )

    private fun consumer(state: KeyboardUiState, visible: IntRange): ScrollDragConsumer {
        val list = A.E_2(0, 0)
        list.g().j = visible.map { A.t_2(it, it) }
        val onLoadMore = object : C3.a_2 {
            override fun b(): Any? {
                loads++
                return Unit
            }

            override fun invoke(): Any? = b()
        }
        val onPageChange: (Any?) -> Unit = { moves.add(it) }
        return ScrollDragConsumer(list, R.d_2.R(state, R.T_2.i), R.d_2.R(onLoadMore, R.T_2.i), R.d_2.R(onPageChange, R.T_2.i))
    }

    private fun x(px: Float) = j0.c_2.f(px, 0f)

    @Test
    fun aDragPastTheEndLoadsOnePage() {
        val c = consumer(state(0), 1..3)
        // Negative deltas push past the end. The range 1..3 reaches index 3, the last of the four
        // candidates, so the first call loads and the second, in the same drag, adds nothing.
        c.consumePair(1, x(-10f), x(-5f))
        c.consumePair(1, x(-10f), x(-5f))
        assertEquals(1, loads)
        // The next drag may page again.
        kotlinx.coroutines.runBlocking { c.computePair(0L, 0L) }
        c.consumePair(1, x(-10f), x(-5f))
        assertEquals(2, loads)
    }

    @Test
    fun aDragPastTheStartMovesTheWindowBack() {
        // From windowStart 2 the drag reports -1 once; from 0 there is no earlier window, so moves
        // keeps its single entry.
        consumer(state(2), 0..2).consumePair(1, x(10f), x(5f))
        consumer(state(0), 0..2).consumePair(1, x(10f), x(5f))
        assertEquals(listOf<Any?>(-1), moves)
        assertEquals(0, loads)
    }

    @Test
    fun aLoadingStripDoesNotPage() {
        // The visible range reaches the end, yet the loading flag blocks both callbacks.
        consumer(state(2, loading = true), 1..3).consumePair(1, x(-10f), x(-5f))
        assertEquals(0, loads)
        assertEquals(emptyList<Any?>(), moves)
    }
}
