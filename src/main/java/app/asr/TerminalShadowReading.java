/*
 * Holds seventeen final measurements and turns them into string key/value entries for logging.
 * Primitive fields always have a value, while the boxed metrics and admissionReason may be null.
 * toLogMap writes ten keys unconditionally and adds up to seven more only for non-null boxed
 * values, fixing number formats as it goes. equals and hashCode cover all seventeen fields, in the
 * constructor's parameter order rather than declaration order.
 */
package app.asr;

import strings.StringUtils;
import hashing.HashHelper;
import hashing.HashUtils;

import java.util.Arrays;
import java.util.Locale;

/**
 * Metrics of one local recognition result, flattened into a string map for logging.
 */
public final class TerminalShadowReading {
    /**
     * Required value, logged under the key admission; admissionReason beside it may be null.
     */
    public final String admissionDecision;
    public final String admissionReason;
    /**
     * Tri-state: null leaves arrivedBeforeCloud out of the log map, while true or false is written
     * as that word.
     */
    public final Boolean arrivedBeforeCloud;
    public final int chunks;
    public final long decodeMs;
    public final long audioMs;
    /**
     * Optional timings are logged under the same names as these fields and placed after decodeMs
     * in the map.
     */
    public final Long queueMs;
    public final Long postProcessMs;
    public final Long stopToResultMs;
    public final int charsLocal;
    public final Integer charsCloud;
    public final int punctLocal;
    public final Integer punctCloud;
    /**
     * Held unrounded; only toLogMap rounds it, so equals and hashCode still tell apart values that
     * log alike, such as 0.1231 and 0.1234.
     */
    public final Double cerVsCloudRaw;
    public final boolean itnApplied;
    public final int properNounReplacements;
    public final boolean tailSilent;

    /**
     * Boxed fields may be null and mean "not measured"; toLogMap leaves out these keys when null.
     */
    public TerminalShadowReading(int chunks, long decodeMs, long audioMs, int charsLocal, Integer charsCloud, int punctLocal, Integer punctCloud, Double cerVsCloudRaw, Boolean arrivedBeforeCloud, String admissionDecision, String admissionReason, boolean itnApplied, int properNounReplacements, Long queueMs, Long postProcessMs, Long stopToResultMs, boolean tailSilent) {
        // Parameter order differs from field declaration order (chunks, decodeMs and audioMs come
        // first); equals, hashCode and toString follow the parameter order.
        D3.l_2.f(admissionDecision, "admissionDecision");
        this.chunks = chunks;
        this.decodeMs = decodeMs;
        this.audioMs = audioMs;
        this.charsLocal = charsLocal;
        this.charsCloud = charsCloud;
        this.punctLocal = punctLocal;
        this.punctCloud = punctCloud;
        this.cerVsCloudRaw = cerVsCloudRaw;
        this.arrivedBeforeCloud = arrivedBeforeCloud;
        this.admissionDecision = admissionDecision;
        this.admissionReason = admissionReason;
        this.itnApplied = itnApplied;
        this.properNounReplacements = properNounReplacements;
        this.queueMs = queueMs;
        this.postProcessMs = postProcessMs;
        this.stopToResultMs = stopToResultMs;
        this.tailSilent = tailSilent;
    }

