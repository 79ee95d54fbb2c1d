package app.quicknote2;

/** A named parameter: a map keyed by it prints each entry as label=value (StateReducer kind 0). */
public final class ParameterKey {
    public final String label;

    public ParameterKey(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
