package app.rewrite;

import java.util.Locale;

/**
 * Common English words (WordSets.stopWords): an all-lowercase term made only of them is no term,
 * and they are never proper-noun or spelling candidates. Case is ignored.
 */
public abstract class CommonWords {

    public static boolean isCommonWord(String word) {
        return WordSets.stopWords.contains(word.toLowerCase(Locale.ROOT));
    }

    public static boolean contains(String word) {
        return isCommonWord(word);
    }
}
