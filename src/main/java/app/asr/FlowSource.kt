/*
 * Adapts one source into a Flow whose collect uses the integer kind to decide how source and arg
 * are cast and which collector wraps the downstream. kind, source and arg are fixed at
 * construction, and the type arg must have depends on kind. Each collect call builds a fresh
 * wrapper, so collections share no collector state. Kinds 0 through 7 have their own branches, and
 * every other value goes to the last branch.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.asr

import app.asr2.ChatMessage
import app.flow.CompletingCollector
import app.keyboard.ui.CollectorWrapper
import app.quicknote2.QuickNoteSettingsDelegate
import app.settings.GrantController
import app.settings.SettingsRepository
import app.settings.SettingsSaveLambda
import app.store.StoreRef
import app.ui2.ServiceStateLoader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.internal.AbortFlowException
import runtime.Selection2

class FlowSource(val source: Any, val kind: Int, val arg: Any?) :
    Flow<Any?> {
    /**
     * Each branch casts source and arg to the types its kind needs, so a source or arg of the
     * wrong type makes collect fail with a cast exception.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) { when (kind) {
        // The secondary SettingsMapper constructor drops the message and maps as kind 0, so each
        // value is forwarded as AppSettings.
        0 -> (source as Flow<Any?>).collect(SettingsMapper(collector, arg as ChatMessage))
        1 -> (source as S3.n_2<Any?>).collect(CompletingCollector(D3.s_2(), collector, arg as R3.a0_2))
        2 -> run {
            // The wrapper is kept in a local so the catch below can compare the exception's owner
            // to this exact instance.
            val wrapper = CollectorWrapper(arg as StoreRef, 7, collector)
            try {
                (source as SharedFlow<Any?>).collect(wrapper)
            } catch (e: AbortFlowException) {
                // Only the abort raised for this collector ends collection normally.
                if (e.owner !== wrapper) throw e
            }
        }

        // Unlike kind 2, these branches pass the downstream collector first and the kind-specific
        // arg last.
        3 -> (source as Flow<Any?>).collect(CollectorWrapper(collector, 9, arg as SettingsSaveLambda))
        // Here source is an array of flows rather than one flow, and it is handed over together
        // with the collector and a value built from the loader.
        4 -> S3.c_2.a(
            collector,
            R3.x_2(null, arg as ServiceStateLoader),
            source as Array<Flow<Any?>>
        )

        5 -> (source as Flow<Any?>).collect(
            CollectorWrapper(
                collector,
                11,
                arg as QuickNoteSettingsDelegate
            )
        )

        6 -> (source as SharedFlow<Any?>).collect(CollectorWrapper(collector, 12, arg as GrantController))
        7 -> (source as Flow<Any?>).collect(
            CollectorWrapper(
                collector,
                13,
                arg as SettingsRepository
            )
        )

        else -> (source as R3.n_2<Any?>).collect(CollectorWrapper(collector, 14, arg as Selection2<*>))
    } }
}
