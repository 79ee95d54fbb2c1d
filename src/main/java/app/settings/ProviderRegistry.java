/*
 * Supplies per-provider Capabilities, preferring the catalog currently in CatalogHolder and
 * falling back to the built-in defaults in providerHosts when that catalog has no entry for an id.
 * The listing functions walk ProviderId entries in enum order, keep those whose resolved settings
 * pass a test, and move defaultProvider to the front. configFor and its callers read
 * CatalogHolder.current on every call, while allConfigs reads it only once. catalogFlow re-exposes
 * CatalogHolder.revisions so observers can react when a catalog is published.
 */
package app.settings;

import app.collect.ArrayIterator;
import kotlin.jvm.internal.Intrinsics;
import app.flow.EventFlow;
import kotlin.enums.EnumEntries;
import app.ui2.ComposeUtils;
import app.util.CollectionMapper;
import app.util.CollectionUtils;
import app.util.MapFactory;
import kotlin.Pair;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class ProviderRegistry {
    /**
     * Set to Qwen at the end of the static block; withDefaultFirst puts it at the front of the
     * listings.
     */
    public static final ProviderId defaultProvider;
    /**
     * Built-in defaults for twelve provider ids. configFor and allConfigs use them when the
     * resolver returns null, and CatalogVerifier uses them as the base that catalog sections
     * overlay.
     */
    public static final Object providerHosts;
    public static final EventFlow catalogFlow = CatalogHolder.revisions;

    static {
        ProviderId providerId = ProviderId.SiliconFlow;
        ProviderId providerId2 = ProviderId.Groq;
        ProviderId providerId3 = ProviderId.OpenAI;
        ProviderId providerId4 = ProviderId.DeepSeek;
        ProviderId providerId5 = ProviderId.Moonshot;
        ProviderId providerId6 = ProviderId.ZhipuGlm;
        ProviderId providerId7 = ProviderId.Qwen;
        ProviderId providerId8 = ProviderId.VolcengineSpeech;
        AsrTransport phase = AsrTransport.VolcengineBigAsrFlash;
        Pair[] pairArray = new Pair[12];
        pairArray[0] = new Pair(providerId, new Capabilities("SiliconFlow", "https://api.siliconflow.cn/v1", "FunAudioLLM/SenseVoiceSmall", AsrTransport.OpenAiMultipart, "https://api.siliconflow.cn/v1", "deepseek-ai/DeepSeek-V3", "https://cloud.siliconflow.cn/"));
        pairArray[1] = new Pair(providerId2, new Capabilities("Groq", "https://api.groq.com/openai/v1", "whisper-large-v3-turbo", AsrTransport.OpenAiMultipart, "https://api.groq.com/openai/v1", "llama-3.3-70b-versatile", "https://console.groq.com/"));
        pairArray[2] = new Pair(providerId3, new Capabilities("OpenAI", "https://api.openai.com/v1", "whisper-1", AsrTransport.OpenAiMultipart, "https://api.openai.com/v1", "gpt-4o-mini", "https://platform.openai.com/"));
        pairArray[3] = new Pair(providerId4, new Capabilities("DeepSeek", null, null, null, "https://api.deepseek.com/v1", "deepseek-v4-flash", "https://platform.deepseek.com/", 14));
        pairArray[4] = new Pair(providerId5, new Capabilities("Moonshot", null, null, null, "https://api.moonshot.cn/v1", "moonshot-v1-8k", "https://platform.moonshot.cn/", 14));
        pairArray[5] = new Pair(providerId6, new Capabilities("智谱 GLM", null, null, null, "https://open.bigmodel.cn/api/paas/v4", "glm-4-flash", "https://open.bigmodel.cn/", 14));
        pairArray[6] = new Pair(providerId7, new Capabilities("阿里百炼（通义千问）", "https://dashscope.aliyuncs.com/api/v1", "fun-asr-flash-2026-06-15", AsrTransport.DashScopeFunAsrFlash, "https://dashscope.aliyuncs.com/compatible-mode/v1", "qwen-plus", "https://bailian.console.aliyun.com/"));
        pairArray[7] = new Pair(providerId8, new Capabilities("火山引擎豆包语音", "https://openspeech.bytedance.com/api/v3/auc/bigmodel/recognize", "bigmodel", phase, null, null, "https://console.volcengine.com/speech/service", 48));
        pairArray[8] = new Pair(ProviderId.VolcengineArk, new Capabilities("火山方舟（Doubao）", null, null, null, "https://ark.cn-beijing.volces.com/api/v3", "doubao-seed-1-6-flash-250828", "https://console.volcengine.com/ark", 14));
        // Some entries pass empty strings where others pass URLs; supportsAsr and isConfigured
        // test only for null, so an empty string counts as set.
        pairArray[9] = new Pair(ProviderId.AzureOpenAI, new Capabilities("Azure OpenAI", null, null, null, "", "", "https://portal.azure.com/", 14));
        pairArray[10] = new Pair(ProviderId.CustomAsr, new Capabilities("自定义 ASR", "", "", AsrTransport.OpenAiMultipart, null, null, null, 48));
        pairArray[11] = new Pair(ProviderId.CustomLlm, new Capabilities("自定义 LLM", null, null, null, "", "", null, 14));
        providerHosts = MapFactory.mapOf(pairArray);
        defaultProvider = providerId7;
    }

    /**
     * Lists the ids whose resolved settings have both an ASR base URL and a transport, in enum
     * order with defaultProvider first.
     */
    public static final List asrProviders() {
        EnumEntries entriesList = ProviderId.getEntries();
        ArrayList arrayList = new ArrayList();
        for (Object next : entriesList) {
            if (supportsAsr((ProviderId) next)) {
                arrayList.add(next);
            }
        }
        return withDefaultFirst(arrayList);
    }

    /**
     * A non-null result from the current catalog is used as a whole; otherwise the built-in
     * default for the id is returned.
     */
    public static final Capabilities configFor(ProviderId providerId) {
        Intrinsics.checkNotNullParameter(providerId, "id");
        Object object = CatalogHolder.current.get();
        Intrinsics.checkNotNullExpressionValue(object, "get(...)");
        Capabilities capabilities = ((ProviderResolver) object).resolve(providerId);
        if (capabilities != null) {
            return capabilities;
        }
        return (Capabilities) MapFactory.mapGet((Object) providerId, (Map) providerHosts);
    }

    public static final String displayName(ProviderId providerId) {
        Intrinsics.checkNotNullParameter(providerId, "id");
        return configFor(providerId).displayName;
    }

    /**
     * Lists the ids with a non-null LLM base URL, ordered the same way as asrProviders.
     */
    public static final List configuredProviders() {
        EnumEntries entriesList = ProviderId.getEntries();
        ArrayList arrayList = new ArrayList();
        for (Object next : entriesList) {
            if (isConfigured((ProviderId) next)) {
                arrayList.add(next);
            }
        }
        return withDefaultFirst(arrayList);
    }

    /**
     * Reads the current catalog once, so every id in the returned map is resolved against one
     * snapshot even if a new catalog is published during the loop.
     */
    public static final LinkedHashMap allConfigs() {
        Object object = CatalogHolder.current.get();
        Intrinsics.checkNotNullExpressionValue(object, "get(...)");
        ProviderResolver providerResolver = (ProviderResolver) object;
        EnumEntries entriesList = ProviderId.getEntries();
        // The initial capacity comes from MapFactory.mapCapacity on the entry count (10 when the
        // count is unknown), raised to at least 16.
        int n = MapFactory.mapCapacity(CollectionMapper.collectionSizeOrDefault(entriesList, 10));
        if (n < 16) {
            n = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(n);
        ArrayIterator it = new ArrayIterator(6, entriesList);
        while (it.hasNext()) {
            Object next = it.next();
            ProviderId providerId = (ProviderId) next;
            Capabilities config = providerResolver.resolve((ProviderId) providerId);
            if (config == null) {
                config = (Capabilities) MapFactory.mapGet((Object) providerId, (Map) providerHosts);
            }
            // Keys go in in enum order, and the LinkedHashMap keeps that order.
            linkedHashMap.put(next, config);
        }
        return linkedHashMap;
    }

    public static final boolean supportsAsr(ProviderId providerId) {
        Intrinsics.checkNotNullParameter(providerId, "id");
        // Goes through configFor, so the answer reflects whichever catalog is current at the
        // moment of the call.
        Capabilities capabilities = configFor(providerId);
        return capabilities.asrBaseUrl != null && capabilities.asrTransport != null;
    }

    public static final boolean isConfigured(ProviderId providerId) {
        Intrinsics.checkNotNullParameter(providerId, "id");
        return configFor(providerId).llmBaseUrl != null;
    }

    // Moves the default provider to the front when it is present.
    public static final List withDefaultFirst(ArrayList<ProviderId> list) {
        ProviderId providerId = defaultProvider;
        // If the default is absent, the same list instance is returned; otherwise a new list is
        // built, so [Groq, Qwen, OpenAI] becomes [Qwen, Groq, OpenAI].
        if (!list.contains(providerId)) {
            return list;
        }
        List<ProviderId> singletonList = ComposeUtils.singletonListOf(providerId);
        ArrayList arrayList = new ArrayList();
        for (ProviderId providerId2 : list) {
            if (providerId2 != providerId) {
                arrayList.add(providerId2);
            }
        }
        return CollectionUtils.plus(singletonList, arrayList);
    }
}
