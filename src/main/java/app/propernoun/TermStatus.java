package app.propernoun;

/** Review state of a proper-noun candidate; stored by name. */
public enum TermStatus {
    Pending,
    Accepted,
    Ignored;

    public static final v3.a_2 entries = v3.a_2.of(values());
}
