/*
 * Tags candidate sources, each constant holding an L3.n_2 built from a regex string. Most patterns
 * are anchored prefixes such as "^rime:". The two locked-dictionary patterns match whole ids made
 * of two colon-free segments and a trailing number, and the composition one has ":composition:"
 * before that number. Unspecified uses ".*".
 */
package app.ime;

public enum CandidateSource {
    Unspecified(new L3.n_2(".*")),
    RimeComposition(new L3.n_2("^rime:")),
    LibimeComposition(new L3.n_2("^libime:")),
    LibimePrediction(new L3.n_2("^libime-prediction:")),
    RimeSentenceRepair(new L3.n_2("^rime-a1:")),
    RimeEditRepair(new L3.n_2("^rime-repair:")),
    RimeCorrectionChannel(new L3.n_2("^rime-corr:")),
    LockedDictionaryComposition(new L3.n_2("^locked-rime:[^:]+:[^:]+:composition:[0-9]+$")),
    LockedDictionaryAssociation(new L3.n_2("^locked-rime:[^:]+:[^:]+:[0-9]+$")),
    ExactInput(new L3.n_2("^exact:")),
    ExactInputCaseVariant(new L3.n_2("^exact-case:")),
    EnglishLexicon(new L3.n_2("^en:")),
    DogfoodAssociation(new L3.n_2("^d4:[a-z]+:association:")),
    ProductUserFixture(new L3.n_2("^product-user-fixture:")),
    LearnedWord(new L3.n_2("^learned:")),
    ContinuationTable(new L3.n_2("^continuation:"));

    public final L3.n_2 pattern;

    CandidateSource(L3.n_2 pattern) {
        this.pattern = pattern;
    }
}
