/*
 * Runs CandidatePageEffect directly as a suspend function with a counting loadMore callback to see
 * when it asks for another page. It also composes the candidate explorer once under Robolectric.
 * state builds a KeyboardUiState in which only the candidate list, the filter, the loading flag
 * and the last-page flag vary. loads counts the loadMore calls across all runs within one test.
 */
package app.keyboard.ui

import app.ime.CompositionMode
import app.ime.InputMethod
import app.ime.UiLanguage
import app.keyboard.ui2.LockState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The candidate grid's page effect: a page that does not fill its rows asks for the next one; the grid composes once while its list stays. */
@RunWith(RobolectricTestRunner::class)
class CandidatePageEffectTest {
    /**
     * JUnit creates a new instance for each test, so the count starts at zero every time.
     */
    private var loads = 0

    private fun state(all: List<Any>, filter: CompositionState, loading: Boolean = false, last: Boolean = false) =
        KeyboardUiState(
            true, false, false, UiLanguage.Chinese, CompositionMode.Composition, "ni", "ni", "ni",
            all, 1L, null, 0, last, loading, false, 0, false,
            filter, emptyList<Any>(), null, null, 0, 0, null, null, false, false, false, null, false,
            false, LockState.Off, false, InputMethod.Pinyin, InputMethod.Pinyin,
        )

    @Suppress("UNCHECKED_CAST")
    private fun run(page: List<Any>, state: KeyboardUiState) {
        // Counts each request and reports it as accepted.
        val loadMore = object : app.function.ActionCallback<Boolean> {
            override fun invoke(): Boolean {
                loads++
                return true
            }
        }
        val effect = CandidatePageEffect(
            page, 3, state, loadMore, B.F_2(0, 0), CandidateExplorerGridWindow(), RailStateHolder(), 3,
            { _: Any? -> true }, null,
        )
        // The effect is invoked as a suspend lambda inside runBlocking, so it has finished before
        // run returns.
        runBlocking { (effect as suspend (Any?) -> Any?).invoke(this) }
    }

    @Test
    fun aShortPageLoadsMoreUnlessItIsTheLast() {
        // Two candidates do not fill the rows, so one more page is requested.
        run(listOf("你", "尼"), state(listOf("你", "尼"), CompositionState.Frequency))
        assertEquals(1, loads)
        // On the last page the same short page requests nothing, and the count stays at 1.
        run(listOf("你", "尼"), state(listOf("你", "尼"), CompositionState.Frequency, last = true))
        assertEquals(1, loads)
    }

    @Test
    fun anEmptySingleCharacterPageLoadsMoreOnlyWhileOtherCandidatesExist() {
        // An empty page under the single-character filter loads more while the full list still
        // holds a candidate.
        run(emptyList(), state(listOf("你好"), CompositionState.SingleCharacter))
        assertEquals(1, loads)
        // No candidates at all, a load already running, or the frequency filter: none of these
        // three runs adds a load.
        run(emptyList(), state(emptyList(), CompositionState.SingleCharacter))
        run(emptyList(), state(listOf("你好"), CompositionState.SingleCharacter, loading = true))
        run(emptyList(), state(listOf("你好"), CompositionState.Frequency))
        assertEquals(1, loads)
    }

    @Test
    fun theGridComposesOnceWhileItsCandidatesStayTheSame() {
        // Counts how often the content lambda runs.
        var passes = 0
        val state = state(emptyList(), CompositionState.Frequency, last = true)
        val none = C3.a_2 { Unit }
        androidx.compose.runtime.ScreenComposition.show({ composer: Any?, _: Any? ->
            passes++
            CandidateLayouts.candidateExplorer(state, B.F_2(0, 0), SymbolPickerState(), A.E_2(0, 0), RailStateHolder(),
                {}, none, none, {}, {}, none, null, d0.n_2.a, composer as R.p_2, 8, 0, 2048)
        })
        // Only one pass ran, so nothing recomposed the grid while its state stayed unchanged.
        assertEquals(1, passes)
    }
}
