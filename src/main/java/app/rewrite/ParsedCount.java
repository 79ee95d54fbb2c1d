package app.rewrite;

/** A count stated in the text, as ExplicitCountParser reads it. */
public final class ParsedCount {
    public final Integer count;

    public ParsedCount(Integer count) {
        this.count = count;
    }
}
