/*
 * Takes the store's import lock and sets the shared flag, then returns transform(model) when
 * condition holds, otherwise null.
 */
package app.quicknote2

import kotlin.jvm.internal.Ref

suspend fun loadIfEnabled(
    repository: QuickNoteStore,
    settings: Ref.BooleanRef,
    condition: () -> Boolean,
    transform: (QuickNote) -> QuickNote?,
    model: QuickNote
): QuickNote? {
    repository.importLock.lock(null)
    settings.element = true
    return if (condition()) transform(model) else null
}
