package app.ui2;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScreenNode;
import androidx.compose.runtime.ScreenTree;
import app.rewrite.BodySpan;
import app.rewrite.OutputMode;
import icons.MaterialIcons;
import java.io.Closeable;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedRange;
import kotlinx.serialization.json.JsonElementKt;

/**
 * The helpers Java files call as SharedHelpers.x. SharedHelpers.kt (compiled as SharedHelpersKt)
 * holds the Kotlin versions of several of them, under other names and against other shapes of the
 * typing classes; it stays out of the build, so the steps the Java callers need are here, each
 * naming the function of SharedHelpers.kt it follows.
 */
public final class SharedHelpers {
    private SharedHelpers() {
    }

    /** Closeable.use's closing step: closes resource, adding a close failure to cause when there is one. */
    public static void closeWithSuppressed(Closeable resource, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(resource, cause);
    }

    /** JsonObjectBuilder.putString (SharedHelpers.kt): a null value is written as JSON null. */
    public static void putString(c4.z_2 builder, String key, String value) {
        builder.b(JsonElementKt.JsonPrimitive(value), key);
    }

    /** JsonObjectBuilder.putObject (SharedHelpers.kt): key gets the object that builderAction fills. */
    public static void putNestedMap(c4.z_2 builder, String key, Function1 builderAction) {
        jsonbuild.ObjectBuilder nested = new jsonbuild.ObjectBuilder();
        builderAction.invoke(nested);
        builder.b(nested.build(), key);
    }

    /** JsonObjectBuilder.putArray (SharedHelpers.kt): key gets the array that builderAction fills. */
    public static void putNestedObject(c4.z_2 builder, String key, Function1 builderAction) {
        jsonbuild.ArrayBuilder nested = new jsonbuild.ArrayBuilder();
        builderAction.invoke(nested);
        builder.b(nested.build(), key);
    }

    /**
     * packOffset (SharedHelpers.kt): the raw bits of x in the high 32 bits, of y in the low 32; the
     * mask stops a negative y from sign-extending over x.
     */
    public static long packFloats(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }

    /** A CJK ideograph: Extension A, the unified ideographs or the compatibility ideographs. */
    public static boolean isCjk(char ch) {
        return ('\u3400' <= ch && ch <= '\u4dbf') || ('\u4e00' <= ch && ch <= '\u9fff') || ('\uf900' <= ch && ch <= '\ufaff');
    }

    /** An ASCII letter or digit, the Latin side of a CJK/Latin boundary. */
    public static boolean isLatin(char ch) {
        return ('a' <= ch && ch <= 'z') || ('A' <= ch && ch <= 'Z') || ('0' <= ch && ch <= '9');
    }

    /** The retired Tidy mode is folded into Clean (see SettingsMigration); the others stay. */
    public static OutputMode normalizeMode(OutputMode mode) {
        return mode == OutputMode.Tidy ? OutputMode.Clean : mode;
    }

    /**
     * withTransferredValues (SharedHelpers.kt): the settings a page holds, with the two fields that the store keeps taken
     * from source (the stored settings): the provider keys and the provider configurations, which the provider wizard
     * writes to the store itself while a page holds its own copy.
     */
    public static app.settings.AppSettings mergeSettings(app.settings.AppSettings settings, app.settings.AppSettings source) {
        return app.settings.AppSettings.copy(settings, null, null, null, null, source.providerKeys, source.localProviderConfigurations, null, null,
                null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, false, null, false, false,
                false, false, false, null, false, false, false, false, false, false, false, false, false, false, false, 0L, null, null,
                null, false, false, false, null, 0L, 0L, false, false, null, null, false, null, ~0x30, -1);
    }

    /** Context.hasRecordAudioPermission (SharedHelpers.kt); 0 is PERMISSION_GRANTED. */
    public static boolean hasRecordAudioPermission(Context context) {
        return context.checkSelfPermission("android.permission.RECORD_AUDIO") == 0;
    }

    /**
     * isWordText (SharedHelpers.kt): true when every stretch after a range (see splitIntoRanges)
     * holds a letter, digit, letter number or other number; an empty range list gives true.
     */
    public static boolean isWordText(String text, ArrayList ranges) {
        for (Object item : splitIntoRanges(text, ranges)) {
            BodySpan span = (BodySpan) item;
            boolean word = false;
            int pos = span.start;
            while (pos < span.endExclusive) {
                int codePoint = text.codePointAt(pos);
                int type = Character.getType(codePoint);
                if (Character.isLetterOrDigit(codePoint) || type == Character.LETTER_NUMBER || type == Character.OTHER_NUMBER) {
                    word = true;
                    break;
                }
                pos += Character.charCount(codePoint);
            }
            if (!word) {
                return false;
            }
        }
        return true;
    }

