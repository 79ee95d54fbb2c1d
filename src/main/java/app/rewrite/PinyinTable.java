package app.rewrite;

/**
 * The character-to-readings table that the lazy table of RimeRuntimeFactory (kind 9) reads: chunks
 * whose text is a character followed by its readings, comma-separated. The full table is held in
 * no file and no caller builds kind 9; these two entries are plain ones in its format.
 */
public final class PinyinTable {
    public static final String[] pinyinEntries = {"中zhong,zhong4", "行xing,hang"};

    private PinyinTable() {
    }
}
