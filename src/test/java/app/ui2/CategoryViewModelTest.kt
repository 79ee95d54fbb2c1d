/*
 * Checks how CategoryViewModel groups a lexicon's terms. Only terms with the OutputNormalization
 * role are shown, grouped by domain in heading order and sorted by canonical name within each
 * group. Five terms are set directly on a BuiltinLexicon. uiState is collected in the view model's
 * own scope, and the main looper is idled until a non-empty list arrives.
 */
package app.ui2

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.rewrite.BuiltinTerm
import app.rewrite.RewritePhase
import app.rewrite.ScriptLocale
import app.rewrite.TermDomain
import kotlinx.coroutines.launch
import lexicon.BuiltinLexicon
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CategoryViewModelTest {
    /**
     * Only the canonical name, the domain and the roles vary between terms; the other fields get
     * fixed values. Duplicate roles collapse in the set.
     */
    private fun term(canonical: String, domain: TermDomain, vararg roles: RewritePhase) =
        BuiltinTerm(canonical, arrayListOf<Any>(), "", ScriptLocale.values()[0], domain, 0, roles.toSet())

    @Test
    fun outputTermsAreGroupedByDomainInTheHeadingsOrderAndSortedByName() {
        val lexicon = BuiltinLexicon(RuntimeEnvironment.getApplication())
        lexicon.terms = listOf(
            term("kotlin", TermDomain.CodeAi, RewritePhase.OutputNormalization),
            term("Qwen", TermDomain.LlmAi, RewritePhase.OutputNormalization),
            term("AWS", TermDomain.Cloud, RewritePhase.InputNormalization),
            term("Claude", TermDomain.LlmAi, RewritePhase.InputNormalization, RewritePhase.OutputNormalization),
            term("Android", TermDomain.CodeAi, RewritePhase.OutputNormalization),
        )
        val viewModel = CategoryViewModel(lexicon)
        var groups: List<*> = emptyList<Any>()
        viewModel.viewModelScope.launch { viewModel.uiState.d.collect { groups = it as List<*> } }
        // The collection runs on the main looper under Robolectric, so the looper must be idled.
        // After 200 rounds of roughly 10 ms, the assertions run on whatever arrived.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (groups.isNotEmpty()) break
            Thread.sleep(10)
        }
        // AI first, then programming; the cloud term is an input-only term and shows nowhere.
        assertEquals(listOf("AI 与大模型", "编程语言与框架"), groups.map { (it as BuiltinLexiconGroup).label })
        // Claude has both roles, so it shows; AWS has only the input role, so no cloud group
        // exists.
        assertEquals(listOf("Claude", "Qwen"), (groups[0] as BuiltinLexiconGroup).terms.map { (it as BuiltinTerm).canonical })
        // The code-and-AI group holds Android and kotlin, in name order.
        assertEquals(listOf("Android", "kotlin"), (groups[1] as BuiltinLexiconGroup).terms.map { (it as BuiltinTerm).canonical })
    }
}
