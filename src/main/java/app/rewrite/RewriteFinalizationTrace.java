/*
 * Immutable value recording how a rewrite was finalized: a terminal stage, a version tag, fallback
 * provenance, three change flags, three optional traces, three guard results, a sanity trace,
 * three id sets and a list of mechanical changes. The masked constructor fills most of these with
 * fixed defaults. copy builds a new trace from an existing one, with a bit mask choosing which
 * fields to keep. equals, hashCode and toString each cover all seventeen fields.
 */
package app.rewrite;

import D3.l_2;
import strings.StringUtils;
import hashing.HashHelper;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import p3.v_2;
import p3.x_2;
import q3.b_2;

public final class RewriteFinalizationTrace {
    /**
     * Neither the primary nor the masked constructor passes this to l_2.f; only copy does.
     */
    public final SpokenRole terminalStage;
    /**
     * The masked constructor sets this to "rewrite-finalization-v1"; only the primary constructor
     * accepts any other value.
     */
    public final String version;
    public final FallbackProvenance fallbackProvenance;
    public final boolean assistantAnswerReplaced;
    public final boolean postprocessChanged;
    /**
     * This field, spokenNumberTrace and metaCommentaryTrace may be null, and hashCode adds 0 for
     * each null one. The masked constructor always leaves the latter two null.
     */
    public final NormalizationTrace numericNormalizationTrace;
    /**
     * The masked constructor always sets this to false; only copy, through z2 with bit 64 clear,
     * can set it to true.
     */
    public final boolean outputPolicyChanged;
    public final SpokenNumberCandidateTrace spokenNumberTrace;
    public final MetaCommentaryRewriteTrace metaCommentaryTrace;
    /**
     * The masked constructor starts this at LeakageGuardResult.defaultResult. This guard, the two
     * context guards and sanity are each passed to l_2.f and hashed directly.
     */
    public final LeakageGuardResult editInstructionGuard;
    public final PrecedingContextLeakGuardResult precedingContextGuard;
    public final PrecedingContextLeakGuardResult followingContextGuard;
    public final RewriteSanityTrace sanity;
    /**
     * This is a raw Set, and mechanicalChanges is a raw List, so equals and hashCode depend on
     * whatever equality their elements define.
     */
    public final Set technicalCorrectionIds;
    public final Set<String> matchedLexiconEntryIds;
    public final Set<String> suppressedLexiconEntryIds;
    public final List mechanicalChanges;

    /**
     * Stores every argument as given. The collections are kept by reference, so later changes to a
     * mutable set or list passed in show through in this trace and its hash.
     */
    public RewriteFinalizationTrace(SpokenRole terminalStage, String version, FallbackProvenance fallbackProvenance, boolean assistantAnswerReplaced, boolean postprocessChanged, NormalizationTrace numericNormalizationTrace, boolean outputPolicyChanged, SpokenNumberCandidateTrace spokenNumberTrace, MetaCommentaryRewriteTrace metaCommentaryTrace, LeakageGuardResult editInstructionGuard, PrecedingContextLeakGuardResult precedingContextGuard, PrecedingContextLeakGuardResult followingContextGuard, RewriteSanityTrace sanity, Set technicalCorrectionIds, Set<String> matchedLexiconEntryIds, Set<String> suppressedLexiconEntryIds, List mechanicalChanges) {
        // Ten reference arguments go through l_2.f by name; terminalStage and the three optional
        // traces do not.
        l_2.f(version, "version");
        l_2.f(fallbackProvenance, "fallbackProvenance");
        l_2.f(editInstructionGuard, "editInstructionGuard");
        l_2.f(precedingContextGuard, "precedingContextGuard");
        l_2.f(followingContextGuard, "followingContextGuard");
        l_2.f(sanity, "sanity");
        l_2.f(technicalCorrectionIds, "technicalCorrectionIds");
        l_2.f(matchedLexiconEntryIds, "matchedLexiconEntryIds");
        l_2.f(suppressedLexiconEntryIds, "suppressedLexiconEntryIds");
        l_2.f(mechanicalChanges, "mechanicalChanges");
        this.terminalStage = terminalStage;
        this.version = version;
        this.fallbackProvenance = fallbackProvenance;
        this.assistantAnswerReplaced = assistantAnswerReplaced;
        this.postprocessChanged = postprocessChanged;
        this.numericNormalizationTrace = numericNormalizationTrace;
        this.outputPolicyChanged = outputPolicyChanged;
        this.spokenNumberTrace = spokenNumberTrace;
        this.metaCommentaryTrace = metaCommentaryTrace;
        this.editInstructionGuard = editInstructionGuard;
        this.precedingContextGuard = precedingContextGuard;
        this.followingContextGuard = followingContextGuard;
        this.sanity = sanity;
        this.technicalCorrectionIds = technicalCorrectionIds;
        this.matchedLexiconEntryIds = matchedLexiconEntryIds;
        this.suppressedLexiconEntryIds = suppressedLexiconEntryIds;
        this.mechanicalChanges = mechanicalChanges;
    }

