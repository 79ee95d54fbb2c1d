package app.rewrite;

import app.lexicon.staging.RimeRuntimeFactory;
import java.util.Map;

/**
 * The readings of a CJK character, from the character-to-readings table that RimeRuntimeFactory
 * kind 9 builds (once, on first use) out of PinyinTable; null when the table has none.
 */
public final class CharReadings {
    private static final o3.n_2 table = o3.a_2.d(new RimeRuntimeFactory(9));

    private CharReadings() {
    }

    public static String[] of(char ch) {
        return (String[]) ((Map) table.getValue()).get(ch);
    }
}
