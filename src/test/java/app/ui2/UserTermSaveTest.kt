/*
 * Robolectric test of the submit path on the user terms page. TermsSubmitter gets the view model
 * and the editing, busy and error states, with busy already true and an error already set. It
 * submits a padded term with a combining accent and three aliases, then waits for the row. The
 * stored term and alias must be trimmed and in composed form, busy cleared and the error gone.
 */
package app.ui2

import androidx.compose.runtime.mutableStateOf
import app.host.ApplicationComponent
import app.lexicon.UserTerm
import app.quicknote2.NoteRecordingTest.Companion.idleUntil
import com.prirofen.android.data.history.VImeDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserTermSaveTest {
    @Test
    fun aTermSubmittedOnTheUserTermsPageIsStoredTrimmedAndInComposedForm() {
        val component = ApplicationComponent(B1.p_2(RuntimeEnvironment.getApplication(), 0.toChar()))
        val viewModel = component.viewModelProvider(UserTermsViewModel::class.java.name).get() as UserTermsViewModel
        val dao = (component.databaseProvider.get() as VImeDatabase).userTermDao()
        val editing = mutableStateOf<UserTerm?>(null)
        val busy = mutableStateOf(true)
        val error = mutableStateOf<String?>("别名重复")
        // "Café" typed with a combining accent; a blank alias and one equal to the term are dropped.
        TermsSubmitter({ (it as () -> Any?)() }, viewModel, editing, busy, error)
            .invoke(" Cafe\u0301 ", listOf("cafe\u0301 bar ", " ", "Cafe\u0301"), null)

        // The row appears asynchronously, so the test polls until the DAO returns one.
        idleUntil { runBlocking { dao.getAll() }.isNotEmpty() }
        val stored = runBlocking { dao.getAll() }.single()
        assertEquals("Caf\u00e9", stored.canonical)
        assertEquals(listOf("caf\u00e9 bar"), stored.aliases)
        assertEquals(false, busy.value)
        assertNull(error.value)
    }
}
