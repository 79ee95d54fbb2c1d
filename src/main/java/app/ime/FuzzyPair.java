package app.ime;

/** Pinyin fuzzy pairs; the ordinal is the bit of the engine's fuzzy mask. */
public enum FuzzyPair {
    Z_ZH,
    C_CH,
    S_SH,
    N_L,
    EN_ENG
}
