/*
 * Signal source that wraps a target capability context and always reports
 * PromptSection.TargetCapability as its kind.
 */
package app.rewrite;

import checks.Checks;

public final class TargetCapability implements SignalSource {

    /**
     * Fixed per instance and returned by kind(), so every TargetCapability reports the same
     * section.
     */
    public final PromptSection kind = PromptSection.TargetCapability;

    public final TargetCapabilityContext capability;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TargetCapability)) {
            return false;
        }
        TargetCapability that = (TargetCapability) other;
        // Unlike SceneDelta, the wrapped value is compared through Checks.equal rather than by
        // reference.
        if (!Checks.equal(this.capability, that.capability)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return capability.hashCode();
    }

    @Override
    public final String toString() {
        return "TargetCapability(capability=" + capability + ')';
    }

    /**
     * A null capability is rejected here, which hashCode relies on because it calls
     * capability.hashCode() directly.
     */
    public TargetCapability(TargetCapabilityContext capability) {
        Checks.paramNotNull(capability, "capability");
        this.capability = capability;
    }

    @Override
    public final PromptSection kind() {
        return kind;
    }
}