    // Set bits in i mark arguments that take their default value instead.
    public RewriteFinalizationTrace(SpokenRole terminalStage, FallbackProvenance fallbackProvenance, boolean assistantAnswerReplaced, boolean postprocessChanged, NormalizationTrace numericNormalizationTrace, LinkedHashSet linkedHashSet, Set set, Set set2, b_2 mechanicalChanges, int i) {
        // Bit 2^k stands for the k-th argument of the primary constructor, counting from 0: 4
        // fallbackProvenance (None), 8 assistantAnswerReplaced and 16 postprocessChanged (false),
        // 32 numericNormalizationTrace (null), 8192, 16384 and 32768 the three id sets (x_2.d),
        // and 65536 mechanicalChanges (v_2.d). Bit 1 is never read, so terminalStage always comes
        // from its argument. Example: i = 8196 (4 + 8192) forces FallbackProvenance.None and x_2.d
        // for technicalCorrectionIds but keeps the other given values. Version,
        // outputPolicyChanged, two traces, the guards and sanity are fixed whatever i holds.
        this(terminalStage, "rewrite-finalization-v1", (i & 4) != 0 ? FallbackProvenance.None : fallbackProvenance, (i & 8) != 0 ? false : assistantAnswerReplaced, (i & 16) != 0 ? false : postprocessChanged, (i & 32) != 0 ? null : numericNormalizationTrace, false, null, null, LeakageGuardResult.defaultResult, PrecedingContextLeakGuardResult.EMPTY, PrecedingContextLeakGuardResult.EMPTY, RewriteSanityTrace.EMPTY, (i & 8192) != 0 ? x_2.d : linkedHashSet, (i & 16384) != 0 ? x_2.d : set, (32768 & i) != 0 ? x_2.d : set2, (i & 65536) != 0 ? v_2.d : mechanicalChanges);
    }

