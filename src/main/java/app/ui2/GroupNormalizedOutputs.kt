package app.ui2

import lexicon.BuiltinLexicon
import app.rewrite.RewritePhase
import kotlinx.coroutines.flow.FlowCollector

/**
 * 分组当前 OutputNormalization 词库集合。
 */
class GroupNormalizedOutputs(
    private val repository: BuiltinLexicon,
) : suspend (FlowCollector<List<BuiltinLexiconGroup>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<BuiltinLexiconGroup>>) {
        val entries = CategoryViewModel.categories
        // Groups follow the order of CategoryViewModel.categories, not term order. Domains missing
        // from that list are dropped. No matching terms still emits an empty list.
        val emit = repository.getTerms()
            .filter { term -> RewritePhase.OutputNormalization in term.roles }
            .takeIf { terms -> terms.isNotEmpty() }
            ?.groupBy { term -> term.domain }
            ?.let { grouped ->
                entries.mapNotNull { (domain, label) ->
                    grouped[domain]
                        ?.sortedWith(DocumentComparer(0))
                        ?.takeIf { terms -> terms.isNotEmpty() }
                        ?.let { terms -> BuiltinLexiconGroup(domain, label, terms) }
                }
            }
            ?: emptyList<BuiltinLexiconGroup>()
        collector.emit(emit)
    }
}
