package app.rewrite;

/** The spoken sequence markers 首先, 其次, 最后 (first, second, last), in order; value is the spoken word. */
public enum SequenceMarker {
    First("首先"),
    Second("其次"),
    Last("最后");

    public static final v3.a_2 entries = v3.a_2.of(values());

    public final String value;

    SequenceMarker(String value) {
        this.value = value;
    }
}
