/*
 * Bundles every value the V3 writer needs for one entry: identity and text, pronunciation data,
 * provenance, roles and scope, risk, confidence and counters, timestamps, plus two AdditiveFields
 * maps for the entry and its scope. The constructor runs six named arguments through D3.l_2.f and
 * then stores every argument as given. equals, hashCode and toString all walk the fields in
 * declaration order, so adding a field means updating each of them and the constructor together.
 */
package app.lexicon;

import fields.AdditiveFields;

import hashing.HashHelper;

import java.util.ArrayList;
import java.util.List;

import strings.StringUtils;

public final class UserLexiconV3WriterEntryInput {

    public final String id;
    public final String canonical;
    public final List aliases;
    public final String pronunciation;
    /**
     * Paired with pronunciation: equals and hashCode treat this flag as a field of its own, so two
     * inputs that both have a null pronunciation still differ when one flag is true and the other
     * false.
     */
    public final boolean pronunciationExplicitNull;
    public final List pronunciations;
    public final String pronunciationState;
    public final String source;
    /**
     * Same pairing as pronunciationExplicitNull, applied to source.
     */
    public final boolean sourceExplicitNull;
    public final ArrayList roles;
    public final String scopeKind;
    public final String targetAppId;
    /**
     * Scope extras are kept apart from the entry-level additiveFields below; both enter the hash
     * through their map field.
     */
    public final AdditiveFields scopeAdditiveFields;
    public final String risk;
    public final long confidenceBasisPoints;
    public final long evidenceCount;
    public final long useCount;
    public final long typingUseCount;
    public final long createdAtEpochMillis;
    public final long updatedAtEpochMillis;
    public final AdditiveFields additiveFields;

