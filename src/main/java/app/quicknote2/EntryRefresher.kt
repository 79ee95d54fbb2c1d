package app.quicknote2

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update

/**
 * [job]과 해당 항목의 organize job이 끝날 때까지 기다린 뒤, 필요하면 재전사를 큐잉합니다.
 *
 * `organizeJobs[entryId]`는 기다리는 동안 다른 job으로 바뀔 수 있으므로, 항목이 없거나 방금 기다린 job과 같을 때까지 반복해서 기다립니다.
 * 기다리는 도중 실패하더라도 [entryId]는 갱신 중인 항목 목록에서 빠집니다.
 *
 * @param retryOnDrain true면 기다린 뒤 재전사를 큐잉합니다.
 */
internal suspend fun NoteSessionManager.refreshEntry(
    job: Job,
    entryId: String,
    retryOnDrain: Boolean,
    reason: String,
) {
    try {
        job.join()
        while (true) {
            val observed = organizeJobs[entryId] ?: break
            observed.join()
            if (organizeJobs[entryId] === observed) break
        }
    } finally {
        refreshingEntryIds.update { it - entryId }
    }

    // Reached only if waiting finished normally; an exception from join skips queuing.
    if (retryOnDrain) {
        transcriber.enqueue(
            entryId,
            { markEntryFailed(entryId, reason) },
            { publishVisibleResultIfIdle() },
        )
    }
    // A null transcriptionJob counts as inactive, so only a pending note or a running job keeps
    // the service.
    if (uiState.value.pendingNote == null && transcriptionJob?.isActive != true) stopServiceIfIdle()
}
