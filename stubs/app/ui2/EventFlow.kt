// Stands in for kotlinx.coroutines.flow.StateFlow under an invented name (what FlowHelpers.stateIn hands back).
package app.ui2

import kotlinx.coroutines.flow.StateFlow

class EventFlow<T>(private val state: StateFlow<T>) : StateFlow<T> by state
