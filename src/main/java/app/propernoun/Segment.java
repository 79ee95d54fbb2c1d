package app.propernoun;

/** Where a proper-noun candidate was sighted; stored by name, and a merge keeps the higher-ranked source (Corrected, then Imported, then Typed). */
public enum Segment {
    Corrected,
    Typed,
    Imported;

    public static final v3.a_2 entries = v3.a_2.of(values());
    public static final v3.a_2 ENTRIES = entries;
}
