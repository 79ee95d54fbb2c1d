package app.lexicon;

/**
 * A user term's risk, stored and exported by wireValue ("low", "medium" or "high").
 */
public enum Priority {
    Low("low"),
    Medium("medium"),
    High("high");

    public final String wireValue;

    Priority(String wireValue) {
        this.wireValue = wireValue;
    }
}
