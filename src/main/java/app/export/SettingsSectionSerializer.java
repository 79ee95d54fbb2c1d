/*
 * Writes and reads SettingsSection as 23 indexed elements, using one descriptor built once in the
 * static block. Encoding walks the fields in index order, always writing required elements and
 * writing optional ones only under the checks below. Decoding takes element indices from the input
 * in any order, fills locals and a bit mask, and hands both to the mask constructor, which applies
 * defaults and enforces the required elements. Element indices, the descriptor's registration
 * order, the bit values and the entries returned by c() must all stay aligned.
 */
package app.export;

import W2.A0_2;

import b4.b0_2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsSectionSerializer implements b4.y_2 {
    /**
     * Single shared instance, also used by the companion and by the mask constructor's failure
     * path.
     */
    public static final SettingsSectionSerializer INSTANCE = new SettingsSectionSerializer();
    private static final Z3.f_2 descriptor;

    static {
        // 23 is the element count. The m calls below must run in index order 0 to 22, because a, b
        // and c refer to elements by those positions.
        b4.Q_2 builder = new b4.Q_2("com.prirofen.android.data.export.SettingsSection", INSTANCE, 23);
        builder.m("asrServiceSource", false);
        builder.m("llmServiceSource", false);
        builder.m("activeAsrProviderId", false);
        builder.m("activeLlmProviderId", false);
        builder.m("asrLanguage", false);
        // The elements registered with true (indices 5, 6, 7, 11 to 14 and 18) are exactly those
        // left out of the mask 8095519 in the SettingsSection constructor.
        builder.m("localProviderConfigurations", true);
        builder.m("selectedASRConfigurationID", true);
        builder.m("selectedLLMConfigurationID", true);
        builder.m("defaultOutputFormat", false);
        builder.m("enhancementMode", false);
        builder.m("rewritePromptStrategy", false);
        builder.m("cleanV3Policy", true);
        builder.m("experimentalAutoFormatRoutingEnabled", true);
        builder.m("experimentalQwenFastPathEnabled", true);
        builder.m("contextAwareRewriteEnabled", true);
        builder.m("markdownMode", false);
        builder.m("saveHistory", false);
        builder.m("hapticsEnabled", false);
        builder.m("keyboardHapticsEnabled", true);
        builder.m("hapticsIntensity", false);
        builder.m("tapSilenceTimeoutMs", false);
        builder.m("longPressThresholdMs", false);
        // Registered with false, so input that lacks quickPanelEnabled fails to decode even though
        // the public constructor gives it a fixed false.
        builder.m("quickPanelEnabled", false);
        descriptor = builder;
    }

    @Override
    public final void a(d4.v_2 encoder, Object value) {
        SettingsSection self = (SettingsSection) value;
        Intrinsics.checkNotNullParameter(self, "value");
        Z3.f_2 desc = descriptor;
        d4.v_2 output = encoder.a(desc);
        output.v(desc, 0, self.asrServiceSource);
        output.v(desc, 1, self.llmServiceSource);
        output.v(desc, 2, self.activeAsrProviderId);
        output.v(desc, 3, self.activeLlmProviderId);
        output.v(desc, 4, self.asrLanguage);
        // The list is written unconditionally even though its element is optional on decode, so
        // encoded output always carries it.
        output.r(desc, 5, SettingsSection.childSerializers[5], self.localProviderConfigurations);
        // Optional elements are written only when they differ from their default or defaults are forced.
        boolean shouldEncodeElementDefault = output.x(desc);
        String selectedASRConfigurationID = self.selectedASRConfigurationID;
        // A null ID is skipped unless the flag read just above is set. The decoder then leaves bit
        // 64 clear, and the constructor stores null, the same value.
        if (shouldEncodeElementDefault || selectedASRConfigurationID != null) {
            output.q(desc, 6, b0_2.a, selectedASRConfigurationID);
        }
        boolean shouldEncodeElementDefault2 = output.x(desc);
        String selectedLLMConfigurationID = self.selectedLLMConfigurationID;
        if (shouldEncodeElementDefault2 || selectedLLMConfigurationID != null) {
            output.q(desc, 7, b0_2.a, selectedLLMConfigurationID);
        }
        output.v(desc, 8, self.defaultOutputFormat);
        output.v(desc, 9, self.enhancementMode);
        output.v(desc, 10, self.rewritePromptStrategy);
        boolean shouldEncodeElementDefault3 = output.x(desc);
        String cleanV3Policy = self.cleanV3Policy;
        // Compared with the same "RetentionFirst" literal the mask constructor uses as its
        // default. Changing one without the other breaks round trips for that value.
        if (shouldEncodeElementDefault3 || !Intrinsics.areEqual(cleanV3Policy, "RetentionFirst")) {
            output.v(desc, 11, cleanV3Policy);
        }
        boolean shouldEncodeElementDefault4 = output.x(desc);
        boolean experimentalAutoFormatRoutingEnabled = self.experimentalAutoFormatRoutingEnabled;
        if (shouldEncodeElementDefault4 || experimentalAutoFormatRoutingEnabled) {
            output.c(desc, 12, experimentalAutoFormatRoutingEnabled);
        }
        boolean shouldEncodeElementDefault5 = output.x(desc);
        boolean experimentalQwenFastPathEnabled = self.experimentalQwenFastPathEnabled;
        if (shouldEncodeElementDefault5 || experimentalQwenFastPathEnabled) {
            output.c(desc, 13, experimentalQwenFastPathEnabled);
        }
        boolean shouldEncodeElementDefault6 = output.x(desc);
        boolean contextAwareRewriteEnabled = self.contextAwareRewriteEnabled;
        // For example, contextAwareRewriteEnabled = false leaves index 14 out of the output. On
        // decode, bit 16384 stays clear and the constructor restores false.
        if (shouldEncodeElementDefault6 || contextAwareRewriteEnabled) {
            output.c(desc, 14, contextAwareRewriteEnabled);
        }
        output.v(desc, 15, self.markdownMode);
        // saveHistory and hapticsEnabled are required, so they are written even when false.
        output.c(desc, 16, self.saveHistory);
        output.c(desc, 17, self.hapticsEnabled);
        boolean shouldEncodeElementDefault7 = output.x(desc);
        Boolean keyboardHapticsEnabled = self.keyboardHapticsEnabled;
        // A null keyboard haptics flag is omitted unless forced, and it decodes back to null
        // because bit 262144 stays clear.
        if (shouldEncodeElementDefault7 || keyboardHapticsEnabled != null) {
            output.q(desc, 18, b4.f_2.a, keyboardHapticsEnabled);
        }
        output.v(desc, 19, self.hapticsIntensity);
        long tapSilenceTimeoutMs = self.tapSilenceTimeoutMs;
        // Both timings are required and are written as they are, zero included.
        output.o(desc, 20, tapSilenceTimeoutMs);
        long longPressThresholdMs = self.longPressThresholdMs;
        output.o(desc, 21, longPressThresholdMs);
        boolean quickPanelEnabled = self.quickPanelEnabled;
        output.c(desc, 22, quickPanelEnabled);
        output.w(desc);
    }

    @Override
    public final Object b(a4.b_2 decoder) {
        Z3.f_2 desc = descriptor;
        a4.a_2 input = decoder.y(desc);
        X3.a_2[] serializers = SettingsSection.childSerializers;
        String selectedASRConfigurationID = null;
        String asrServiceSource = null;
        String llmServiceSource = null;
        String activeAsrProviderId = null;
        String activeLlmProviderId = null;
        String asrLanguage = null;
        List localProviderConfigurations = null;
        String defaultOutputFormat = null;
        String enhancementMode = null;
        String rewritePromptStrategy = null;
        String cleanV3Policy = null;
        String markdownMode = null;
        String hapticsIntensity = null;
        long tapSilenceTimeoutMs = 0L;
        long longPressThresholdMs = 0L;
        boolean reading = true;
        // Bit mask of the elements found in the input.
        int seen = 0;
        boolean experimentalAutoFormatRoutingEnabled = false;
        boolean experimentalQwenFastPathEnabled = false;
        boolean contextAwareRewriteEnabled = false;
        boolean saveHistory = false;
        boolean hapticsEnabled = false;
        boolean quickPanelEnabled = false;
        String selectedLLMConfigurationID = null;
        Boolean keyboardHapticsEnabled = null;
        while (reading) {
            // Each index picks one element. Any value outside -1 to 22 reaches the default branch
            // and throws.
            int index = input.f(desc);
            int bit;
            switch (index) {
                case -1:
                    reading = false;
                    continue;
                case 0:
                    asrServiceSource = input.g(desc, 0);
                    seen |= 1;
                    continue;
                case 1:
                    llmServiceSource = input.g(desc, 1);
                    seen |= 2;
                    continue;
                case 2:
                    activeAsrProviderId = input.g(desc, 2);
                    seen |= 4;
                    continue;
                case 3:
                    activeLlmProviderId = input.g(desc, 3);
                    seen |= 8;
                    continue;
                case 4:
                    asrLanguage = input.g(desc, 4);
                    seen |= 16;
                    continue;
                case 5:
                    // The list read so far is passed as the last argument, so a repeated index 5
                    // hands h the earlier value.
                    localProviderConfigurations = (List) input.h(desc, 5, serializers[5], localProviderConfigurations);
                    seen |= 32;
                    continue;
                case 6:
                    selectedASRConfigurationID = (String) input.c(desc, 6, b0_2.a, selectedASRConfigurationID);
                    seen |= 64;
                    continue;
                case 7:
                    selectedLLMConfigurationID = (String) input.c(desc, 7, b0_2.a, selectedLLMConfigurationID);
                    seen |= 128;
                    continue;
                case 8:
                    defaultOutputFormat = input.g(desc, 8);
                    seen |= 256;
                    continue;
                case 9:
                    enhancementMode = input.g(desc, 9);
                    seen |= 512;
                    continue;
                case 10:
                    rewritePromptStrategy = input.g(desc, 10);
                    seen |= 1024;
                    continue;
                case 11:
                    cleanV3Policy = input.g(desc, 11);
                    seen |= 2048;
                    continue;
                case 12:
                    experimentalAutoFormatRoutingEnabled = input.A(desc, 12);
                    seen |= 4096;
                    continue;
                case 13:
                    experimentalQwenFastPathEnabled = input.A(desc, 13);
                    seen |= 8192;
                    continue;
                case 14:
                    contextAwareRewriteEnabled = input.A(desc, 14);
                    seen |= 16384;
                    continue;
                case 15:
                    markdownMode = input.g(desc, 15);
                    // Cases 15 to 18 store their flag in bit and leave the switch with break,
                    // reaching seen |= bit below it. The mask ends up the same as with the
                    // continue form of the other cases.
                    bit = 32768;
                    break;
                case 16:
                    saveHistory = input.A(desc, 16);
                    bit = 65536;
                    break;
                case 17:
                    hapticsEnabled = input.A(desc, 17);
                    bit = 131072;
                    break;
                case 18:
                    keyboardHapticsEnabled = (Boolean) input.c(desc, 18, b4.f_2.a, keyboardHapticsEnabled);
                    bit = 262144;
                    break;
                case 19:
                    hapticsIntensity = input.g(desc, 19);
                    seen |= 524288;
                    continue;
                case 20:
                    tapSilenceTimeoutMs = input.x(desc, 20);
                    seen |= 1048576;
                    continue;
                case 21:
                    longPressThresholdMs = input.x(desc, 21);
                    seen |= 2097152;
                    continue;
                case 22:
                    quickPanelEnabled = input.A(desc, 22);
                    seen |= 4194304;
                    continue;
                default:
                    throw new X3.e_2(index);
            }
            seen |= bit;
        }
        // Runs once the loop ends, before the mask constructor checks required elements.
        input.d(desc);
        // The arguments must follow the mask constructor's parameter order exactly, with seen
        // first.
        return new SettingsSection(seen, asrServiceSource, llmServiceSource, activeAsrProviderId, activeLlmProviderId, asrLanguage, localProviderConfigurations, selectedASRConfigurationID, selectedLLMConfigurationID, defaultOutputFormat, enhancementMode, rewritePromptStrategy, cleanV3Policy, experimentalAutoFormatRoutingEnabled, experimentalQwenFastPathEnabled, contextAwareRewriteEnabled, markdownMode, saveHistory, hapticsEnabled, keyboardHapticsEnabled, hapticsIntensity, tapSilenceTimeoutMs, longPressThresholdMs, quickPanelEnabled);
    }

    @Override
    public final X3.a_2[] c() {
        X3.a_2[] serializers = SettingsSection.childSerializers;
        b0_2 stringSerializer = b0_2.a;
        b4.f_2 booleanSerializer = b4.f_2.a;
        return new X3.a_2[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, serializers[5], A0_2.s(stringSerializer), A0_2.s(stringSerializer), stringSerializer, stringSerializer, stringSerializer, stringSerializer, booleanSerializer, booleanSerializer, booleanSerializer, stringSerializer, booleanSerializer, booleanSerializer, A0_2.s(booleanSerializer), stringSerializer, b4.J_2.a, b4.J_2.a, booleanSerializer};
    }

    @Override
    public final Z3.f_2 d() {
        return descriptor;
    }
}
