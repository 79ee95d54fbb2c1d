/*
 * Models one user lexicon term: text and aliases, pronunciations and their state, source, roles,
 * scope, risk, confidence and usage counters, and extra AdditiveFields. The primary constructor
 * runs the required object fields through D3.l_2.f and stores every argument as given. The second
 * constructor fills defaults from a bit mask. copy$default builds a changed copy from a mask in
 * which set bits keep the old value. equals, hashCode and toString cover all eighteen fields.
 */
package app.lexicon;

import app.ui2.AsrSettingsUi;

import hashing.HashHelper;

import fields.AdditiveFields;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import p3.v_2;

import hashing.HashUtils;

import strings.StringUtils;

public final class UserTerm {

    public final String id;
    public final String canonical;
    public final List aliases;
    public final String pronunciation;
    public final long createdAt;
    public final long updatedAt;
    public final long useCount;
    /**
     * Taken as given by the primary constructor; only the mask constructor pins it to 3.
     */
    public final int schemaVersion;
    public final List pronunciations;
    public final PronunciationState pronunciationState;
    public final String source;
    public final Set roles;
    public final UserTermV3Scope scope;
    /**
     * Compared by reference in equals, like pronunciationState.
     */
    public final Priority risk;
    /**
     * Basis points, so the mask constructor's default of 10000 stands for 100 percent.
     */
    public final int confidenceBasisPoints;
    public final long evidenceCount;
    public final long typingUseCount;
    public final AdditiveFields additiveFields;

    public UserTerm(String id, String canonical, List aliases, String pronunciation, long createdAt, long updatedAt, long useCount, int schemaVersion, List pronunciations, PronunciationState pronunciationState, String source, Set roles, UserTermV3Scope scope, Priority risk, int confidenceBasisPoints, long evidenceCount, long typingUseCount, AdditiveFields additiveFields) {
        // pronunciation, source and pronunciationState are not passed through D3.l_2.f and may be
        // null; hashCode gives each of them 0 in that case.
        D3.l_2.f(id, "id");
        D3.l_2.f(canonical, "canonical");
        D3.l_2.f(aliases, "aliases");
        D3.l_2.f(pronunciations, "pronunciations");
        D3.l_2.f(roles, "roles");
        D3.l_2.f(scope, "scope");
        D3.l_2.f(risk, "risk");
        D3.l_2.f(additiveFields, "additiveFields");
        this.id = id;
        this.canonical = canonical;
        this.aliases = aliases;
        this.pronunciation = pronunciation;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.useCount = useCount;
        this.schemaVersion = schemaVersion;
        this.pronunciations = pronunciations;
        this.pronunciationState = pronunciationState;
        this.source = source;
        this.roles = roles;
        this.scope = scope;
        this.risk = risk;
        this.confidenceBasisPoints = confidenceBasisPoints;
        this.evidenceCount = evidenceCount;
        this.typingUseCount = typingUseCount;
        this.additiveFields = additiveFields;
    }

    // Bits of `i` select defaults for the matching parameters; schema version is always 3
    public UserTerm(String id, String canonical, List aliases, String pronunciation, long createdAt, long updatedAt, long useCount, ArrayList pronunciations, PronunciationState pronunciationState, String source, Set roles, UserTermV3Scope scope, Priority risk, int confidenceBasisPoints, long evidenceCount, long typingUseCount, AdditiveFields additiveFields, int i) {
        // Worked case: i = 64 | 8192 = 8256 gives useCount 0 and risk Priority.Low, with every
        // other argument used as passed. Bits 1 to 32 and 128 are never read, so id, canonical,
        // aliases, pronunciation and both timestamps always come from the arguments. Bit 131072
        // builds a new empty AdditiveFields on each call, so defaulted terms never share one map.
        this(id, canonical, aliases, pronunciation, createdAt, updatedAt, (i & 64) != 0 ? 0L : useCount, 3, (i & 256) != 0 ? v_2.d : pronunciations, (i & 512) != 0 ? null : pronunciationState, (i & 1024) != 0 ? null : source, (i & 2048) != 0 ? AsrSettingsUi.singletonSet(TermOption.OutputNormalization) : roles, (i & 4096) != 0 ? UserTermV3Scope.GLOBAL : scope, (i & 8192) != 0 ? Priority.Low : risk, (i & 16384) != 0 ? 10000 : confidenceBasisPoints, (i & 32768) != 0 ? 1L : evidenceCount, (i & 65536) != 0 ? 0L : typingUseCount, (i & 131072) != 0 ? new AdditiveFields(new LinkedHashMap()) : additiveFields);
    }

