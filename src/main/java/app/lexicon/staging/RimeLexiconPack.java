/*
 * Describes one lexicon pack: an id and locator that identify it, a priority, an origin,
 * personalized and enabled flags, and the SuggestionSource that answers its queries. The
 * constructor throws IllegalArgumentException when q_2.I0 holds for id or for locator. Equality
 * covers every field, and toString and hashCode also include a fixed typing-candidate role that no
 * field stores.
 */
package app.lexicon.staging;

import app.ime.CandidateOrigin;
import D3.l_2;
import L3.q_2;
import hashing.HashHelper;
import hashing.HashUtils;
import strings.StringUtils;

public final class RimeLexiconPack {

    public final String id;
    public final String locator;
    /**
     * Stored as given, with no range check.
     */
    public final int priority;
    public final CandidateOrigin source;
    public final boolean personalized;
    public final boolean enabled;
    public final SuggestionSource lexicon;

    public RimeLexiconPack(
            String id,
            String locator,
            int priority,
            CandidateOrigin source,
            boolean personalized,
            boolean enabled,
            SuggestionSource lexicon) {
        l_2.f(id, "");
        this.id = id;
        this.locator = locator;
        this.priority = priority;
        this.source = source;
        this.personalized = personalized;
        this.enabled = enabled;
        this.lexicon = lexicon;

        // These checks run after the fields are assigned, but a throw still leaves no instance
        // reachable by the caller.
        if (q_2.I0(id)) throw new IllegalArgumentException("Failed requirement.");
        if (q_2.I0(locator)) throw new IllegalArgumentException("Failed requirement.");
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RimeLexiconPack)) {
            return false;
        } else {
            RimeLexiconPack that = (RimeLexiconPack)other;
            if (!l_2.a(this.id, that.id)) {
                // locator and lexicon are compared with equals and so must be non-null. source is
                // compared by identity, which works for enum values.
                return false;
            } else if (!this.locator.equals(that.locator)) {
                return false;
            } else if (this.priority != that.priority) {
                return false;
            } else if (this.source != that.source) {
                return false;
            } else if (this.personalized != that.personalized) {
                return false;
            } else if (this.enabled != that.enabled) {
                return false;
            } else {
                return this.lexicon.equals(that.lexicon);
            }
        }
    }

    public final int hashCode() {
        // Folds id and locator, the constant role's hash, priority, source, personalized and
        // enabled in that order, multiplying by 31 at each step, and then adds the lexicon hash.
        // The role and source enum hashes are identity-based, so the result changes between JVM
        // runs and is not fit for storage.
        return this.lexicon.hashCode()
                + HashHelper.addBooleanHash(
                HashHelper.addBooleanHash(
                        (this.source.hashCode()
                                + HashUtils.addIntHash(
                                this.priority,
                                (CandidateRole.TypingCandidate.hashCode() + StringUtils.addStringHash(this.id.hashCode() * 31, 31, this.locator))
                                        * 31,
                                31))
                                * 31,
                        31,
                        this.personalized),
                31,
                this.enabled);
    }

    public final String toString() {
        // The role is not a field; toString prints the constant so that the text matches what
        // hashCode folds in.
        String id = this.id; String locator  = this.locator;
        // Every pack has the typing-candidate role.
        CandidateRole role = CandidateRole.TypingCandidate; int priority = this.priority; CandidateOrigin source  = this.source; boolean personalized = this.personalized;
        boolean enabled = this.enabled; SuggestionSource lexicon = this.lexicon;

        return "RimeLexiconPack(id=" + id + ", locator=" + locator + ", role=" + role + ", priority=" + priority + ", source=" + source
                + ", personalized=" + personalized + ", enabled=" + enabled + ", lexicon=" + lexicon + ")";
    }
}