    /**
     * splitIntoRanges (SharedHelpers.kt): the spans between consecutive ranges, each from just
     * after a range to the next range's first index, the last one running to the end of text.
     */
    public static ArrayList splitIntoRanges(String text, ArrayList ranges) {
        ArrayList spans = new ArrayList(ranges.size());
        for (int i = 0; i < ranges.size(); i++) {
            ClosedRange range = (ClosedRange) ranges.get(i);
            int end = i + 1 < ranges.size() ? (Integer) ((ClosedRange) ranges.get(i + 1)).getStart() : text.length();
            spans.add(new BodySpan((Integer) range.getEndInclusive() + 1, end));
        }
        return spans;
    }

    public static q0.f_2 getPrivacyTipIcon() {
        return MaterialIcons.get("Filled.PrivacyTip");
    }

    // Screens.

    /** SectionTitle (SharedHelpers.kt): a section's title text. */
    public static void SectionTitle(String text, Composer composer, int changed) {
        ScreenTree.add("text", text);
    }

    /** The content of a settings surface. */
    public static void SurfaceWrapper(kotlin.jvm.functions.Function2 content, Composer composer, int changed) {
        ScreenTree.open("surface");
        try {
            content.invoke(composer, 0);
        } finally {
            ScreenTree.close();
        }
    }

    /**
     * BuiltinLexiconToggleSection (SharedHelpers.kt): the title "启用内置词库" above the switch row
     * of ProperNounsToggle. changed comes first, as the restart lambdas pass it.
     */
    public static void DictEnableToggle(int changed, Composer composer, Function1 onEnabledChange, boolean enabled) {
        ScreenTree.open("column");
        try {
            SectionTitle("\u542f\u7528\u5185\u7f6e\u8bcd\u5e93", composer, 0);
            ScreenTree.open("surface");
            try {
                ProperNounsToggle(0, composer, onEnabledChange, enabled);
            } finally {
                ScreenTree.close();
            }
        } finally {
            ScreenTree.close();
        }
    }

    /**
     * ProperNounNormalizationItem (SharedHelpers.kt): the row "规范化常见专有名词" with its switch;
     * a click on the row or the switch hands the opposite value to onEnabledChange.
     */
    public static void ProperNounsToggle(int changed, Composer composer, Function1 onEnabledChange, boolean enabled) {
        ScreenNode row = ScreenTree.open("row");
        try {
            row.text = "\u89c4\u8303\u5316\u5e38\u89c1\u4e13\u6709\u540d\u8bcd";
            row.onClick = () -> onEnabledChange.invoke(!enabled);
            ScreenTree.add("text", row.text);
            ScreenNode toggle = ScreenTree.add("switch");
            toggle.value = enabled;
            toggle.onClick = row.onClick;
            toggle.onValueChange = v -> onEnabledChange.invoke(v);
        } finally {
            ScreenTree.close();
        }
    }

    /**
     * LexiconGroupSection (SharedHelpers.kt): the group's label and term count as a section title,
     * then its terms.
     */
    public static void ModelTitleRow(BuiltinLexiconGroup group, Composer composer, int changed) {
        ScreenTree.open("column");
        try {
            SectionTitle(group.label + "  \u00b7  " + group.terms.size(), composer, 0);
            ScreenTree.open("surface");
            try {
                BuiltinLexiconGroupItem(group, composer, 0);
            } finally {
                ScreenTree.close();
            }
        } finally {
            ScreenTree.close();
        }
    }

    /** A group's terms, one row each, with a divider between rows. */
    public static void BuiltinLexiconGroupItem(BuiltinLexiconGroup group, Composer composer, int changed) {
        ScreenTree.open("column");
        try {
            int index = 0;
            for (Object term : group.terms) {
                if (index++ > 0) {
                    ScreenTree.add("divider");
                }
                BuiltinTermItem((app.rewrite.BuiltinTerm) term, composer, 0);
            }
        } finally {
            ScreenTree.close();
        }
    }