    /**
     * Every value is a String. Ten keys are always written: chunks, tailSilent, decodeMs, audioMs,
     * charsLocal, punctLocal, admission, admissionReason, itn and properNoun. queueMs,
     * postProcessMs, stopToResultMs, charsCloud, punctCloud, cerVsCloudRaw and arrivedBeforeCloud
     * appear only when their field is non-null. The filled map goes through map.c() before being
     * returned.
     */
    public final q3.e_2 toLogMap() {
        q3.e_2 map = new q3.e_2();
        map.put("chunks", String.valueOf(this.chunks));
        map.put("tailSilent", String.valueOf(this.tailSilent));
        map.put("decodeMs", String.valueOf(this.decodeMs));
        // The three optional timings are each checked for null on their own, so any subset of them
        // can appear.
        if (this.queueMs != null) {
            map.put("queueMs", String.valueOf(this.queueMs.longValue()));
        }
        if (this.postProcessMs != null) {
            map.put("postProcessMs", String.valueOf(this.postProcessMs.longValue()));
        }
        if (this.stopToResultMs != null) {
            map.put("stopToResultMs", String.valueOf(this.stopToResultMs.longValue()));
        }
        map.put("audioMs", String.valueOf(this.audioMs));
        map.put("charsLocal", String.valueOf(this.charsLocal));
        // charsCloud and punctCloud are logged beside their local counterparts only when a cloud
        // count exists; a null count is never written as 0.
        Number charsCloud = this.charsCloud;
        if (charsCloud != null) {
            map.put("charsCloud", String.valueOf(charsCloud.intValue()));
        }
        map.put("punctLocal", String.valueOf(this.punctLocal));
        Number punctCloud = this.punctCloud;
        if (punctCloud != null) {
            map.put("punctCloud", String.valueOf(punctCloud.intValue()));
        }
        Number cerVsCloudRaw = this.cerVsCloudRaw;
        if (cerVsCloudRaw != null) {
            // Locale.ROOT keeps the decimal separator a dot whatever the default locale, so 0.1234
            // logs as 0.123 and never as 0,123; copyOf just builds the one-element varargs array.
            map.put("cerVsCloudRaw", String.format(Locale.ROOT, "%.3f", Arrays.copyOf(new Object[]{Double.valueOf(cerVsCloudRaw.doubleValue())}, 1)));
        }
        Boolean arrivedBeforeCloud = this.arrivedBeforeCloud;
        if (arrivedBeforeCloud != null) {
            map.put("arrivedBeforeCloud", String.valueOf(arrivedBeforeCloud.booleanValue()));
        }
        // Keys here are shortened from the field names: admissionDecision becomes admission,
        // itnApplied becomes itn, and properNounReplacements becomes properNoun.
        map.put("admission", this.admissionDecision);
        String str = this.admissionReason;
        // Unlike the boxed metrics, a null admissionReason is written as an empty string, so this
        // key is always present.
        map.put("admissionReason", str == null ? "" : str);
        map.put("itn", String.valueOf(this.itnApplied));
        map.put("properNoun", String.valueOf(this.properNounReplacements));
        return map.c();
    }

