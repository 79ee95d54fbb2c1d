/*
 * Validated value object for one user lexicon entry: canonical text, aliases, an optional
 * pronunciation string, roles, scope, usage counters, a pronunciation list and its state, and a
 * source JSON object. The constructor assigns every field first. It then checks, in order, the
 * schema version, id, canonical, roles, both counters and the pronunciation-state rule, throwing
 * IllegalArgumentException at the first failure. Equality and hashing cover all twelve fields,
 * including roundTripSource, so two entries with identical data but different source JSON are
 * unequal.
 */
package app.ime;

import app.lexicon.PronunciationState;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

public final class UserLexiconEntry {
    /**
     * The accepted range is 1 to 3 inclusive; 0 and 4 both throw.
     */
    public final int sourceSchemaVersion;
    public final String id;
    public final String canonical;
    public final List aliases;
    public final String pronunciation;
    /**
     * Must hold at least one role. As a LinkedHashSet it keeps insertion order for toString, while
     * equals ignores order.
     */
    public final LinkedHashSet roles;
    public final TargetSpec scope;
    /**
     * useCount and typingUseCount are independent; each only has to be non-negative, and neither
     * is required to bound the other.
     */
    public final int useCount;
    public final int typingUseCount;
    public final List pronunciations;
    public final PronunciationState pronunciationState;
    public final kotlinx.serialization.json.JsonObject roundTripSource;

    public UserLexiconEntry(int sourceSchemaVersion, String id, String canonical, List aliases, String pronunciation,
            LinkedHashSet roles, TargetSpec scope, int useCount, int typingUseCount, List pronunciations,
            PronunciationState pronunciationState, kotlinx.serialization.json.JsonObject roundTripSource) {
        this.sourceSchemaVersion = sourceSchemaVersion;
        this.id = id;
        this.canonical = canonical;
        this.aliases = aliases;
        this.pronunciation = pronunciation;
        this.roles = roles;
        this.scope = scope;
        this.useCount = useCount;
        this.typingUseCount = typingUseCount;
        this.pronunciations = pronunciations;
        this.pronunciationState = pronunciationState;
        this.roundTripSource = roundTripSource;
        if (1 > sourceSchemaVersion || sourceSchemaVersion >= 4) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // id and canonical are rejected when L3.q_2.I0 returns true for them; aliases are stored
        // without any check.
        if (L3.q_2.I0(id)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (L3.q_2.I0(canonical)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (roles.isEmpty()) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (useCount < 0) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (typingUseCount < 0) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Ready entries need pronunciations; all other states must have none.
        PronunciationState ready = PronunciationState.Ready;
        // Worked cases: Ready with an empty list gives (false or true) and (true or false), so it
        // throws. A non-Ready state with one pronunciation gives true and (false or true), so it
        // also throws. Ready with a non-empty list makes the first clause false, so it passes.
        // pronunciations must be non-null because isEmpty is called on it.
        if ((pronunciationState != ready || pronunciations.isEmpty())
                && (pronunciationState == ready || !pronunciations.isEmpty())) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserLexiconEntry)) {
            return false;
        }
        UserLexiconEntry other = (UserLexiconEntry) o;
        if (sourceSchemaVersion != other.sourceSchemaVersion) {
            return false;
        }
        if (!id.equals(other.id)) {
            return false;
        }
        if (!canonical.equals(other.canonical)) {
            return false;
        }
        if (!aliases.equals(other.aliases)) {
            return false;
        }
        // pronunciation is compared with Objects.equals and hashed as 0 when null, so it may be
        // null. id, canonical, aliases, roles, scope and roundTripSource are dereferenced
        // directly.
        if (!Objects.equals(pronunciation, other.pronunciation)) {
            return false;
        }
        if (!roles.equals(other.roles)) {
            return false;
        }
        if (!scope.equals(other.scope)) {
            return false;
        }
        if (useCount != other.useCount) {
            return false;
        }
        if (typingUseCount != other.typingUseCount) {
            return false;
        }
        if (!Objects.equals(pronunciations, other.pronunciations)) {
            return false;
        }
        if (pronunciationState != other.pronunciationState) {
            return false;
        }
        if (!roundTripSource.equals(other.roundTripSource)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(sourceSchemaVersion);
        result = result * 31 + id.hashCode();
        result = result * 31 + canonical.hashCode();
        result = result * 31 + aliases.hashCode();
        result = result * 31 + (pronunciation == null ? 0 : pronunciation.hashCode());
        result = result * 31 + roles.hashCode();
        result = result * 31 + scope.hashCode();
        result = result * 31 + Integer.hashCode(useCount);
        result = result * 31 + Integer.hashCode(typingUseCount);
        result = result * 31 + pronunciations.hashCode();
        result = result * 31 + pronunciationState.hashCode();
        return result * 31 + roundTripSource.hashCode();
    }

    @Override
    public final String toString() {
        return "UserLexiconEntryV3(sourceSchemaVersion=" + sourceSchemaVersion + ", id=" + id + ", canonical="
                + canonical + ", aliases=" + aliases + ", pronunciation=" + pronunciation + ", roles=" + roles
                + ", scope=" + scope + ", useCount=" + useCount + ", typingUseCount=" + typingUseCount
                + ", pronunciations=" + pronunciations + ", pronunciationState=" + pronunciationState
                + ", roundTripSource=" + roundTripSource + ")";
    }
}
