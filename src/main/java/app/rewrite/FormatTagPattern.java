package app.rewrite;

/** Matches a leading [FORMAT:...] tag. */
public abstract class FormatTagPattern {

    /**
     * Matches only at the text start and only the four lowercase names. One optional line break
     * after the tag is consumed.
     */
    public static final L3.n_2 formatTagRegex = new L3.n_2("^\\[FORMAT:(compact|bullets|prose|mixed)\\]\\r?\\n?", 0);
}
