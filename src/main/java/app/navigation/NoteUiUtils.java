package app.navigation;

import android.database.Cursor;

import java.util.Arrays;

/**
 * Helpers the note, navigation and database files share: the column lookup of the generated DAOs,
 * the hex writer behind Uuid's text form, and the boolean state reads of the screens. Other
 * classes extend it (TerminalSignal), so it stays open.
 */
public class NoteUiUtils {

    /**
     * Index of the named column; the back-quoted name is tried too, as a query may select it that
     * way. A missing column fails with the names the cursor has.
     */
    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        if (index >= 0) {
            return index;
        }
        index = cursor.getColumnIndex("`" + name + "`");
        if (index >= 0) {
            return index;
        }
        throw new IllegalArgumentException("column '" + name + "' does not exist. Available columns: "
                + Arrays.toString(cursor.getColumnNames()));
    }

    /**
     * Writes the low byteCount bytes of value as lowercase hex digits into buf, two a byte, from
     * offset on, the lowest byte last.
     */
    public static void writeLongBytes(int offset, int byteCount, long value, byte[] buf) {
        int pos = offset + byteCount * 2;
        for (int i = 0; i < byteCount; i++) {
            int b = (int) (value & 0xff);
            buf[--pos] = (byte) Character.forDigit(b & 0xf, 16);
            buf[--pos] = (byte) Character.forDigit(b >>> 4, 16);
            value >>>= 8;
        }
    }

    public static boolean isTrue(R.Z_2 state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    public static boolean isTrueState(R.Z_2 state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    /** The local calendar date of a time in milliseconds, as yyyy-MM-dd (a note's date in export file names). */
    public static String formatIsoDate(long timeMillis) {
        return java.time.Instant.ofEpochMilli(timeMillis).atZone(java.time.ZoneId.systemDefault()).toLocalDate().toString();
    }

    /** The word a note list row shows for a note's state (its meta line's last part). */
    public static String getStatusLabel(app.quicknote2.NoteWorkflowState state) {
        switch (state) {
            case Draft:
                return "草稿";
            case Transcribing:
                return "转写中";
            case NeedsTranscription:
                return "待转写";
            case Empty:
                return "无内容";
            case Organizing:
                return "整理中";
            case Ready:
                return "已完成";
            case OrganizeFailed:
                return "整理失败";
            case Interrupted:
                return "已中断";
            default:
                return "待整理";
        }
    }
}