    // Set bits in i mark fields copied from the given trace instead of the arguments.
    public static RewriteFinalizationTrace copy(RewriteFinalizationTrace rewriteFinalizationTrace, SpokenRole terminalStage, FallbackProvenance fallbackProvenance, boolean z, boolean z2, SpokenNumberCandidateTrace spokenNumberCandidateTrace, MetaCommentaryRewriteTrace metaCommentaryRewriteTrace, LeakageGuardResult leakageGuardResult, PrecedingContextLeakGuardResult precedingContextLeakGuardResult, PrecedingContextLeakGuardResult precedingContextLeakGuardResult2, RewriteSanityTrace rewriteSanityTrace, LinkedHashSet linkedHashSet, Set set, Set set2, List list, int i) {
        // Bits follow the primary constructor's argument order, as in the masked constructor: 1
        // terminalStage, 4 fallbackProvenance, 16 postprocessChanged from z, 64
        // outputPolicyChanged from z2, then 128 through 65536 for the traces, guards, sanity, id
        // sets and change list. Example: i = 126975 (every bit up to 65536 except 4096) copies
        // every field but sanity, which comes from rewriteSanityTrace.
        SpokenRole terminalStage2 = (i & 1) != 0 ? rewriteFinalizationTrace.terminalStage : terminalStage;
        FallbackProvenance fallbackProvenance2 = (i & 4) != 0 ? rewriteFinalizationTrace.fallbackProvenance : fallbackProvenance;
        boolean z3 = (i & 16) != 0 ? rewriteFinalizationTrace.postprocessChanged : z;
        boolean z4 = (i & 64) != 0 ? rewriteFinalizationTrace.outputPolicyChanged : z2;
        SpokenNumberCandidateTrace spokenNumberTrace = (i & 128) != 0 ? rewriteFinalizationTrace.spokenNumberTrace : spokenNumberCandidateTrace;
        MetaCommentaryRewriteTrace metaCommentaryTrace = (i & 256) != 0 ? rewriteFinalizationTrace.metaCommentaryTrace : metaCommentaryRewriteTrace;
        LeakageGuardResult editInstructionGuard = (i & 512) != 0 ? rewriteFinalizationTrace.editInstructionGuard : leakageGuardResult;
        PrecedingContextLeakGuardResult precedingContextGuard = (i & 1024) != 0 ? rewriteFinalizationTrace.precedingContextGuard : precedingContextLeakGuardResult;
        PrecedingContextLeakGuardResult followingContextGuard = (i & 2048) != 0 ? rewriteFinalizationTrace.followingContextGuard : precedingContextLeakGuardResult2;
        RewriteSanityTrace sanity = (i & 4096) != 0 ? rewriteFinalizationTrace.sanity : rewriteSanityTrace;
        Set technicalCorrectionIds = (i & 8192) != 0 ? rewriteFinalizationTrace.technicalCorrectionIds : linkedHashSet;
        Set matchedLexiconEntryIds = (i & 16384) != 0 ? rewriteFinalizationTrace.matchedLexiconEntryIds : set;
        Set suppressedLexiconEntryIds = (32768 & i) != 0 ? rewriteFinalizationTrace.suppressedLexiconEntryIds : set2;
        List mechanicalChanges = (i & 65536) != 0 ? rewriteFinalizationTrace.mechanicalChanges : list;
        // The chosen values go through l_2.f in the same set as the primary constructor, plus
        // terminalStage. With a bit clear, whatever argument was given, even null, is what gets
        // checked.
        l_2.f(terminalStage2, "terminalStage");
        // version has no argument and no bit here, so the source trace's value is always reused.
        String version = rewriteFinalizationTrace.version;
        l_2.f(version, "version");
        l_2.f(fallbackProvenance2, "fallbackProvenance");
        l_2.f(editInstructionGuard, "editInstructionGuard");
        l_2.f(precedingContextGuard, "precedingContextGuard");
        l_2.f(followingContextGuard, "followingContextGuard");
        l_2.f(sanity, "sanity");
        l_2.f(technicalCorrectionIds, "technicalCorrectionIds");
        l_2.f(matchedLexiconEntryIds, "matchedLexiconEntryIds");
        l_2.f(suppressedLexiconEntryIds, "suppressedLexiconEntryIds");
        l_2.f(mechanicalChanges, "mechanicalChanges");
        // assistantAnswerReplaced and numericNormalizationTrace are also taken from the source
        // trace unconditionally. The source trace is left as it is, and collections reach the new
        // trace by reference.
        return new RewriteFinalizationTrace(terminalStage2, version, fallbackProvenance2, rewriteFinalizationTrace.assistantAnswerReplaced, z3, rewriteFinalizationTrace.numericNormalizationTrace, z4, spokenNumberTrace, metaCommentaryTrace, editInstructionGuard, precedingContextGuard, followingContextGuard, sanity, technicalCorrectionIds, matchedLexiconEntryIds, suppressedLexiconEntryIds, mechanicalChanges);
    }

