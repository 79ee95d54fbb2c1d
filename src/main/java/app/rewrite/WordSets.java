/*
 * Static constants computed once when the class loads: utf8Length is the byte count of a string
 * encoded with a_2.a, and stopWords is built by D_2.D0 from a fixed word list that includes common
 * English words such as "the" and "and".
 */
package app.rewrite;

import D3.l_2;
import L3.a_2;
import java.util.Set;
import p3.D_2;

public abstract class WordSets {
    public static final int utf8Length;
    public static final Set stopWords;

    static {
        byte[] bytes = "".getBytes(a_2.a);
        l_2.e(bytes, "getBytes(...)");
        utf8Length = bytes.length;
        stopWords = D_2.D0(new String[]{"the", "and", "", "", "", "", "for", "", "", "", "", "you", "", "she", "that", "this", "with", "", "are", "was", "", "", "not", "but", "", "", "", "can", "will", "", "your", "his", "her", "its", "our", "their"});
    }
}