    /**
     * LexiconPreviewRow (SharedHelpers.kt): the canonical form as the title and, below it, the
     * aliases and the pronunciation joined by "  ·  " (left out when blank).
     */
    public static void BuiltinTermItem(app.rewrite.BuiltinTerm term, Composer composer, int changed) {
        ScreenNode row = ScreenTree.open("item");
        try {
            row.text = term.canonical;
            ScreenTree.add("text", term.canonical);
            ArrayList<String> details = new ArrayList<>();
            for (Object alias : term.aliases) {
                details.add(String.valueOf(alias));
            }
            if (term.pronunciation != null && !term.pronunciation.isEmpty()) {
                details.add(term.pronunciation);
            }
            String joined = String.join("  \u00b7  ", details);
            if (!joined.trim().isEmpty()) {
                ScreenTree.add("text", joined);
            }
        } finally {
            ScreenTree.close();
        }
    }

    /** Modifier.scale(scale): the layer scaled by scale on both axes (recorded; nothing is drawn). */
    public static d0.q_2 applyScale(androidx.compose.ui.Modifier modifier, float scale) {
        return C0.Nodes.mod(modifier).h(new androidx.compose.foundation.layout.LayoutElement("graphicsLayer", scale, scale, 1f, 0f, 0f, null, false));
    }

