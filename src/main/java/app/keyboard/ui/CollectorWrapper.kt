@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.keyboard.ui

import app.settings.SettingsRepository
import app.store.StoreRef
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

/**
 * The collectors of the flow operators that app.asr.FlowSource runs, one kind each (R8 merged their
 * inline bodies into one class). Kind 7 is the data stream's takeWhile over the store state: values
 * pass while [StoreRef.test] holds, the first that fails ends the flow by this collector's abort,
 * which FlowSource catches. Kind 13 maps the local model install store's preferences to its
 * metadata ([SettingsRepository.fromPreferences]). Kinds 9, 11, 12 and 14 are made only by
 * FlowSource kinds that no file builds, and no file shows their bodies.
 */
class CollectorWrapper(
    private val downstream: FlowCollector<Any?>,
    private val kind: Int,
    private val arg: Any?,
) : FlowCollector<Any?> {
    constructor(predicate: StoreRef, kind: Int, downstream: FlowCollector<Any?>) : this(downstream, kind, predicate as Any?)

    override suspend fun emit(value: Any?) {
        when (kind) {
            7 -> if ((arg as StoreRef).test(value)) downstream.emit(value) else throw AbortFlowException(this)
            13 -> downstream.emit(SettingsRepository.fromPreferences(arg as SettingsRepository, value as A1.c_2))
            else -> throw UnsupportedOperationException("CollectorWrapper kind $kind is built by no file")
        }
    }
}