    public UserLexiconV3WriterEntryInput(String id, String canonical, List aliases,
                                  String pronunciation, boolean pronunciationExplicitNull,
                                  List pronunciations, String pronunciationState, String source,
                                  boolean sourceExplicitNull, ArrayList roles, String scopeKind,
                                  String targetAppId, AdditiveFields scopeAdditiveFields, String risk,
                                  long confidenceBasisPoints, long evidenceCount, long useCount,
                                  long typingUseCount, long createdAtEpochMillis,
                                  long updatedAtEpochMillis, AdditiveFields additiveFields) {
        // Only these six arguments go through D3.l_2.f; the nullable strings, the explicit-null
        // flags, roles, scopeKind and risk are stored without it.
        D3.l_2.f(id, "id");
        D3.l_2.f(canonical, "canonical");
        D3.l_2.f(aliases, "aliases");
        D3.l_2.f(pronunciations, "pronunciations");
        D3.l_2.f(scopeAdditiveFields, "scopeAdditiveFields");
        D3.l_2.f(additiveFields, "additiveFields");
        this.id = id;
        this.canonical = canonical;
        this.aliases = aliases;
        this.pronunciation = pronunciation;
        this.pronunciationExplicitNull = pronunciationExplicitNull;
        this.pronunciations = pronunciations;
        this.pronunciationState = pronunciationState;
        this.source = source;
        this.sourceExplicitNull = sourceExplicitNull;
        this.roles = roles;
        this.scopeKind = scopeKind;
        this.targetAppId = targetAppId;
        this.scopeAdditiveFields = scopeAdditiveFields;
        this.risk = risk;
        this.confidenceBasisPoints = confidenceBasisPoints;
        this.evidenceCount = evidenceCount;
        this.useCount = useCount;
        this.typingUseCount = typingUseCount;
        this.createdAtEpochMillis = createdAtEpochMillis;
        this.updatedAtEpochMillis = updatedAtEpochMillis;
        this.additiveFields = additiveFields;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity short-circuits; a non-instance, including null, fails the instanceof test.
        if (this == other) return true;
        if (!(other instanceof UserLexiconV3WriterEntryInput)) return false;
        UserLexiconV3WriterEntryInput that = (UserLexiconV3WriterEntryInput) other;
        if (!D3.l_2.a(id, that.id)) return false;
        if (!D3.l_2.a(canonical, that.canonical)) return false;
        if (!D3.l_2.a(aliases, that.aliases)) return false;
        if (!D3.l_2.a(pronunciation, that.pronunciation)) return false;
        // The flags are compared by value, unlike the object fields around them.
        if (pronunciationExplicitNull != that.pronunciationExplicitNull) return false;
        if (!D3.l_2.a(pronunciations, that.pronunciations)) return false;
        if (!D3.l_2.a(pronunciationState, that.pronunciationState)) return false;
        if (!D3.l_2.a(source, that.source)) return false;
        if (sourceExplicitNull != that.sourceExplicitNull) return false;
        // roles, scopeKind and risk are called directly rather than through D3.l_2.a, so equals
        // throws NullPointerException when this object holds null in any of them.
        if (!roles.equals(that.roles)) return false;
        if (!scopeKind.equals(that.scopeKind)) return false;
        if (!D3.l_2.a(targetAppId, that.targetAppId)) return false;
        if (!D3.l_2.a(scopeAdditiveFields, that.scopeAdditiveFields)) return false;
        if (!risk.equals(that.risk)) return false;
        if (confidenceBasisPoints != that.confidenceBasisPoints) return false;
        if (evidenceCount != that.evidenceCount) return false;
        if (useCount != that.useCount) return false;
        if (typingUseCount != that.typingUseCount) return false;
        if (createdAtEpochMillis != that.createdAtEpochMillis) return false;
        if (updatedAtEpochMillis != that.updatedAtEpochMillis) return false;
        if (!D3.l_2.a(additiveFields, that.additiveFields)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in the same order equals compares them; id, roles
        // and both AdditiveFields maps are dereferenced directly, while pronunciation,
        // pronunciationState, source and targetAppId add 0 when null.
        int result = id.hashCode();
        result = StringUtils.combineString(result * 31, 31, canonical);
        result = HashHelper.combineList(aliases, result, 31);
        int pron = pronunciation == null ? 0 : pronunciation.hashCode();
        // The flag is folded right after pronunciation so it takes part in the hash, matching its
        // separate check in equals.
        result = HashHelper.combineBoolean((result + pron) * 31, 31, pronunciationExplicitNull);
        result = HashHelper.combineList(pronunciations, result, 31);
        int pronState = pronunciationState == null ? 0 : pronunciationState.hashCode();
        result = (result + pronState) * 31;
        int src = source == null ? 0 : source.hashCode();
        result = HashHelper.combineBoolean((result + src) * 31, 31, sourceExplicitNull);
        // roles is an ArrayList, so its order matters to both equals and hashCode: the same roles
        // in another order make a different input.
        result = (result + roles.hashCode()) * 31;
        result = StringUtils.combineString(result, 31, scopeKind);
        int target = targetAppId == null ? 0 : targetAppId.hashCode();
        result = (result + target) * 31;
        // Only the map inside each AdditiveFields enters the hash.
        result = (result + scopeAdditiveFields.map.hashCode()) * 31;
        result = StringUtils.combineString(result, 31, risk);
        // Each counter and timestamp is folded in turn with multiplier 31, confidenceBasisPoints
        // first and updatedAtEpochMillis last.
        result = HashHelper.combineLong(result, 31, confidenceBasisPoints);
        result = HashHelper.combineLong(result, 31, evidenceCount);
        result = HashHelper.combineLong(result, 31, useCount);
        result = HashHelper.combineLong(result, 31, typingUseCount);
        result = HashHelper.combineLong(result, 31, createdAtEpochMillis);
        result = HashHelper.combineLong(result, 31, updatedAtEpochMillis);
        // additiveFields is the last term and is added without a further multiply.
        return result + additiveFields.map.hashCode();
    }

    @Override
    public final String toString() {
        // Lists every field in declaration order; null fields print as the text null.
        return "UserLexiconV3WriterEntryInput(" +
                "id=" + id + ", " +
                "canonical=" + canonical + ", " +
                "aliases=" + aliases + ", " +
                "pronunciation=" + pronunciation + ", " +
                "pronunciationExplicitNull=" + pronunciationExplicitNull + ", " +
                "pronunciations=" + pronunciations + ", " +
                "pronunciationState=" + pronunciationState + ", " +
                "source=" + source + ", " +
                "sourceExplicitNull=" + sourceExplicitNull + ", " +
                "roles=" + roles + ", " +
                "scopeKind=" + scopeKind + ", " +
                "targetAppId=" + targetAppId + ", " +
                "scopeAdditiveFields=" + scopeAdditiveFields + ", " +
                "risk=" + risk + ", " +
                "confidenceBasisPoints=" + confidenceBasisPoints + ", " +
                "evidenceCount=" + evidenceCount + ", " +
                "useCount=" + useCount + ", " +
                "typingUseCount=" + typingUseCount + ", " +
                "createdAtEpochMillis=" + createdAtEpochMillis + ", " +
                "updatedAtEpochMillis=" + updatedAtEpochMillis + ", " +
                "additiveFields=" + additiveFields + ")";
    }
}
