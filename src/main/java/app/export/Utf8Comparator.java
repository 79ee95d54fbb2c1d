package app.export;

import app.lexicon.UserTerm;
import java.util.Comparator;

/**
 * Orders UserTerms by {@code id}: unsigned byte-wise compare over the encoded ids, then by encoded
 * length.
 */
public final class Utf8Comparator implements Comparator {
    /**
     * The masks above map bytes 0x80..0xFF to 128..255, so any non-ASCII byte sorts after every
     * ASCII byte.
     */
    @Override
    public final int compare(Object a, Object b) {
        String aId = ((UserTerm) a).id;
        String bId = ((UserTerm) b).id;
        D3.l_2.c(aId);
        byte[] aBytes = L3.x_2.e0(aId);
        D3.l_2.c(bId);
        byte[] bBytes = L3.x_2.e0(bId);
        int minLen = Math.min(aBytes.length, bBytes.length);
        int result;
        for (int i = 0; i < minLen; i++) {
            // Unsigned byte compare.
            result = D3.l_2.g(aBytes[i] & 0xff, bBytes[i] & 0xff);
            if (result != 0) {
                return result;
            }
        }
        // Reached only when the first minLen bytes all match, so a strict prefix such as "ab"
        // before "abc" is ordered by length alone.
        result = D3.l_2.g(aBytes.length, bBytes.length);
        return result;
    }
}
