/*
 * Robolectric test of the delete confirmation on the user terms page. It stores two terms through
 * the user term DAO, then composes the confirm content that ContentLambda builds from the view
 * model, the doomed term and a pending-delete state. It taps 删除 and waits until one row is left.
 * It then checks that the row left is the other term and that the pending state was cleared.
 */
package app.ui2

import androidx.compose.runtime.ScreenComposition
import androidx.compose.runtime.mutableStateOf
import app.host.ApplicationComponent
import app.lexicon.UserTerm
import app.quicknote2.ContentLambda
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
class UserTermDeleteTest {
    /**
     * Only the id and canonical text vary; every other field is fixed, so the two rows differ only
     * there.
     */
    private fun term(id: String, canonical: String) = UserTerm(
        id, canonical, listOf<String>(), null, 10L, 20L, 3L, null as ArrayList<Any>?, null, null, null, null, null,
        0, 0, 0, null, 261888,
    )

    @Test
    fun confirmingTheUserTermsDeleteDialogDeletesThatTermAndClosesIt() {
        val component = ApplicationComponent(B1.p_2(RuntimeEnvironment.getApplication(), 0.toChar()))
        val viewModel = component.viewModelProvider(UserTermsViewModel::class.java.name).get() as UserTermsViewModel
        val dao = (component.databaseProvider.get() as VImeDatabase).userTermDao()
        val doomed = term("t2", "上海")
        runBlocking {
            dao.insert(term("t1", "北京"))
            dao.insert(doomed)
        }
        // A non-null value here stands for the open dialog; the confirm must set it back to null.
        val pendingDelete = mutableStateOf<UserTerm?>(doomed)
        // The dialog's confirm button (StoreUpdate.UserTermsScreen's kind 3), its action run by the page's handler.
        val confirm = ContentLambda({ task: Any? -> (task as () -> Any?)() }, viewModel, doomed, pendingDelete, 3)
        ScreenComposition.show(confirm).tree.findByText("删除").click()

        // The delete finishes asynchronously, so the test polls until the DAO returns a single row
        // before asserting which one.
        idleUntil { runBlocking { dao.getAll() }.size == 1 }
        assertEquals(listOf("t1"), runBlocking { dao.getAll() }.map { it.id })
        assertNull(pendingDelete.value)
    }
}
