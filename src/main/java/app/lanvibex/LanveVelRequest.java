/*
 * Immutable input for one recognition call: an array of 16-bit samples with their rate, a
 * SpeechLanguage, a model entry and an optional prompt hint. Equality and hashing go by array
 * content, not identity, so two requests holding copies of the same samples compare equal. A
 * useItn value fixed at true is not stored but is mixed into hashCode and printed by toString, so
 * it never changes the result of equals.
 */
package app.lanvibex;

import app.collect.Checks;
import hashing.HashHelper;
import hashing.HashUtils;
import java.util.Arrays;

public final class LanveVelRequest {
    /**
     * The constructor keeps this array reference as given, so writing into the array later changes
     * what equals and hashCode return.
     */
    public final short[] pcm16;
    public final int sampleRateHz;
    public final SpeechLanguage language;
    public final LanveVelModel model;
    public final String promptHint;

    public LanveVelRequest(short[] pcm16, int sampleRateHz, SpeechLanguage language, LanveVelModel model, String promptHint) {
        Checks.checkParam(language, "language");
        Checks.checkParam(model, "model");
        this.pcm16 = pcm16;
        this.sampleRateHz = sampleRateHz;
        this.language = language;
        this.model = model;
        this.promptHint = promptHint;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LanveVelRequest)) {
            return false;
        }
        LanveVelRequest lanveVelRequest = (LanveVelRequest) other;
        if (!Arrays.equals(this.pcm16, lanveVelRequest.pcm16)) {
            return false;
        }
        if (this.sampleRateHz != lanveVelRequest.sampleRateHz) {
            return false;
        }
        if (this.language != lanveVelRequest.language) {
            return false;
        }
        if (!Checks.areEqual(this.model, lanveVelRequest.model)) {
            return false;
        }
        if (!Checks.areEqual(this.promptHint, lanveVelRequest.promptHint)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash order is the sample content, then sampleRateHz, then language, then the constant
        // true. After that, model and promptHint are added in the lines below.
        int iA = HashHelper.hashBoolean((this.language.hashCode() + HashUtils.hashInt(this.sampleRateHz, Arrays.hashCode(this.pcm16) * 31, 31)) * 31, 31, true);
        int iHashCode = (this.model.hashCode() + iA) * 31;
        String str = this.promptHint;
        // promptHint may be null, and it then adds 0 to the hash.
        return iHashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        short[] sArrH = this.pcm16;
        int i2 = this.sampleRateHz;
        SpeechLanguage speechLanguage = this.language;
        LanveVelModel modelConfig = this.model;
        String str = this.promptHint;
        // Arrays.toString writes out every sample, so the text grows with the clip. One second at
        // 16000 Hz prints 16000 numbers.
        StringBuilder sbM = HashHelper.builder("LanveVelRequest(pcm16=", Arrays.toString(sArrH), ", sampleRateHz=");
        sbM.append(i2);
        sbM.append(", language=");
        sbM.append(speechLanguage);
        sbM.append(", useItn=true, model=");
        sbM.append(modelConfig);
        sbM.append(", promptHint=");
        sbM.append(str);
        sbM.append(")");
        return sbM.toString();
    }
}