    // Aliases are always taken from `newAliases`, whatever the mask says
    public static UserTerm copy$default(UserTerm userTerm, String newId, String newCanonical, List newAliases, String newPronunciation, long newUpdatedAt, ArrayList newPronunciations, String newSource, UserTermV3Scope newScope, AdditiveFields newAdditiveFields, int i) {
        // Unlike the constructor mask, a set bit here keeps the value from userTerm and a clear
        // bit takes the new argument; for example i = 1 | 2 = 3 keeps id and canonical and takes
        // pronunciation, updatedAt, pronunciations, source, scope and additiveFields from the
        // arguments.
        String id = (i & 1) != 0 ? userTerm.id : newId;
        String canonical = (i & 2) != 0 ? userTerm.canonical : newCanonical;
        List aliases = newAliases;
        String pronunciation = (i & 8) != 0 ? userTerm.pronunciation : newPronunciation;
        // Fields with no parameter, namely createdAt, useCount, schemaVersion, pronunciationState,
        // roles, risk, confidence, evidence and typing counts, are always copied from userTerm.
        long createdAt = userTerm.createdAt;
        long updatedAt = (i & 32) != 0 ? userTerm.updatedAt : newUpdatedAt;
        long useCount = userTerm.useCount;
        int schemaVersion = userTerm.schemaVersion;
        List pronunciations = (i & 256) != 0 ? userTerm.pronunciations : newPronunciations;
        PronunciationState pronunciationState = userTerm.pronunciationState;
        String source = (i & 1024) != 0 ? userTerm.source : newSource;
        Set roles = userTerm.roles;
        UserTermV3Scope scope = (i & 4096) != 0 ? userTerm.scope : newScope;
        Priority risk = userTerm.risk;
        int confidenceBasisPoints = userTerm.confidenceBasisPoints;
        long evidenceCount = userTerm.evidenceCount;
        long typingUseCount = userTerm.typingUseCount;
        AdditiveFields additiveFields2 = (i & 131072) != 0 ? userTerm.additiveFields : newAdditiveFields;
        userTerm.getClass();
        // Runs the same D3.l_2.f checks as the primary constructor, except for aliases, before
        // that constructor receives all eighteen values and checks aliases itself.
        D3.l_2.f(id, "id");
        D3.l_2.f(canonical, "canonical");
        D3.l_2.f(pronunciations, "pronunciations");
        D3.l_2.f(roles, "roles");
        D3.l_2.f(scope, "scope");
        D3.l_2.f(risk, "risk");
        D3.l_2.f(additiveFields2, "additiveFields");
        return new UserTerm(id, canonical, aliases, pronunciation, createdAt, updatedAt, useCount, schemaVersion, pronunciations, pronunciationState, source, roles, scope, risk, confidenceBasisPoints, evidenceCount, typingUseCount, additiveFields2);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UserTerm)) return false;
        UserTerm that = (UserTerm) other;
        // Compares in declaration order and stops at the first mismatch; pronunciationState and
        // risk use reference comparison, the other object fields D3.l_2.a.
        if (!D3.l_2.a(id, that.id)) return false;
        if (!D3.l_2.a(canonical, that.canonical)) return false;
        if (!D3.l_2.a(aliases, that.aliases)) return false;
        if (!D3.l_2.a(pronunciation, that.pronunciation)) return false;
        if (createdAt != that.createdAt) return false;
        if (updatedAt != that.updatedAt) return false;
        if (useCount != that.useCount) return false;
        if (schemaVersion != that.schemaVersion) return false;
        if (!D3.l_2.a(pronunciations, that.pronunciations)) return false;
        if (pronunciationState != that.pronunciationState) return false;
        if (!D3.l_2.a(source, that.source)) return false;
        if (!D3.l_2.a(roles, that.roles)) return false;
        if (!D3.l_2.a(scope, that.scope)) return false;
        if (risk != that.risk) return false;
        if (confidenceBasisPoints != that.confidenceBasisPoints) return false;
        if (evidenceCount != that.evidenceCount) return false;
        if (typingUseCount != that.typingUseCount) return false;
        if (!D3.l_2.a(additiveFields, that.additiveFields)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds all eighteen fields in declaration order with multiplier 31; pronunciation,
        // pronunciationState and source add 0 when null, while id, scope, risk and
        // additiveFields.map are dereferenced directly.
        int hashCode = id.hashCode();
        int combineString = StringUtils.combineString(hashCode * 31, 31, canonical);
        int combineList = HashHelper.combineList(aliases, combineString, 31);
        String pron = pronunciation;
        int combineLong = HashHelper.combineLong(HashHelper.combineLong(HashHelper.combineLong((combineList + (pron == null ? 0 : pron.hashCode())) * 31, 31, createdAt), 31, updatedAt), 31, useCount);
        // schemaVersion and confidenceBasisPoints are ints and go through HashUtils.combineInt,
        // the longs through HashHelper.combineLong.
        int combineInt = HashUtils.combineInt(schemaVersion, combineLong, 31);
        int combineList2 = HashHelper.combineList(pronunciations, combineInt, 31);
        PronunciationState segment = pronunciationState;
        int hashCode2 = (combineList2 + (segment == null ? 0 : segment.hashCode())) * 31;
        String src = source;
        int combineSet = HashHelper.combineSet(roles, (hashCode2 + (src == null ? 0 : src.hashCode())) * 31, 31);
        // scope's hash is added before multiplying, and risk's is folded in the same way.
        int hashCode3 = (scope.hashCode() + combineSet) * 31;
        int hashCode4 = (risk.hashCode() + hashCode3) * 31;
        int combineLong2 = HashHelper.combineLong(HashHelper.combineLong(HashUtils.combineInt(confidenceBasisPoints, hashCode4, 31), 31, evidenceCount), 31, typingUseCount);
        // The AdditiveFields map is added last without a further multiply.
        return additiveFields.map.hashCode() + combineLong2;
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order, with nulls shown as null.
        return "UserTerm(id=" + id + ", canonical=" + canonical + ", aliases=" + aliases + ", pronunciation=" + pronunciation + ", createdAt=" + createdAt + ", updatedAt=" + updatedAt + ", useCount=" + useCount + ", schemaVersion=" + schemaVersion + ", pronunciations=" + pronunciations + ", pronunciationState=" + pronunciationState + ", source=" + source + ", roles=" + roles + ", scope=" + scope + ", risk=" + risk + ", confidenceBasisPoints=" + confidenceBasisPoints + ", evidenceCount=" + evidenceCount + ", typingUseCount=" + typingUseCount + ", additiveFields=" + additiveFields + ")";
    }
}
