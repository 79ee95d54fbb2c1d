/*
 * Immutable value holding one resolved scene setting: a cleanup level, a set of reorder
 * permissions, layout, terminal-period and markdown modes, a set of always-on actions and a prompt
 * projection. Equality and hashing cover all seven fields, enums by identity and the sets and
 * projection through D3.l_2.a.
 */
package app.rewrite;

import java.util.Set;

import hashing.HashHelper;

public final class CleanR1ResolvedSceneContract {
    public final Set alwaysOnL0Actions;
    public final OutputShape layoutPolicy;
    public final CapabilityMode markdownPolicy;
    public final NestingLevel maximumCleanupLevel;
    public final Set l3Permissions;
    public final PromptProjection promptProjection;
    public final SceneStripMode terminalPeriodPolicy;

    /**
     * Parameter order differs from field declaration order; SceneContractTable passes arguments by
     * position, and l3Permissions and alwaysOnL0Actions are both raw Set, so swapping them would
     * still compile.
     */
    public CleanR1ResolvedSceneContract(NestingLevel nestingLevel, Set l3Permissions, OutputShape outputShape, SceneStripMode sceneStripMode, CapabilityMode capabilityMode, Set alwaysOnL0Actions, PromptProjection promptProjection) {
        this.maximumCleanupLevel = nestingLevel;
        this.l3Permissions = l3Permissions;
        this.layoutPolicy = outputShape;
        this.terminalPeriodPolicy = sceneStripMode;
        this.markdownPolicy = capabilityMode;
        this.alwaysOnL0Actions = alwaysOnL0Actions;
        this.promptProjection = promptProjection;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CleanR1ResolvedSceneContract)) {
            return false;
        }
        CleanR1ResolvedSceneContract cleanR1ResolvedSceneContract = (CleanR1ResolvedSceneContract) obj;
        return this.maximumCleanupLevel == cleanR1ResolvedSceneContract.maximumCleanupLevel && D3.l_2.a(this.l3Permissions, cleanR1ResolvedSceneContract.l3Permissions) && this.layoutPolicy == cleanR1ResolvedSceneContract.layoutPolicy && this.terminalPeriodPolicy == cleanR1ResolvedSceneContract.terminalPeriodPolicy && this.markdownPolicy == cleanR1ResolvedSceneContract.markdownPolicy && D3.l_2.a(this.alwaysOnL0Actions, cleanR1ResolvedSceneContract.alwaysOnL0Actions) && D3.l_2.a(this.promptProjection, cleanR1ResolvedSceneContract.promptProjection);
    }

    public final int hashCode() {
        // Nothing is null-checked on construction, but this calls hashCode directly on
        // promptProjection and the four enum fields, so those must be non-null to hash; fields
        // fold in with multiplier 31 in constructor order.
        return this.promptProjection.hashCode() + HashHelper.combineHash(this.alwaysOnL0Actions, (this.markdownPolicy.hashCode() + ((this.terminalPeriodPolicy.hashCode() + ((this.layoutPolicy.hashCode() + HashHelper.combineHash(this.l3Permissions, this.maximumCleanupLevel.hashCode() * 31, 31)) * 31)) * 31)) * 31, 31);
    }

    public final String toString() {
        return "CleanR1ResolvedSceneContract(maximumCleanupLevel=" + this.maximumCleanupLevel + ", l3Permissions=" + this.l3Permissions + ", layoutPolicy=" + this.layoutPolicy + ", terminalPeriodPolicy=" + this.terminalPeriodPolicy + ", markdownPolicy=" + this.markdownPolicy + ", alwaysOnL0Actions=" + this.alwaysOnL0Actions + ", promptProjection=" + this.promptProjection + ")";
    }
}
