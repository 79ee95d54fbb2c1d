package app.ui2

import app.host.ApplicationComponent
import com.prirofen.android.data.history.VImeDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserTermSaveTest {
    @Test
    fun aTermSavedOnTheUserTermsPageIsStoredInComposedForm() = runBlocking {
        val component = ApplicationComponent(B1.p_2(RuntimeEnvironment.getApplication(), 0.toChar()))
        val viewModel = component.viewModelProvider(UserTermsViewModel::class.java.name).get() as UserTermsViewModel
        // "Café" typed with a combining accent; the alias likewise.
        val term = app.lexicon.UserTerm(
            "t1", "Cafe\u0301", listOf("cafe\u0301 bar"), null, 10L, 20L, 0L, null as ArrayList<Any>?, null, null, null, null, null,
            0, 0, 0, null, 261888,
        )
        UpsertWithParamsTask(viewModel, term).invoke(this)
        val stored = (component.databaseProvider.get() as VImeDatabase).userTermDao().getAll()
        assertEquals(listOf("Caf\u00e9"), stored.map { it.canonical })
        assertEquals(listOf("caf\u00e9 bar"), stored.single().aliases)
    }
}
