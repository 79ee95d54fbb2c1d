/*
 * Works out what the note list shows for each note. needsAttention and statusOf classify a note
 * against the id being recorded and the set of ids being generated. dateGroup sorts a timestamp
 * into the same day, the current Monday-start week or earlier, all in a given zone. toNoteItem
 * combines these with a search excerpt and formatted date and duration texts into a NoteRow.
 */
package app.quicknote2;

import app.navigation.NoteUiUtils;
import hashing.HashHelper;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

public abstract class NoteListUtils {
    /**
     * Monday-first weekday labels, indexed in toNoteItem by DayOfWeek.getValue() - 1.
     */
    public static final List WEEKDAYS = p3.o_2.j0(new String[]{"周一", "周二", "周三", "周四", "周五", "周六", "周日"});

    public static final boolean needsAttention(QuickNote note, String currentId, Set generating) {
        D3.l_2.f(note, "note");
        D3.l_2.f(generating, "generating");
        // The note being recorded and any note in the generating set never need attention.
        if (D3.l_2.a(note.id, currentId) || generating.contains(note.id)) {
            return false;
        }
        NoteWorkflowState status = note.status;
        if (status == NoteWorkflowState.Transcribing || status == NoteWorkflowState.Organizing) {
            return false;
        }
        // Ordinals 0, 2, 6 and 7 need attention, while 1, 3, 4, 5 and 8 do not; any other ordinal
        // throws F1.v_2.
        switch (status.ordinal()) {
            case 0:
            case 2:
            case 6:
            case 7:
                return true;
            case 1:
            case 3:
            case 4:
            case 5:
            case 8:
                return false;
            default:
                throw new F1.v_2(0);
        }
    }

    /**
     * Checks run in a fixed order: recording or generating, then Transcribing or Organizing, both
     * giving InProgress; then needsAttention; then unseen. A note matching none of them gets null.
     */
    public static final ReviewStatus statusOf(QuickNote note, String currentId, Set generating) {
        D3.l_2.f(note, "note");
        D3.l_2.f(generating, "generating");
        if (D3.l_2.a(note.id, currentId) || generating.contains(note.id)) {
            return ReviewStatus.InProgress;
        }
        NoteWorkflowState status = note.status;
        if (status == NoteWorkflowState.Transcribing || status == NoteWorkflowState.Organizing) {
            return ReviewStatus.InProgress;
        }
        // The earlier checks have already failed at this point, so this result depends only on the
        // ordinal switch in needsAttention.
        if (needsAttention(note, currentId, generating)) {
            return ReviewStatus.NeedsAttention;
        }
        if (note.unseen) {
            return ReviewStatus.Unseen;
        }
        return null;
    }

    public static final DateGroup dateGroup(long timeMillis, long nowMillis, ZoneId zone) {
        D3.l_2.f(zone, "zone");
        LocalDate date = Instant.ofEpochMilli(timeMillis).atZone(zone).toLocalDate();
        D3.l_2.e(date, "toLocalDate(...)");
        LocalDate today = Instant.ofEpochMilli(nowMillis).atZone(zone).toLocalDate();
        D3.l_2.e(today, "toLocalDate(...)");
        // Any time on today's date or later in the zone counts as Today, including future
        // timestamps.
        if (!date.isBefore(today)) {
            return DateGroup.Today;
        }
        // The week starts on the most recent Monday, or today if today is Monday. On a Monday,
        // then, every earlier day is Earlier.
        LocalDate weekStart = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        return !date.isBefore(weekStart) ? DateGroup.ThisWeek : DateGroup.Earlier;
    }

