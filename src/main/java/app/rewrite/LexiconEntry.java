package app.rewrite;

import java.util.List;

/**
 * One lexicon entry the rewrite matches against: a user term or a built-in term (source), its
 * canonical form and spoken aliases, and how its surfaces must sit in text (boundaryPolicy).
 * SurfaceMatching turns each surface into a Slot.
 */
public final class LexiconEntry {
    public final String id;
    public final String canonical;
    public final List aliases;
    public final EntrySource source;
    public final BoundaryPolicy boundaryPolicy;

    public LexiconEntry(String id, String canonical, List aliases, EntrySource source, BoundaryPolicy boundaryPolicy) {
        D3.l_2.f(id, "id");
        D3.l_2.f(canonical, "canonical");
        D3.l_2.f(aliases, "aliases");
        D3.l_2.f(source, "source");
        D3.l_2.f(boundaryPolicy, "boundaryPolicy");
        this.id = id;
        this.canonical = canonical;
        this.aliases = aliases;
        this.source = source;
        this.boundaryPolicy = boundaryPolicy;
    }
}
