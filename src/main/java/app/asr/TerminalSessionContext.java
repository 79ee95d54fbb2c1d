/*
 * Holds the settings one terminal-decode session runs with: the preview facts, an enabled flag,
 * the model id, the landing policy and the shadow-reading callback. Equality and hashing cover all
 * five fields in that order, so two contexts match only if they share equal policy and callback
 * objects.
 */
package app.asr;

import hashing.HashHelper;

import strings.StringUtils;

import kotlin.jvm.internal.Intrinsics;

public final class TerminalSessionContext  {
    public final VoicePreviewSessionFacts facts;

    public final boolean enabled;

    public final String modelId;

    public final LandingPolicy landingPolicy;

    public final C3.d_2 onShadowReading;

    /**
     * modelId must be non-null. facts, landingPolicy and onShadowReading are dereferenced by
     * equals and hashCode, so they need to be non-null too.
     */
    public TerminalSessionContext(VoicePreviewSessionFacts facts, boolean enabled, String modelId, LandingPolicy landingPolicy, C3.d_2 onShadowReading) {
        Intrinsics.checkNotNullParameter(modelId, "modelId");
        this.facts = facts;
        this.enabled = enabled;
        this.modelId = modelId;
        this.landingPolicy = landingPolicy;
        this.onShadowReading = onShadowReading;
    }

    /**
     * The policy and the callback are compared with their own equals, which for objects that do
     * not override it means the same instance.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TerminalSessionContext)) {
            return false;
        }
        TerminalSessionContext other = (TerminalSessionContext) o;
        VoicePreviewSessionFacts otherFacts = other.facts;
        if (!this.facts.equals(otherFacts)) {
            return false;
        }
        if (enabled != other.enabled) {
            return false;
        }
        if (!Intrinsics.areEqual(this.modelId, other.modelId)) {
            return false;
        }
        if (!this.landingPolicy.equals(other.landingPolicy)) {
            return false;
        }
        if (!this.onShadowReading.equals(other.onShadowReading)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the same five fields that equals compares, with 31 as the step factor.
     */
    @Override
    public final int hashCode() {
        int hashCode = this.facts.hashCode() * 31;
        int combine = HashHelper.combine(hashCode, 31, this.enabled);
        int combine2 = StringUtils.combine(combine, 31, this.modelId);
        int hashCode2 = (this.landingPolicy.hashCode() + combine2) * 31;
        return this.onShadowReading.hashCode() + hashCode2;
    }

    @Override
    public final String toString() {
        return "TerminalSessionContext(facts=" + this.facts + ", enabled=" + enabled + ", modelId=" + modelId + ", landingPolicy=" + landingPolicy + ", onShadowReading=" + onShadowReading + ")";
    }
}