    /**
     * Builds one list row. The status label, the excerpt around the first query match, and the
     * date and duration texts are worked out in turn; the date, duration and label are then joined
     * by p3.n_2.P0 with the separator " · ".
     */
    public static final NoteRow toNoteItem(QuickNote note, String currentId, Set generating, long nowMillis, ZoneId zone, boolean paused, String query) {
        String statusLabel;
        String durationText;
        String excerpt;
        String prefix;
        String plainText;
        String dateText;
        String suffix;
        D3.l_2.f(note, "note");
        D3.l_2.f(generating, "generating");
        D3.l_2.f(zone, "zone");
        D3.l_2.f(query, "query");
        ReviewStatus status = statusOf(note, currentId, generating);
        boolean recording = D3.l_2.a(note.id, currentId);
        // The note being recorded takes its label from the paused flag, ahead of every other
        // status.
        if (recording) {
            statusLabel = paused ? "已暂停" : "录音中";
        } else if (status == ReviewStatus.InProgress) {
            // Other in-progress notes show the Organizing label, even when their own state is
            // Transcribing or they are only in the generating set.
            statusLabel = NoteUiUtils.getStatusLabel(NoteWorkflowState.Organizing);
        } else if (status == ReviewStatus.Unseen) {
            statusLabel = "未看";
        } else {
            NoteWorkflowState noteStatus = note.status;
            NoteWorkflowState readyStatus = NoteWorkflowState.Ready;
            // A Ready note with no other status gets a null label.
            if (noteStatus == readyStatus) {
                statusLabel = null;
            } else {
                statusLabel = NoteUiUtils.getStatusLabel(noteStatus);
            }
        }
        // When the query, after L3.q_2.s1, is empty, the excerpt is empty and the body is not
        // read.
        String trimmedQuery = L3.q_2.s1(query).toString();
        if (trimmedQuery.length() == 0) {
            excerpt = "";
        } else {
            String body = note.body;
            // When L3.q_2.I0 holds for the body, the transcript is searched; otherwise the
            // markdown body is converted to plain text first.
            if (L3.q_2.I0(body)) {
                plainText = note.getTranscript();
            } else {
                L3.n_2 headingPattern = MarkdownUtils.headingPattern;
                plainText = MarkdownUtils.toPlainText(body);
            }
            // A negative matchIndex from L3.q_2.G0 gives an empty excerpt.
            int matchIndex = L3.q_2.G0(plainText, trimmedQuery, 0, true, 2);
            if (matchIndex < 0) {
                excerpt = "";
            } else {
                // The window runs from 12 chars before the match to 48 chars past its end, clamped
                // to the text. Example: a 4-char query matched at 30 in 200 chars gives start 18
                // and end 82; a match at 5 gives start 0.
                int start = matchIndex - 12;
                if (start < 0) {
                    start = 0;
                }
                int end = trimmedQuery.length() + matchIndex + 48;
                int textLength = plainText.length();
                if (end > textLength) {
                    end = textLength;
                }
                // Keep surrogate pairs intact at both edges of the excerpt
                if (start > 0 && Character.isHighSurrogate(plainText.charAt(start - 1)) && Character.isLowSurrogate(plainText.charAt(start))) {
                    start--;
                }
                if (end < plainText.length() && Character.isHighSurrogate(plainText.charAt(end - 1)) && Character.isLowSurrogate(plainText.charAt(end))) {
                    end++;
                }
                // An ellipsis marks each side where text was cut off.
                if (start > 0) {
                    prefix = "…";
                } else {
                    prefix = "";
                }
                String substring = plainText.substring(start, end);
                D3.l_2.e(substring, "substring(...)");
                // Runs of whitespace in the window, newlines included, collapse to one space, so
                // the excerpt stays on one line.
                Pattern whitespace = Pattern.compile("\\s+");
                D3.l_2.e(whitespace, "compile(...)");
                String collapsed = whitespace.matcher(substring).replaceAll(" ");
                D3.l_2.e(collapsed, "replaceAll(...)");
                String snippet = L3.q_2.s1(collapsed).toString();
                if (end < plainText.length()) {
                    suffix = "…";
                } else {
                    suffix = "";
                }
                excerpt = HashHelper.concat(prefix, snippet, suffix);
            }
        }
        String title = note.title;
        long updatedAt = note.updatedAt;
        ZonedDateTime time = Instant.ofEpochMilli(updatedAt).atZone(zone);
        // Ordinal 0 shows HH:mm and ordinal 1 a weekday label. Ordinal 2 shows month and day,
        // adding the year only when it differs from the current year in the zone. Any other
        // ordinal throws.
        int ordinal = dateGroup(updatedAt, nowMillis, zone).ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new F1.v_2(0);
                }
                int year = time.getYear();
                LocalDate today = Instant.ofEpochMilli(nowMillis).atZone(zone).toLocalDate();
                D3.l_2.e(today, "toLocalDate(...)");
                if (year == today.getYear()) {
                    dateText = time.getMonthValue() + "月" + time.getDayOfMonth() + "日";
                } else {
                    dateText = time.getYear() + "年" + time.getMonthValue() + "月" + time.getDayOfMonth() + "日";
                }
            } else {
                // getValue runs from 1 for Monday to 7 for Sunday, so subtracting 1 indexes
                // WEEKDAYS.
                dateText = (String) WEEKDAYS.get(time.getDayOfWeek().getValue() - 1);
            }
        } else {
            dateText = time.format(DateTimeFormatter.ofPattern("HH:mm", Locale.ROOT));
            D3.l_2.e(dateText, "format(...)");
        }
        long duration = F3.a_2.p(note.durationMs, 0L);
        // Durations under a minute show whole seconds, truncated, so 59 999 ms shows 59.
        if (duration < 60000) {
            durationText = (duration / 1000) + " 秒";
        } else {
            StringBuilder builder = new StringBuilder();
            long minute = 60000;
            // Round to the nearest minute
            long minutes = (duration / minute) + (duration % minute < 30000 ? 0 : 1);
            // Example: 89 999 ms leaves 29 999 after one minute and stays 1 minute, while 90 000
            // ms rounds to 2. Above one hour the rounded minutes split into hours and minutes: 5
            // 430 000 ms is 90.5 min, rounded to 91, shown as 1 hour 31. Exactly 3 600 000 ms
            // shows 60 minutes.
            if (duration > 3600000) {
                builder.append(minutes / 60);
                builder.append(" 小时 ");
                builder.append(minutes % 60);
                builder.append(" 分");
            } else {
                builder.append(minutes);
                builder.append(" 分钟");
            }
            durationText = builder.toString();
        }
        FormType form = note.form;
        // The Natural form gets no tag; other forms supply their tag field.
        if (form == FormType.Natural) {
            form = null;
        }
        String tag = form != null ? form.tag : null;
        return new NoteRow(note.id, title, excerpt, p3.n_2.P0(p3.l_2.u0(new String[]{dateText, durationText, statusLabel}), " · ", null, null, null, 62), tag, status, recording);
    }

    /**
     * True when the recording state holds a noteId.
     */
    public static final boolean hasValue(QuickNoteRecordingState state) {
        D3.l_2.f(state, "state");
        return state.noteId != null;
    }
}
