/*
 * Tests the candidate list from end to end: CandidateMerger functions applied through
 * ProperNounRepositoryImpl over a preferences file, and the merger's handling of blank, reviewed
 * and overflowing input. It also covers the review view model's split into shown, folded and
 * ignored candidates, its row actions, and text committed by the keyboard service. The view model
 * tests poll its state while idling the main looper, for up to 200 rounds of 10 ms.
 */
package app.propernoun

import datastore.DataStores
import java.io.File
import java.nio.file.Files
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import app.host.ApplicationComponent
import app.ui2.ProperNounCandidatesState
import app.ui2.ProperNounViewModel
import app.ui2.ProperNounTermAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.prirofen.android.ime.VImeInputMethodService
import com.prirofen.android.ime.startInputFor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProperNounCandidatesTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own file, which store() may
     * open more than once.
     */
    private val file = File(Files.createTempDirectory("propernoun").toFile(), "candidates.preferences_pb")

    private fun store() = DataStores.create { file }

    /**
     * Cast to a list-to-list function so the same merger can be passed to update or applied
     * straight to a list.
     */
    @Suppress("UNCHECKED_CAST")
    private fun merge(term: String, alias: String?, source: Segment, now: Long) =
        CandidateMerger(term, alias, source, now) as (List<ProperNounCandidate>) -> List<ProperNounCandidate>

    @Test
    fun mergedCandidatesAreKeptAndListedByANewStore() = runBlocking {
        val repository: ProperNounRepository = ProperNounRepositoryImpl(store())
        repository.update(merge("Kubernetes", null, Segment.Typed, 1000L))
        repository.update(merge("LangChain", "浪琴", Segment.Typed, 2000L))
        // The same term again, corrected by the user: counted, newer, with the stronger source.
        val merged = repository.update(merge(" kubernetes ", "酷伯", Segment.Corrected, 3000L))
        // Two entries, not three: the padded lowercase spelling was matched to the first term
        // instead of being added.
        assertEquals(2, merged.size)

        val reopened = ProperNounRepositoryImpl(store())
        // The stored preference is read from a reopened store and parsed with CandidateStorage, so
        // the checks cover what was written, not a list held in memory.
        val prefs = reopened.flowSource.data.first()
        val listed = CandidateStorage.parseCandidates(prefs[ProperNounRepositoryImpl.CANDIDATES_KEY] as String?)
        assertEquals(listOf("Kubernetes", "LangChain"), listed.map { (it as ProperNounCandidate).term })
        val first = listed[0] as ProperNounCandidate
        assertEquals(2, first.count)
        assertEquals("酷伯", first.alias)
        assertEquals(Segment.Corrected, first.source)
        // Worked through: firstSeenAt keeps the first merge's 1000, lastSeenAt takes the third
        // merge's 3000, and count reaches 2 after two merges of the term.
        assertEquals(1000L, first.firstSeenAt)
        assertEquals(3000L, first.lastSeenAt)
        assertEquals(TermStatus.Pending, first.status)
        assertEquals("浪琴", (listed[1] as ProperNounCandidate).alias)
    }

    @Test
    fun aBlankTermOrAReviewedCandidateLeavesTheListAsItIs() {
        val accepted = listOf(ProperNounCandidate("Rust", null, Segment.Typed, 1, 1L, 1L, TermStatus.Accepted))
        // assertSame proves the very same list object comes back, so a blank term changes nothing.
        assertSame(accepted, merge("   ", null, Segment.Typed, 5L)(accepted))
        // A matching term in another case, against an Accepted candidate, also returns the same
        // list, so that candidate's alias and source stay as they were.
        assertSame(accepted, merge("rust", "锈", Segment.Corrected, 5L)(accepted))
    }

    @Test
    fun overTwoHundredTheOldestPendingCandidateIsEvicted() {
        val list = ArrayList<ProperNounCandidate>()
        // The oldest entry is accepted, so it stays; the oldest pending one (seen at 2) goes.
        list.add(ProperNounCandidate("term0", null, Segment.Typed, 1, 1L, 1L, TermStatus.Accepted))
        // Entries term1 to term199 are Pending with times 2 to 200, so together with term0 the
        // list already holds 200 before the merge.
        for (i in 1 until 200) {
            list.add(ProperNounCandidate("term$i", null, Segment.Typed, 1, i + 1L, i + 1L, TermStatus.Pending))
        }
        val result = merge("fresh", null, Segment.Imported, 10_000L)(list)
        assertEquals(200, result.size)
        val terms = result.map { it.term }
        assertTrue("term0" in terms)
        assertTrue("fresh" in terms)
        assertNull(result.firstOrNull { it.term == "term1" })
    }

    @Test
    fun theReviewScreenShowsFivePendingFoldsTheRestAndListsIgnored() {
        val repository = ProperNounRepositoryImpl(store())
        runBlocking {
            for (i in 1..7) repository.update(merge("Term$i", null, Segment.Corrected, i * 10L))
            // Typed once: not yet shown.
            repository.update(merge("Once", null, Segment.Typed, 100L))
            // This lambda appends an Ignored candidate with count 3 as it is, without any merger.
            repository.update { list: List<ProperNounCandidate> ->
                list + ProperNounCandidate("Skipped", null, Segment.Typed, 3, 1L, 1L, TermStatus.Ignored)
            }
        }
        val viewModel = ProperNounViewModel(repository)
        val watcher = CoroutineScope(Dispatchers.Unconfined)
        watcher.launch { viewModel.state.d.collect { } }
        var state = viewModel.state.d.value as ProperNounCandidatesState
        // return@repeat only ends the current round, so once shown is non-empty the remaining
        // rounds each just read the state again without sleeping.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            state = viewModel.state.d.value as ProperNounCandidatesState
            if (state.shown.isNotEmpty()) return@repeat
            Thread.sleep(10)
        }
        watcher.cancel()
        // Seven Corrected terms give five shown and the other two counted as folded; Once is not
        // among the shown, and Skipped appears only as ignored.
        assertEquals(5, state.shown.size)
        assertEquals(2, state.foldedCount)
        assertTrue(state.shown.none { (it as ProperNounCandidate).term == "Once" })
        assertEquals(listOf("Skipped"), state.ignored.map { (it as ProperNounCandidate).term })
    }

    @Test
    fun theReviewRowIgnoresACandidateAndItsUndoShowsItAgain() {
        val repository: ProperNounRepository = ProperNounRepositoryImpl(store())
        val candidate = runBlocking { repository.update(merge("Kubernetes", null, Segment.Corrected, 10L)) }.single()
        val viewModel = ProperNounViewModel(repository)
        val watcher = CoroutineScope(Dispatchers.Unconfined)
        watcher.launch { viewModel.state.d.collect { } }
        // The row's steps run on the view model's scope; the review state is read until it shows them.
        fun awaitState(done: (ProperNounCandidatesState) -> Boolean): ProperNounCandidatesState {
            var state = viewModel.state.d.value as ProperNounCandidatesState
            repeat(200) {
                shadowOf(Looper.getMainLooper()).idle()
                state = viewModel.state.d.value as ProperNounCandidatesState
                if (done(state)) return state
                Thread.sleep(10)
            }
            return state
        }
        awaitState { it.shown.isNotEmpty() }
        // Kind 0 is followed by waiting for the candidate to appear under ignored; kind 1 by
        // waiting for it to be shown again.
        ProperNounTermAction(viewModel, candidate, 0).b()
        val ignored = awaitState { it.ignored.isNotEmpty() }
        assertEquals(listOf("Kubernetes"), ignored.ignored.map { (it as ProperNounCandidate).term })
        assertTrue(ignored.shown.isEmpty())
        ProperNounTermAction(viewModel, candidate, 1).b()
        val restored = awaitState { it.shown.isNotEmpty() }
        watcher.cancel()
        assertEquals(listOf("Kubernetes"), restored.shown.map { (it as ProperNounCandidate).term })
        assertTrue(restored.ignored.isEmpty())
    }

    /**
     * Latin words the keyboard's service commits (a dictation's landing text among them) are counted by its collector
     * in the component's store; a word seen twice is listed by the proper nouns page's view model.
     */
    @Test
    fun wordsTheKeyboardCommitsTwiceAreListedOnTheProperNounsPage() {
        val service = Robolectric.buildService(VImeInputMethodService::class.java).create().get()
        val field = EditText(RuntimeEnvironment.getApplication())
        val info = EditorInfo()
        service.startInputFor(field, info)
        // Waits up to 200 rounds for collectionContext to be set before any commit; once it is
        // set, the remaining rounds do nothing.
        repeat(200) { if (service.collectionContext == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        // Two commits that each hold the repeated Latin word once, so its count can reach 2 only
        // across commits.
        service.commitDirectText("部署 Kubernetes 到 staging ", null)
        service.commitDirectText("Kubernetes 已上线 ", null)
        val component = (service.application as m3.b_2).d() as ApplicationComponent
        // The view model comes from the application's component rather than being built here, so
        // its list reflects what the service committed.
        val viewModel = component.viewModelProviders[ProperNounViewModel::class.java.name]!!.get() as ProperNounViewModel
        val watcher = CoroutineScope(Dispatchers.Unconfined)
        watcher.launch { viewModel.state.d.collect { } }
        var state = viewModel.state.d.value as ProperNounCandidatesState
        for (i in 1..200) {
            shadowOf(Looper.getMainLooper()).idle()
            state = viewModel.state.d.value as ProperNounCandidatesState
            if (state.shown.isNotEmpty()) break
            Thread.sleep(10)
        }
        watcher.cancel()
        // "staging", seen once, is not shown yet.
        assertEquals(listOf("Kubernetes" to 2), state.shown.map { (it as ProperNounCandidate).let { c -> c.term to c.count } })
    }
}
