package app.lexicon.staging;

/**
 * The shape of a normalized pinyin pronunciation that has a nine-grid key: lowercase letters and
 * 'ü' only (UserLexiconStaging.normalizeKey keeps digits too, which have no key).
 */
public final class PinyinKeys {
    public static final L3.n_2 pattern = new L3.n_2("[a-zü]+");

    private PinyinKeys() {
    }
}
