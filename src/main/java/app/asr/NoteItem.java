/*
 * Maps an integer code to a CharacterSet, LettersEnglish or Numbers, by bit masks, or returns null
 * when neither rule matches.
 */
package app.asr;

import app.collections.ArrayFactory;
import java.util.Set;

public abstract class NoteItem {
    public static final Set letterCodes = ArrayFactory.toSet(new Integer[]{33, 129, 145, 209, 225});

    public static CharacterSet classify(int i) {
        // Only the low 12 bits are checked. For example 0x1021 & 0xfff is 33, which is in
        // letterCodes.
        if (letterCodes.contains(Integer.valueOf(i & 0xfff))) {
            return CharacterSet.LettersEnglish;
        }
        int i2 = i & 15;
        // The low 4 bits are checked only when the letter test failed.
        if (i2 == 2 || i2 == 3 || i2 == 4) {
            return CharacterSet.Numbers;
        }
        return null;
    }
}
