package app.ime;

/** Pinyin fuzzy pairs; the ordinal is the bit of the engine's fuzzy mask, the key its label. */
public enum FuzzyPair {
    Z_ZH("z-zh"),
    C_CH("c-ch"),
    S_SH("s-sh"),
    N_L("n-l"),
    EN_ENG("en-eng");

    public final String key;

    FuzzyPair(String key) {
        this.key = key;
    }
}