    /** True once the rewrite fell back to the source, for whatever reason. */
    public final boolean getFallbackApplied() {
        // Any constant other than FallbackProvenance.None yields true. Because this value is
        // computed, not stored, it adds nothing to equals or hashCode beyond fallbackProvenance
        // itself.
        return this.fallbackProvenance != FallbackProvenance.None;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RewriteFinalizationTrace)) {
            return false;
        }
        RewriteFinalizationTrace rewriteFinalizationTrace = (RewriteFinalizationTrace) obj;
        // terminalStage and fallbackProvenance are compared by reference and the flags with ==.
        // The remaining twelve reference fields, version and the collections included, are
        // compared pairwise through l_2.a.
        return this.terminalStage == rewriteFinalizationTrace.terminalStage && l_2.a(this.version, rewriteFinalizationTrace.version) && this.fallbackProvenance == rewriteFinalizationTrace.fallbackProvenance && this.assistantAnswerReplaced == rewriteFinalizationTrace.assistantAnswerReplaced && this.postprocessChanged == rewriteFinalizationTrace.postprocessChanged && l_2.a(this.numericNormalizationTrace, rewriteFinalizationTrace.numericNormalizationTrace) && this.outputPolicyChanged == rewriteFinalizationTrace.outputPolicyChanged && l_2.a(this.spokenNumberTrace, rewriteFinalizationTrace.spokenNumberTrace) && l_2.a(this.metaCommentaryTrace, rewriteFinalizationTrace.metaCommentaryTrace) && l_2.a(this.editInstructionGuard, rewriteFinalizationTrace.editInstructionGuard) && l_2.a(this.precedingContextGuard, rewriteFinalizationTrace.precedingContextGuard) && l_2.a(this.followingContextGuard, rewriteFinalizationTrace.followingContextGuard) && l_2.a(this.sanity, rewriteFinalizationTrace.sanity) && l_2.a(this.technicalCorrectionIds, rewriteFinalizationTrace.technicalCorrectionIds) && l_2.a(this.matchedLexiconEntryIds, rewriteFinalizationTrace.matchedLexiconEntryIds) && l_2.a(this.suppressedLexiconEntryIds, rewriteFinalizationTrace.suppressedLexiconEntryIds) && l_2.a(this.mechanicalChanges, rewriteFinalizationTrace.mechanicalChanges);
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order. The visible steps multiply the running value by
        // 31 before adding the next field, and the StringUtils and HashHelper calls are handed the
        // running value and 31 as arguments.
        int hashCodeVersion = StringUtils.c(this.terminalStage.hashCode() * 31, 31, this.version);
        int hashCodeFlags = HashHelper.c(HashHelper.c((this.fallbackProvenance.hashCode() + hashCodeVersion) * 31, 31, this.assistantAnswerReplaced), 31, this.postprocessChanged);
        // terminalStage, fallbackProvenance, the three guards, sanity and mechanicalChanges are
        // dereferenced directly, so hashing needs each of them non-null.
        NormalizationTrace normalizationTrace = this.numericNormalizationTrace;
        int hashCodeC = HashHelper.c((hashCodeFlags + (normalizationTrace == null ? 0 : normalizationTrace.hashCode())) * 31, 31, this.outputPolicyChanged);
        SpokenNumberCandidateTrace spokenNumberCandidateTrace = this.spokenNumberTrace;
        int iHashCode = (hashCodeC + (spokenNumberCandidateTrace == null ? 0 : spokenNumberCandidateTrace.hashCode())) * 31;
        MetaCommentaryRewriteTrace metaCommentaryRewriteTrace = this.metaCommentaryTrace;
        int iHashCode2 = (iHashCode + (metaCommentaryRewriteTrace != null ? metaCommentaryRewriteTrace.hashCode() : 0)) * 31;
        int iHashCode3 = (this.editInstructionGuard.hashCode() + iHashCode2) * 31;
        int iHashCode4 = (this.precedingContextGuard.hashCode() + iHashCode3) * 31;
        int iHashCode5 = (this.followingContextGuard.hashCode() + iHashCode4) * 31;
        int iHashCode6 = (this.sanity.hashCode() + iHashCode5) * 31;
        int hashCodeE = HashHelper.e(this.technicalCorrectionIds, iHashCode6, 31);
        int hashCodeE2 = HashHelper.e(this.matchedLexiconEntryIds, hashCodeE, 31);
        int hashCodeE3 = HashHelper.e(this.suppressedLexiconEntryIds, hashCodeE2, 31);
        // mechanicalChanges is added last with no trailing multiplication, so its hash enters the
        // result unscaled.
        return this.mechanicalChanges.hashCode() + hashCodeE3;
    }

    @Override
    public final String toString() {
        // Lists all seventeen fields in declaration order; a null optional trace prints as null.
        return "RewriteFinalizationTrace(terminalStage=" + this.terminalStage + ", version=" + this.version + ", fallbackProvenance=" + this.fallbackProvenance + ", assistantAnswerReplaced=" + this.assistantAnswerReplaced + ", postprocessChanged=" + this.postprocessChanged + ", numericNormalizationTrace=" + this.numericNormalizationTrace + ", outputPolicyChanged=" + this.outputPolicyChanged + ", spokenNumberTrace=" + this.spokenNumberTrace + ", metaCommentaryTrace=" + this.metaCommentaryTrace + ", editInstructionGuard=" + this.editInstructionGuard + ", precedingContextGuard=" + this.precedingContextGuard + ", followingContextGuard=" + this.followingContextGuard + ", sanity=" + this.sanity + ", technicalCorrectionIds=" + this.technicalCorrectionIds + ", matchedLexiconEntryIds=" + this.matchedLexiconEntryIds + ", suppressedLexiconEntryIds=" + this.suppressedLexiconEntryIds + ", mechanicalChanges=" + this.mechanicalChanges + ")";
    }
}
