/*
 * Outcomes for a chunk seam, each with a wire name used in attribute keys and a neutralized flag.
 * Only two values, NeutralizedTransportPeriod and NeutralizedCjkContinuation, have neutralized set
 * to true.
 */
package app.asr;

public enum SeamDecision {
    NeutralizedTransportPeriod("neutralized_transport_period", true),
    NeutralizedCjkContinuation("neutralized_cjk_continuation", true),
    PreservedNoTerminalPeriod("preserved_no_terminal_period", false),
    PreservedRepeatedStop("preserved_repeated_stop", false),
    PreservedNewline("preserved_newline", false),
    PreservedUnsupportedBoundary("preserved_unsupported_boundary", false),
    PreservedNumericOrAbbreviation("preserved_numeric_or_abbreviation", false),
    PreservedSentenceStart("preserved_sentence_start", false),
    PreservedAmbiguous("preserved_ambiguous", false);

    public final String wireName;
    public final boolean neutralized;

    SeamDecision(String wireName, boolean neutralized) {
        this.wireName = wireName;
        this.neutralized = neutralized;
    }
}
