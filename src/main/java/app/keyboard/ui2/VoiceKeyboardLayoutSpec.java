/*
 * Immutable value holder for twelve voice keyboard measurements, with equals, hashCode and
 * toString written out over all twelve fields. All three methods visit the fields in
 * constructor-parameter order: equals compares each pair through X0.e_2.a, and toString formats
 * each field through X0.e_2.b. Adding or removing a field means updating the constructor and all
 * three methods together, so that equal specs keep equal hashes.
 */
package app.keyboard.ui2;

import hashing.HashHelper;

public final class VoiceKeyboardLayoutSpec {
    public final float actionBottomGap;
    public final float actionRowHeight;
    public final float candidateBarHeight;
    public final float candidateMicGap;
    public final float candidateTopGap;
    public final float micActionGap;
    public final float micDiameter;
    public final float micHaloContainerSize;
    public final float micIconSize;
    public final float micTouchDiameter;
    public final float topOuterGap;
    public final float topShellHeight;

    /**
     * Positional parameters start with topOuterGap and end with actionBottomGap, unlike the
     * alphabetical field declarations above, so callers must follow this order and not the field
     * list.
     */
    public VoiceKeyboardLayoutSpec(float topOuterGap, float topShellHeight, float candidateTopGap,
            float candidateBarHeight, float candidateMicGap, float micDiameter, float micTouchDiameter,
            float micIconSize, float micHaloContainerSize, float micActionGap, float actionRowHeight,
            float actionBottomGap) {
        this.topOuterGap = topOuterGap;
        this.topShellHeight = topShellHeight;
        this.candidateTopGap = candidateTopGap;
        this.candidateBarHeight = candidateBarHeight;
        this.candidateMicGap = candidateMicGap;
        this.micDiameter = micDiameter;
        this.micTouchDiameter = micTouchDiameter;
        this.micIconSize = micIconSize;
        this.micHaloContainerSize = micHaloContainerSize;
        this.micActionGap = micActionGap;
        this.actionRowHeight = actionRowHeight;
        this.actionBottomGap = actionBottomGap;
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance returns true before any field is compared.
        if (this == other) {
            return true;
        }
        // Null and objects of any other class return false here, since instanceof fails for both.
        if (!(other instanceof VoiceKeyboardLayoutSpec)) {
            return false;
        }
        VoiceKeyboardLayoutSpec voiceKeyboardLayoutSpec = (VoiceKeyboardLayoutSpec) other;
        // The && chain stops at the first pair that X0.e_2.a rejects, checking topOuterGap first
        // and actionBottomGap last.
        return X0.e_2.a(this.topOuterGap, voiceKeyboardLayoutSpec.topOuterGap) && X0.e_2.a(this.topShellHeight, voiceKeyboardLayoutSpec.topShellHeight) && X0.e_2.a(this.candidateTopGap, voiceKeyboardLayoutSpec.candidateTopGap) && X0.e_2.a(this.candidateBarHeight, voiceKeyboardLayoutSpec.candidateBarHeight) && X0.e_2.a(this.candidateMicGap, voiceKeyboardLayoutSpec.candidateMicGap) && X0.e_2.a(this.micDiameter, voiceKeyboardLayoutSpec.micDiameter) && X0.e_2.a(this.micTouchDiameter, voiceKeyboardLayoutSpec.micTouchDiameter) && X0.e_2.a(this.micIconSize, voiceKeyboardLayoutSpec.micIconSize) && X0.e_2.a(this.micHaloContainerSize, voiceKeyboardLayoutSpec.micHaloContainerSize) && X0.e_2.a(this.micActionGap, voiceKeyboardLayoutSpec.micActionGap) && X0.e_2.a(this.actionRowHeight, voiceKeyboardLayoutSpec.actionRowHeight) && X0.e_2.a(this.actionBottomGap, voiceKeyboardLayoutSpec.actionBottomGap);
    }

    @Override
    public final int hashCode() {
        // The chain starts from Float.hashCode(topOuterGap) * 31; each of the ten combineFloatHash
        // calls then takes the running value, the multiplier 31 and the next field, from
        // topShellHeight through actionRowHeight.
        int result = HashHelper.combineFloatHash(HashHelper.combineFloatHash(HashHelper.combineFloatHash(
                HashHelper.combineFloatHash(HashHelper.combineFloatHash(HashHelper.combineFloatHash(
                HashHelper.combineFloatHash(HashHelper.combineFloatHash(HashHelper.combineFloatHash(
                HashHelper.combineFloatHash(Float.hashCode(this.topOuterGap) * 31, 31, this.topShellHeight),
                31, this.candidateTopGap), 31, this.candidateBarHeight), 31, this.candidateMicGap), 31,
                this.micDiameter), 31, this.micTouchDiameter), 31, this.micIconSize), 31,
                this.micHaloContainerSize), 31, this.micActionGap), 31, this.actionRowHeight);
        // actionBottomGap is added outside the chain, using plain Float.hashCode and no final
        // multiply.
        return Float.hashCode(this.actionBottomGap) + result;
    }

    @Override
    public final String toString() {
        // All twelve fields are formatted up front through X0.e_2.b, in constructor order.
        String topOuterGapText = X0.e_2.b(this.topOuterGap);
        String topShellHeightText = X0.e_2.b(this.topShellHeight);
        String candidateTopGapText = X0.e_2.b(this.candidateTopGap);
        String candidateBarHeightText = X0.e_2.b(this.candidateBarHeight);
        String candidateMicGapText = X0.e_2.b(this.candidateMicGap);
        String micDiameterText = X0.e_2.b(this.micDiameter);
        String micTouchDiameterText = X0.e_2.b(this.micTouchDiameter);
        String micIconSizeText = X0.e_2.b(this.micIconSize);
        String micHaloContainerSizeText = X0.e_2.b(this.micHaloContainerSize);
        String micActionGapText = X0.e_2.b(this.micActionGap);
        String actionRowHeightText = X0.e_2.b(this.actionRowHeight);
        String actionBottomGapText = X0.e_2.b(this.actionBottomGap);
        // Pieces are passed in output order: each helper call adds a value, its label, the next
        // value and the following label, so each call begins with the value for the label ending
        // the previous call. The result reads VoiceKeyboardLayoutSpec(topOuterGap=...,
        // topShellHeight=..., ..., actionBottomGap=...).
        StringBuilder builder = HashHelper.builderOf("VoiceKeyboardLayoutSpec(topOuterGap=", topOuterGapText, ", topShellHeight=", topShellHeightText, ", candidateTopGap=");
        HashHelper.appendAll(builder, candidateTopGapText, ", candidateBarHeight=", candidateBarHeightText, ", candidateMicGap=");
        HashHelper.appendAll(builder, candidateMicGapText, ", micDiameter=", micDiameterText, ", micTouchDiameter=");
        HashHelper.appendAll(builder, micTouchDiameterText, ", micIconSize=", micIconSizeText, ", micHaloContainerSize=");
        HashHelper.appendAll(builder, micHaloContainerSizeText, ", micActionGap=", micActionGapText, ", actionRowHeight=");
        // Finishes with the last two values and the closing parenthesis.
        return builder.append(actionRowHeightText).append(", actionBottomGap=").append(actionBottomGapText).append(")").toString();
    }
}
