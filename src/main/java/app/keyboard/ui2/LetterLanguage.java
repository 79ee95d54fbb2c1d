/*
 * Maps a letter string to its symbol: Chinese looks it up in KeySymbols.letterToSymbol and English
 * in KeySymbols.shiftedSymbols.
 */
package app.keyboard.ui2;

import java.util.Map;

public enum LetterLanguage {
    Chinese,
    English;
    
    public final String lookupLetter(String letter) {
        String str;
        D3.l_2.f(letter, "letter");
        int i = ordinal();
        if (i != 0) {
            if (i == 1) {
                str = (String) KeySymbols.shiftedSymbols.get(letter);
            } else {
                throw new F1.v_2(0);
            }
        } else {
            str = (String) ((Map) KeySymbols.letterToSymbol).get(letter);
        }
        // A letter absent from the map yields an empty string instead of null.
        return str == null ? "" : str;
    }
}
