package app.rewrite;

/** Reasons for skipping a rewrite. */
public enum PolicyDecision {
    /**
     * Declaration order fixes each constant's ordinal value.
     */
    SWITCH_OFF,
    VERBATIM_MODE,
    REWRITE_KIND_UNSUPPORTED,
    PROMPT_STRATEGY_UNSUPPORTED,
    OUTPUT_FORMAT_NOT_AUTO
}
