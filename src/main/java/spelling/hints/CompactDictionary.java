/*
 * Reads a sorted word list stored in one byte array, with no copying or parsing beyond the header.
 * The constructor reads three header ints and computes where each section starts. wordAt decodes
 * one entry from those sections. lowerBound and addNearbyWords binary-search the entries, so the
 * words must be stored in the same case-folded byte order that compareWordAt uses.
 */
package spelling.hints;

import app.ime.NineGridKeys;

import java.util.LinkedHashMap;

// Header ints are read at offsets 8, 12 and 16. Word bytes start at offset 20 and take lookupCount bytes,
// followed by (wordCount + 1) word offsets, one frequency byte per word and one mixable bit per word.
public final class CompactDictionary {

    // "VENL"
    public static final byte[] MAGIC = new byte[]{0x56, 0x45, 0x4e, 0x4c};
    // Letters a to z followed by an apostrophe
    public static final byte[] LETTERS = createLetterList();
    public final byte[] data;
    public final int wordCount;
    public final int lookupCount;
    public final int stringSize;
    public final int indexStart;
    public final int offsetTableStart;
    public final int frequencyStart;
    public final int mixableStart;

    /**
     * Runs while LETTERS is initialized, so if NineGridKeys.digitByLetter lacks any letter from a
     * to z, the IllegalStateException surfaces as an ExceptionInInitializerError and the class
     * cannot load.
     */
    private static byte[] createLetterList() {
        // Every letter must have a key digit; the digits themselves are not kept
        char[] digits = new char[26];
        for (int i = 0; i < 26; i++) {
            char letter = (char) ('a' + i);
            Character digit = (Character) NineGridKeys.digitByLetter.get(letter);
            if (digit == null) throw new IllegalStateException("Required value was null.");
            digits[i] = digit;
        }
        byte[] list = new byte[27];
        for (int i2 = 0; i2 < list.length; i2++) {
            list[i2] = i2 < 26 ? (byte) ('a' + i2) : (byte) '\'';
        }
        return list;
    }

    public CompactDictionary(byte[] data) {
        this.data = data;
        wordCount = readInt(8);
        lookupCount = readInt(12);
        stringSize = readInt(16);
        indexStart = 20;
        // Example: wordCount 3 and lookupCount 10 put the offset table at 30, frequencies at 30 +
        // 16 = 46 and mixable bits at 49. The extra offset entry gives the last word its end.
        offsetTableStart = 20 + lookupCount;
        frequencyStart = offsetTableStart + ((wordCount + 1) * 4);
        mixableStart = frequencyStart + wordCount;
    }

    /**
     * Starts at the first index not below the key and takes every following word of exactly equal
     * length and letters, so case-folded duplicates are all added. putIfAbsent keeps the kind from
     * an earlier call for an index already present, and a key with no match adds nothing.
     */
    public static void addNearbyWords(CompactDictionary dictionary, LinkedHashMap<Integer, MistakeKind> results, byte[] droppedLetter, MistakeKind kind) {
        int index = dictionary.lowerBound(droppedLetter);
        while (index < dictionary.wordCount && dictionary.compareWordAt(index, droppedLetter, false) == 0) {
            results.putIfAbsent(index, kind);
            index++;
        }
    }

    /**
     * The first differing byte decides the result, and otherwise the lengths do. Example: the word
     * "cats" against the key "cat" gives 4 - 3 = 1, or 0 when equalOnPrefix is true, because the
     * key is a prefix of the word.
     */
    public int compareWordAt(int i, byte[] key, boolean equalOnPrefix) {
        int i2 = indexStart + offsetAt(i);
        int wordLength = offsetAt(i + 1) - offsetAt(i);
        int compareLength = Math.min(wordLength, key.length);
        for (int j = 0; j < compareLength; j++) {
            // ASCII capitals compare as lower case
            int wordChar = data[i2 + j];
            // '[' directly follows 'Z', so only A to Z gain 32. The key is not folded, so a
            // capital letter in the key never matches that position.
            if ('A' <= wordChar && wordChar < '[') wordChar += 32;
            int keyChar = key[j];
            if (wordChar != keyChar) {
                return wordChar - keyChar;
            }
        }
        return (key.length <= wordLength && equalOnPrefix) ? 0 : wordLength - key.length;
    }

    public int frequencyAt(int i) {
        return data[frequencyStart + i] & 0xFF;
    }

    /**
     * Finds the first index whose word is not less than key, or wordCount if there is none; >>>
     * keeps the midpoint from overflowing. Example: with ant, cat, cats, dog and the key "cat",
     * the search probes cats, then cat, then ant, and returns 1.
     */
    public int lowerBound(byte[] key) {
        int low = 0;
        int high = wordCount;
        while (low < high) {
            int mid = (low + high) >>> 1;
            if (compareWordAt(mid, key, false) < 0) {
                low = mid + 1;
            } else {
                high = mid;
            }
        }
        return low;
    }

    public int offsetAt(int i) {
        return readInt(offsetTableStart + (i * 4));
    }

    /**
     * Big-endian; each & 0xFF stops a negative byte from sign-extending over the higher bits.
     * Example: the bytes 00 00 01 02 give 258.
     */
    public int readInt(int i) {
        return (data[i] & 0xFF) << 24 | (data[i + 1] & 0xFF) << 16 | (data[i + 2] & 0xFF) << 8 | (data[i + 3] & 0xFF);
    }

    public Word wordAt(int i) {
        int offset = offsetAt(i);
        int start = indexStart + offset;
        int length = offsetAt(i + 1) - offset;
        String wordText = new String(data, start, length, L3.a_2.b);
        int frequency = frequencyAt(i);
        // Flags are packed eight per byte, lowest bit first; word 10 reads bit 2 of byte 1.
        int mixable = data[mixableStart + (i >>> 3)];
        boolean isMixable = ((mixable >>> (i & 7)) & 1) == 1;
        return new Word(frequency, wordText, isMixable);
    }
}