    /**
     * The stored history session sessionId (null when there is none): suspends in the DAO's read,
     * and its frame, DaoSuspendContinuation, re-enters here when the read resumes.
     */
    public static Object loadHistorySession(app.history.dao.HistoryDao dao, String sessionId, kotlin.coroutines.Continuation completion) {
        app.history.dao.DaoSuspendContinuation frame;
        if (completion instanceof app.history.dao.DaoSuspendContinuation
                && (((app.history.dao.DaoSuspendContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (app.history.dao.DaoSuspendContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new app.history.dao.DaoSuspendContinuation((s3.d_2) completion);
        }
        switch (frame.label) {
            case 0: {
                frame.dao = dao;
                frame.label = 1;
                Object entry = dao.findBySessionId(sessionId, frame);
                if (entry == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return entry;
                }
                return entry;
            }
            case 1:
                kotlin.ResultKt.throwOnFailure(frame.result);
                return frame.result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /**
     * resolveAsrConfig (SharedHelpers.kt) with its default arguments (mask bit 1: the registry's
     * current catalog, bit 2: no official identity): the official service yields empty endpoint,
     * key and model with its identity; otherwise the role's selected configuration wins over the
     * catalog entry of the active provider, and its request profile picks the transport (an
     * unknown profile gives none).
     */
    public static app.settings.ResolvedAsrConfig toAsrConfig(app.settings.AppSettings settings, java.util.Map catalog,
            app.settings.DefaultServiceIdentity official, int mask) {
        if ((mask & 1) != 0) {
            catalog = app.settings.ProviderRegistry.allConfigs();
        }
        if ((mask & 2) != 0) {
            official = null;
        }
        if (settings.asrServiceSource == app.settings.PolicyOrigin.Official) {
            return new app.settings.ResolvedAsrConfig("", "", "", settings.asrLanguage, null, app.settings.PolicyOrigin.Official, official);
        }
        app.settings.LocalProviderConfiguration entry = AsrSettingsUi.configForRole(settings, "asr");
        app.settings.ProviderId provider = settings.activeAsrProviderId;
        app.settings.Capabilities catalogEntry = catalogEntry(catalog, provider);
        String endpoint = entry != null ? entry.baseUrl : catalogEntry.asrBaseUrl != null ? catalogEntry.asrBaseUrl : "";
        String model = entry != null ? entry.model : catalogEntry.asrDefaultModel != null ? catalogEntry.asrDefaultModel : "";
        app.settings.AsrTransport transport = entry != null && entry.requestProfileId != null ? entry.transport : catalogEntry.asrTransport;
        // The selected configuration is the credential the key is used with, bound to its provider for the role.
        return new app.settings.ResolvedAsrConfig(endpoint, settings.providerKeys.get(provider), model, settings.asrLanguage,
                transport, app.settings.PolicyOrigin.UserConfigured, null, provider, entry != null ? entry.id : null,
                entry != null ? new asr.CredentialBinding(entry.id, entry.role, entry.providerId) : null);
    }

    /** resolveLlmConfig (SharedHelpers.kt) with its default arguments, as toAsrConfig without language or transport. */
    public static app.settings.ResolvedLlmConfig toLlmConfig(app.settings.AppSettings settings, java.util.Map catalog,
            app.settings.DefaultServiceIdentity official, int mask) {
        if ((mask & 1) != 0) {
            catalog = app.settings.ProviderRegistry.allConfigs();
        }
        if ((mask & 2) != 0) {
            official = null;
        }
        if (settings.llmServiceSource == app.settings.PolicyOrigin.Official) {
            return new app.settings.ResolvedLlmConfig("", "", "", app.settings.PolicyOrigin.Official, official);
        }
        app.settings.LocalProviderConfiguration entry = AsrSettingsUi.configForRole(settings, "llm");
        app.settings.ProviderId provider = settings.activeLlmProviderId;
        app.settings.Capabilities catalogEntry = catalogEntry(catalog, provider);
        String endpoint = entry != null ? entry.baseUrl : catalogEntry.llmBaseUrl != null ? catalogEntry.llmBaseUrl : "";
        String model = entry != null ? entry.model : catalogEntry.llmDefaultModel != null ? catalogEntry.llmDefaultModel : "";
        return new app.settings.ResolvedLlmConfig(endpoint, settings.providerKeys.get(provider), model,
                app.settings.PolicyOrigin.UserConfigured, null);
    }

    /** The catalog's entry for the provider (Map.getValue: a missing one fails). */
    private static app.settings.Capabilities catalogEntry(java.util.Map catalog, app.settings.ProviderId provider) {
        Object entry = catalog.get(provider);
        if (entry == null) {
            throw new java.util.NoSuchElementException("Key " + provider + " is missing in the map.");
        }
        return (app.settings.Capabilities) entry;
    }

    /**
     * qualifiesForOpenAiAsr (SharedHelpers.kt): a user-configured OpenAI ASR with a stored key and
     * no selected configuration of its own, while the LLM side qualifies as the default (see
     * qualifiesForDefaultLlm).
     */
    public static boolean isOpenAiUserConfigured(app.settings.AppSettings settings, app.settings.RestoreStatus claimState) {
        return settings.asrServiceSource == app.settings.PolicyOrigin.UserConfigured
                && settings.activeAsrProviderId == app.settings.ProviderId.OpenAI
                && AsrSettingsUi.configForRole(settings, "asr") == null
                && !settings.providerKeys.get(app.settings.ProviderId.OpenAI).trim().isEmpty()
                && qualifiesForDefaultLlm(settings, claimState);
    }

    /**
     * qualifiesForDefaultLlm (SharedHelpers.kt): Qwen with no selected configuration, no stored
     * LLM configuration, no non-blank key of another LLM provider (an OpenAI key does not count),
     * and a user-configured LLM or a pending claim.
     */
    public static boolean qualifiesForDefaultLlm(app.settings.AppSettings settings, app.settings.RestoreStatus claimState) {
        if (settings.activeLlmProviderId != app.settings.ProviderId.Qwen || AsrSettingsUi.configForRole(settings, "llm") != null) {
            return false;
        }
        for (Object item : settings.localProviderConfigurations) {
            if ("llm".equals(((app.settings.LocalProviderConfiguration) item).role)) {
                return false;
            }
        }
        for (Object item : settings.providerKeys.keys.entrySet()) {
            java.util.Map.Entry entry = (java.util.Map.Entry) item;
            app.settings.ProviderId provider = (app.settings.ProviderId) entry.getKey();
            String key = (String) entry.getValue();
            if (provider != app.settings.ProviderId.OpenAI && key != null && !key.trim().isEmpty()
                    && app.settings.ProviderRegistry.isConfigured(provider)) {
                return false;
            }
        }
        return settings.llmServiceSource == app.settings.PolicyOrigin.UserConfigured || claimState == app.settings.RestoreStatus.ClaimPending;
    }

    /** The divider between a built-in group's term rows (SectionDivider in SharedHelpers.kt). */
    public static void EmptyStatePanel(int changed, Composer composer) {
        ScreenTree.add("divider");
    }

    /** A built-in term's row, as BuiltinTermItem draws it (LexiconPreviewRow). */
    public static void ModelInfoRow(app.rewrite.BuiltinTerm term, Composer composer, int changed) {
        BuiltinTermItem(term, composer, changed);
    }
}
