/*
 * Immutable value describing preview text that has landed: the text, an admission decision with an
 * optional reason, the itnApplied flag, a proper-noun replacement count and a terminal-layer flag.
 * The masked constructor and copy turn bit flags into defaults; equals, hashCode and toString
 * cover all six fields.
 */
package app.asr;

import kotlin.jvm.internal.Intrinsics;
import hashing.HashUtils;
import hashing.HashHelper;
import strings.StringUtils;

public final class VoicePreviewLanding {
    public final String text;
    public final String admissionDecision;
    public final String admissionReason;
    public final boolean itnApplied;
    public final int properNounReplacements;
    public final boolean fromTerminalLayer;

    /**
     * Masked constructor with reordered parameters: bit 16 of mask forces the replacement count to
     * 0, and fromTerminalLayer is always false. With mask 16 and a count of 3 the count becomes 0;
     * with mask 0 it stays 3.
     */
    public VoicePreviewLanding(int properNounReplacements, int mask, String text, String admissionDecision, String admissionReason, boolean itnApplied) {
        this(text, admissionDecision, admissionReason, itnApplied, (mask & 16) != 0 ? 0 : properNounReplacements, false);
    }

    /**
     * text and admissionDecision must be non-null; admissionReason may be null.
     */
    public VoicePreviewLanding(String text, String admissionDecision, String admissionReason, boolean itnApplied, int properNounReplacements, boolean fromTerminalLayer) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(admissionDecision, "admissionDecision");
        this.text = text;
        this.admissionDecision = admissionDecision;
        this.admissionReason = admissionReason;
        this.itnApplied = itnApplied;
        this.properNounReplacements = properNounReplacements;
        this.fromTerminalLayer = fromTerminalLayer;
    }

    /**
     * Copies every field except text and fromTerminalLayer. Bit 1 of mask keeps the old text in
     * place of the argument, so copy(x, null, true, 1) yields x's text with fromTerminalLayer
     * true; fromTerminalLayer always comes from the argument.
     */
    public static VoicePreviewLanding copy(VoicePreviewLanding voicePreviewLanding, String text, boolean fromTerminalLayer, int mask) {
        if ((mask & 1) != 0) {
            text = voicePreviewLanding.text;
        }
        String newText = text;
        // Fails here when mask bit 1 is clear and null text was passed.
        Intrinsics.checkNotNullParameter(newText, "text");
        String admissionDecision = voicePreviewLanding.admissionDecision;
        Intrinsics.checkNotNullParameter(admissionDecision, "admissionDecision");
        return new VoicePreviewLanding(newText, admissionDecision, voicePreviewLanding.admissionReason, voicePreviewLanding.itnApplied, voicePreviewLanding.properNounReplacements, fromTerminalLayer);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VoicePreviewLanding)) {
            return false;
        }
        VoicePreviewLanding that = (VoicePreviewLanding) other;
        // admissionReason is compared null-safely, so two null reasons are equal.
        return Intrinsics.areEqual(this.text, that.text) && Intrinsics.areEqual(this.admissionDecision, that.admissionDecision) && Intrinsics.areEqual(this.admissionReason, that.admissionReason) && this.itnApplied == that.itnApplied && this.properNounReplacements == that.properNounReplacements && this.fromTerminalLayer == that.fromTerminalLayer;
    }

    public final int hashCode() {
        int combineString = StringUtils.combineString(this.text.hashCode() * 31, 31, this.admissionDecision);
        String reason = this.admissionReason;
        // A null admissionReason adds 0 to the hash.
        int combineBoolean = HashHelper.combineBoolean((combineString + (reason == null ? 0 : reason.hashCode())) * 31, 31, this.itnApplied);
        return Boolean.hashCode(this.fromTerminalLayer) + HashUtils.combineInt(this.properNounReplacements, combineBoolean, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("VoicePreviewLanding(text=");
        sb.append(this.text);
        sb.append(", admissionDecision=");
        sb.append(this.admissionDecision);
        sb.append(", admissionReason=");
        sb.append(this.admissionReason);
        sb.append(", itnApplied=");
        sb.append(this.itnApplied);
        sb.append(", properNounReplacements=");
        sb.append(this.properNounReplacements);
        sb.append(", fromTerminalLayer=");
        return HashHelper.appendBooleanAndClose(sb, this.fromTerminalLayer, ")");
    }
}
