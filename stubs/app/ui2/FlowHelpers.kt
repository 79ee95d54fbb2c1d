// Stands in for kotlinx.coroutines.flow.FlowKt.stateIn (the flow shared into a StateFlow on scope) under an invented name.
package app.ui2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

object FlowHelpers {
    @JvmStatic
    fun <T> stateIn(flow: Flow<T>, scope: CoroutineScope, started: SharingStarted, initialValue: T): EventFlow<T> =
        EventFlow(flow.stateIn(scope, started, initialValue))
}
