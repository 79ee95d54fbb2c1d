/*
 * Keeps one LayoutSession and drives it from app settings. The constructor fills the session's
 * fields: a scope from W_2.j on this model, a DefaultValueProvider, a LinkedHashMap of sessions, a
 * state holder seeded with a fresh ServiceProbeUiState, and an output built from that holder. It
 * then exposes the output as notificationFlow. applyConfig turns settings into an ASR and an LLM
 * fingerprint and hands each to refreshDetection. onCleared empties the map under the session's
 * lock and resets the state holder.
 */
package app.ui2;

import androidx.lifecycle.ViewModel;
import app.asr2.SpeechClient;
import app.history.dao.LayoutSession;
import app.quicknote2.DefaultValueProvider;
import app.settings.AppSettings;
import app.settings.PolicyOrigin;
import app.settings.ResolvedAsrConfig;
import app.settings.ResolvedLlmConfig;
import app.asr.StageLambda;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * ASR 设置侧的 ViewModel，持有 LayoutSession：按配置指纹更新 ASR/LLM 会话，
 * 清理时取消所有会话的任务并重置状态。
 */
public final class AsrSettingsViewModel extends ViewModel {
    public O3.n0_2 activeJob;
    public final LayoutSession notificationStore;
    public final SpeechClient resourceCache;
    public final R3.K_2 notificationFlow;

    public AsrSettingsViewModel() {
        M1.a_2 scope = androidx.lifecycle.W_2.j(this);
        int i = 26;
        DefaultValueProvider offsets = new DefaultValueProvider(i);
        LayoutSession store = new LayoutSession(0);
        store.base = scope;
        store.items = offsets;
        store.store = new LinkedHashMap();
        R3.e0_2 provider = R3.P_2.c(new ServiceProbeUiState());
        store.value = provider;
        // output is built from the same provider that is stored in value, which onCleared resets
        // later.
        store.output = new R3.K_2(provider);
        this.notificationStore = store;
        this.resourceCache = new SpeechClient();
        // notificationFlow is the session's output object itself, cast to R3.K_2, so it is set
        // only after output has been assigned.
        this.notificationFlow = (R3.K_2) this.notificationStore.output;
    }

    @Override
    public final void onCleared() {
        LayoutSession store = this.notificationStore;
        // Holding the session's lock keeps the collect, clear and reset steps together with
        // respect to any other code that synchronizes on the same LayoutSession.
        synchronized (store) {
            Iterable iterable = ((LinkedHashMap) store.store).values();
            // Jobs are copied to a list first so the map can be cleared before any a(null) call
            // runs. Entries whose job is null are skipped.
            ArrayList list = new ArrayList();
            for (SessionHolder entry : (Iterable<SessionHolder>) iterable) {
                O3.e0_2 job = entry.job;
                if (job != null) {
                    list.add(job);
                }
            }
            ((LinkedHashMap) store.store).clear();
            for (O3.X_2 pending : (ArrayList<O3.X_2>) list) {
                pending.a(null);
            }
            R3.e0_2 state = (R3.e0_2) store.value;
            ServiceProbeUiState initial = new ServiceProbeUiState();
            state.m(null, initial);
        }
    }

    /**
     * 根据设置计算 ASR/LLM 配置指纹并交给 LayoutSession 更新对应会话；
     * 非用户配置或配置不完整时指纹为 null。
     */
    public final void applyConfig(AppSettings appSettings, boolean z) {
        ResolvedAsrConfig rARAsrConfig = SharedHelpersKt.toAsrConfig(appSettings, null, null, 3);
        ResolvedLlmConfig rARLlmConfig = SharedHelpersKt.toLlmConfig(appSettings, null, null, 3);
        PolicyOrigin policyOrigin2 = PolicyOrigin.UserConfigured;
        String asrFingerprint;
        if (appSettings.asrServiceSource == policyOrigin2 && rARAsrConfig.isComplete()) {
            // The six parts go in a fixed order: provider name, endpoint, model name, mode text,
            // variant and API key. Mode is computed first but stored at index 3, so keep this
            // order when editing.
            String[] parts = new String[6];
            parts[0] = appSettings.activeAsrProviderId.name();
            String i = String.valueOf(rARAsrConfig.mode);
            parts[1] = rARAsrConfig.endpoint;
            parts[2] = rARAsrConfig.modelName;
            parts[3] = i;
            parts[4] = rARAsrConfig.variant;
            parts[5] = rARAsrConfig.apiKey;
            asrFingerprint = ComposeUtils.sha256Hash(parts);
        } else {
            asrFingerprint = null;
        }
        // Same rule as the ASR case, with four parts. A source other than UserConfigured or an
        // incomplete config gives null; for example, a complete LLM config whose source is not
        // UserConfigured still yields null.
        String llmFingerprint = appSettings.llmServiceSource == policyOrigin2 && rARLlmConfig.isComplete()
                ? ComposeUtils.sha256Hash(appSettings.activeLlmProviderId.name(), rARLlmConfig.endpoint, rARLlmConfig.modelName, rARLlmConfig.apiKey)
                : null;
        StageLambda flowRunner = new StageLambda(rARAsrConfig, this, null, 3);
        LayoutSession viewModel = this.notificationStore;
        // ASR is refreshed before LLM. Each call gets its own fingerprint, the same z flag, and a
        // StageLambda built from its matching config.
        viewModel.refreshDetection(ProperNounSource.Asr, asrFingerprint, z, flowRunner);
        viewModel.refreshDetection(ProperNounSource.Llm, llmFingerprint, z, new StageLambda(this, rARLlmConfig, null, 4));
    }
}