    /**
     * Compares all seventeen fields, primitives with == and the rest through D3.l_2.a, returning
     * false at the first difference.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TerminalShadowReading)) {
            return false;
        }
        TerminalShadowReading terminalShadowReading = (TerminalShadowReading) obj;
        if (this.chunks != terminalShadowReading.chunks) {
            return false;
        }
        if (this.decodeMs != terminalShadowReading.decodeMs) {
            return false;
        }
        if (this.audioMs != terminalShadowReading.audioMs) {
            return false;
        }
        if (this.charsLocal != terminalShadowReading.charsLocal) {
            return false;
        }
        if (!D3.l_2.a(this.charsCloud, terminalShadowReading.charsCloud)) {
            return false;
        }
        if (this.punctLocal != terminalShadowReading.punctLocal) {
            return false;
        }
        if (!D3.l_2.a(this.punctCloud, terminalShadowReading.punctCloud)) {
            return false;
        }
        if (!D3.l_2.a(this.cerVsCloudRaw, terminalShadowReading.cerVsCloudRaw)) {
            return false;
        }
        if (!D3.l_2.a(this.arrivedBeforeCloud, terminalShadowReading.arrivedBeforeCloud)) {
            return false;
        }
        if (!D3.l_2.a(this.admissionDecision, terminalShadowReading.admissionDecision)) {
            return false;
        }
        if (!D3.l_2.a(this.admissionReason, terminalShadowReading.admissionReason)) {
            return false;
        }
        if (this.itnApplied != terminalShadowReading.itnApplied) {
            return false;
        }
        if (this.properNounReplacements != terminalShadowReading.properNounReplacements) {
            return false;
        }
        if (!D3.l_2.a(this.queueMs, terminalShadowReading.queueMs)) {
            return false;
        }
        if (!D3.l_2.a(this.postProcessMs, terminalShadowReading.postProcessMs)) {
            return false;
        }
        if (!D3.l_2.a(this.stopToResultMs, terminalShadowReading.stopToResultMs)) {
            return false;
        }
        return this.tailSilent == terminalShadowReading.tailSilent;
    }

    public int hashCode() {
        // Seeds the hash with chunks times 31, then folds each further field in with multiplier
        // 31; a null boxed field or null admissionReason contributes 0.
        int iB = HashHelper.hashLong(HashHelper.hashLong(Integer.hashCode(this.chunks) * 31, 31, this.decodeMs), 31, this.audioMs);
        int iA = HashUtils.hashInt(this.charsLocal, iB, 31);
        Integer num = this.charsCloud;
        int iHashCode = (iA + (num == null ? 0 : num.hashCode())) * 31;
        int iA2 = HashUtils.hashInt(this.punctLocal, iHashCode, 31);
        Integer num2 = this.punctCloud;
        int iHashCode2 = (iA2 + (num2 == null ? 0 : num2.hashCode())) * 31;
        Double d = this.cerVsCloudRaw;
        int iHashCode3 = (iHashCode2 + (d == null ? 0 : d.hashCode())) * 31;
        Boolean bool2 = this.arrivedBeforeCloud;
        int iC = StringUtils.hashString((iHashCode3 + (bool2 == null ? 0 : bool2.hashCode())) * 31, 31, this.admissionDecision);
        String str = this.admissionReason;
        int iC2 = HashHelper.hashBoolean((iC + (str == null ? 0 : str.hashCode())) * 31, 31, this.itnApplied);
        int iA3 = HashUtils.hashInt(this.properNounReplacements, iC2, 31);
        Long l = this.queueMs;
        int iHashCode4 = (iA3 + (l == null ? 0 : l.hashCode())) * 31;
        Long l2 = this.postProcessMs;
        int iHashCode5 = (iHashCode4 + (l2 == null ? 0 : l2.hashCode())) * 31;
        Long l3 = this.stopToResultMs;
        int iHashCode6 = (iHashCode5 + (l3 == null ? 0 : l3.hashCode())) * 31;
        // tailSilent is added last without a further multiplication by 31, closing the chain.
        return Boolean.hashCode(this.tailSilent) + iHashCode6;
    }

    public String toString() {
        // Lists all seventeen fields as name=value in constructor parameter order; null boxed
        // values are appended as the text null.
        StringBuilder sb = new StringBuilder("TerminalShadowReading(chunks=");
        sb.append(this.chunks);
        sb.append(", decodeMs=");
        sb.append(this.decodeMs);
        sb.append(", audioMs=");
        sb.append(this.audioMs);
        sb.append(", charsLocal=");
        sb.append(this.charsLocal);
        sb.append(", charsCloud=");
        sb.append(this.charsCloud);
        sb.append(", punctLocal=");
        sb.append(this.punctLocal);
        sb.append(", punctCloud=");
        sb.append(this.punctCloud);
        sb.append(", cerVsCloudRaw=");
        sb.append(this.cerVsCloudRaw);
        sb.append(", arrivedBeforeCloud=");
        sb.append(this.arrivedBeforeCloud);
        sb.append(", admissionDecision=");
        sb.append(this.admissionDecision);
        sb.append(", admissionReason=");
        sb.append(this.admissionReason);
        sb.append(", itnApplied=");
        sb.append(this.itnApplied);
        sb.append(", properNounReplacements=");
        sb.append(this.properNounReplacements);
        sb.append(", queueMs=");
        sb.append(this.queueMs);
        sb.append(", postProcessMs=");
        sb.append(this.postProcessMs);
        sb.append(", stopToResultMs=");
        sb.append(this.stopToResultMs);
        sb.append(", tailSilent=");
        return HashHelper.finishToString(sb, this.tailSilent, ")");
    }
}
