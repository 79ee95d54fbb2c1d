/*
 * Checks how one stored note becomes a list row at a fixed moment in Shanghai time. The same
 * waiting note is copied three times, with a search query, as the live recording and as a failed
 * note from another year, and each row's excerpt, meta line and state dot are compared. A last
 * call checks the date group of a time outside the current week.
 */
package app.quicknote2

import app.host.ApplicationComponent
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The note list's rows (NoteListUtils.toNoteItem): the search excerpt, the date by its group, the duration and the state. */
@RunWith(RobolectricTestRunner::class)
class NoteListRowTest {
    private val store = ApplicationComponent(B1.p_2(RuntimeEnvironment.getApplication(), 0.toChar())).quickNoteRepositoryProvider.get() as QuickNoteStore
    private val zone = ZoneId.of("Asia/Shanghai")
    /**
     * Wednesday 16 December 2026 at 20:00 in that zone, which every date in the rows is measured
     * against.
     */
    private val now = ZonedDateTime.of(2026, 12, 16, 20, 0, 0, 0, zone).toInstant().toEpochMilli() // a Wednesday

    private fun at(year: Int, month: Int, day: Int, hour: Int, minute: Int) =
        ZonedDateTime.of(year, month, day, hour, minute, 0, 0, zone).toInstant().toEpochMilli()

    @Test
    fun rowsShowTheExcerptAroundTheMatchTheDateGroupTheDurationAndTheState() = runBlocking {
        val base = store.createNote(FormType.Natural)
        // The match has 20 characters before it and 60 after, so the excerpt has to cut on both
        // sides.
        val waiting = base.copy(title = "周会", body = "a".repeat(20) + "灰度" + "b".repeat(60), updatedAt = at(2026, 12, 14, 10, 0),
            durationMs = 90_500, status = NoteWorkflowState.NeedsOrganization, unseen = false)

        val row = NoteListUtils.toNoteItem(waiting, null, emptySet<String>(), now, zone, false, " 灰度 ")
        // The excerpt keeps 12 characters before the match and 48 after it, with an ellipsis on
        // each cut side; the spaces around the query are trimmed.
        assertEquals("…" + "a".repeat(12) + "灰度" + "b".repeat(48) + "…", row.excerpt)
        // 14 December is the Monday of the same week, so the weekday shows, and 90 500 ms shows as
        // 2 minutes.
        assertEquals("周一 · 2 分钟 · 待整理", row.meta)
        assertNull(row.dot)
        assertNull(row.formTag)

        // The note being recorded: in progress, paused or recording, today's time.
        val recording = waiting.copy(updatedAt = at(2026, 12, 16, 9, 5), durationMs = 59_999)
        val live = NoteListUtils.toNoteItem(recording, base.id, emptySet<String>(), now, zone, true, "")
        assertEquals("", live.excerpt)
        // The same day shows the time only, and 59 999 ms shows as 59 seconds.
        assertEquals("09:05 · 59 秒 · 已暂停", live.meta)
        assertEquals(ReviewStatus.InProgress, live.dot)

        // A failed note needs attention; a date of another year shows the year, a long one hours.
        val failed = waiting.copy(updatedAt = at(2025, 3, 1, 8, 0), durationMs = 5_400_000, status = NoteWorkflowState.OrganizeFailed)
        val old = NoteListUtils.toNoteItem(failed, null, emptySet<String>(), now, zone, false, "")
        assertEquals("2025年3月1日 · 1 小时 30 分 · 整理失败", old.meta)
        assertEquals(ReviewStatus.NeedsAttention, old.dot)
        // Sunday 13 December at 23:00 lies before the Monday of this week, so it is Earlier.
        assertEquals(DateGroup.Earlier, NoteListUtils.dateGroup(at(2026, 12, 13, 23, 0), now, zone))
    }
}
