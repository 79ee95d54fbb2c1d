/*
 * Suspend helpers that read current state, apply a change and write only when needed: notes and
 * DataStore values are saved only if the transform changes them, and user terms only if their
 * content hash still matches the plan's base.
 */
package app.quicknote2

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStoreImpl
import app.export.Committed
import app.export.Conflict
import app.export.SyncMode
import app.export.SyncPlan
import app.repository.UserTermRepository
import app.ui2.contentHash
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import t.A_2
import t.T_2
import t.a0_2
import t.r0_2
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/** 노트를 읽어 변환한 뒤, 값이 바뀌었을 때만 저장합니다. */
internal suspend fun QuickNoteStore.updateNote(
    id: String,
    transform: suspend (QuickNote) -> QuickNote,
): QuickNote? {
    // A missing row or one that fails to decode both yield null; the note is the decoded pair's
    // second element.
    val row = dao.findById(id) ?: return null
    val current = decode(row)?.second ?: return null
    val updated = transform(current)
    // An unchanged result skips the save and returns the current note.
    if (updated == current) return current
    return checkNotNull(save(current, updated))
}

/**
 * 현재 용어 목록이 계획의 기준과 같을 때만 계획을 적용합니다.
 * REPLACE는 전부 지운 뒤 [SyncPlan.replacement]를, MERGE는 [SyncPlan.upserts]만 넣습니다.
 */
internal suspend fun UserTermRepository.applySyncPlan(plan: SyncPlan): Any {
    // A hash mismatch means the terms changed after the plan was built, so nothing is written.
    if (contentHash(dao.getAll()) != plan.baseHash) {
        return Conflict
    }
    when (plan.mode) {
        SyncMode.REPLACE -> {
            dao.clearAll()
            for (term in plan.replacement) {
                dao.upsert(term)
            }
        }
        SyncMode.MERGE -> {
            for (term in plan.upserts) {
                dao.upsert(term)
            }
        }
    }
    return Committed(plan.added, plan.updated, plan.removed, plan.version)
}

internal suspend fun recoverCoroutineScope(value: Any?, target: A_2, source: a0_2, holder: r0_2) {
    coroutineScope(T_2(value, null, target, source, holder))
    // Runs only after the scope and all its children complete; an exception from the scope skips
    // it.
    holder.i()
}

/** 손상된 파일을 다시 읽어 보고, 여전히 읽을 수 없으면 [newData]로 덮어씁니다. */
internal suspend fun <T> DataStoreImpl<T>.rereadOrOverwrite(newData: Ref.ObjectRef<T>, version: Ref.IntRef) {
    try {
        newData.element = readDataFromFileOrDefault()
        version.element = coordinator.getVersion()
    } catch (ignored: CorruptionException) {
        // Still corrupt: overwrite with the value newData already held and keep the version the
        // write returns.
        version.element = writeData(newData.element, true)
    }
}

/** 현재 값을 변환하고, 결과가 달라졌을 때만 기록합니다. */
internal suspend fun <T> DataStoreImpl<T>.transformAndWrite(
    callerContext: CoroutineContext,
    transform: suspend (T) -> T,
): T {
    val curData = readDataOrHandleCorruption(true)
    val newData = withContext(callerContext) { transform(curData.value) }
    // A changed hash means the transform mutated the current value in place.
    if (curData.value.hashCode() != curData.hashCode) {
        throw IllegalStateException("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
    }
    if (curData.value != newData) {
        writeData(newData, true)
    }
    return newData
}
