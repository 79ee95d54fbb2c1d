/*
 * Emits one list of built-in lexicon groups: terms with the OutputNormalization role are grouped
 * by domain and ordered as in CategoryViewModel.domainLabels, giving one group per labelled domain
 * with its terms sorted by SortComparator(0).
 */
package app.ui2

import lexicon.BuiltinLexicon
import app.rewrite.RewritePhase
import app.rewrite.TermDomain
import kotlinx.coroutines.flow.FlowCollector

/**
 * 分组当前 OutputNormalization 词库集合。
 */
class GroupNormalizedOutputs(
    private val repository: BuiltinLexicon,
) : suspend (FlowCollector<List<BuiltinLexiconGroup>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<BuiltinLexiconGroup>>) {
        @Suppress("UNCHECKED_CAST")
        val entries = CategoryViewModel.domainLabels as List<o3.i_2<TermDomain, String>>
        val emit = repository.getTerms()
            .filter { term -> RewritePhase.OutputNormalization in term.roles }
            .takeIf { terms -> terms.isNotEmpty() }
            ?.groupBy { term -> term.domain }
            ?.let { grouped ->
                entries.mapNotNull { (domain, label) ->
                    grouped[domain]
                        ?.sortedWith(SortComparator(0))
                        ?.takeIf { terms -> terms.isNotEmpty() }
                        ?.let { terms -> BuiltinLexiconGroup(domain, label, terms) }
                }
            }
            ?: emptyList<BuiltinLexiconGroup>()
        collector.emit(emit)
    }
}
