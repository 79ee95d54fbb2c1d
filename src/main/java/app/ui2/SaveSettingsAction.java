/*
 * Save handler for the setup wizard. It reads the chosen provider, key, switch and capability from
 * its state holders, derives the dictation and routing flags, collects per-role draft
 * configurations, and hands them to the view model. Without a session id it applies the choice at
 * once and launches a background task. With one, it first checks for a key conflict and then
 * either reports the error through the completion callback or launches a result collector.
 */
package app.ui2;

import androidx.lifecycle.ViewModelKt;
import app.action.ActionCallback;
import app.asr.MultiLambda;
import kotlin.jvm.internal.Intrinsics;
import app.collections.ArrayUtils;
import kotlin.collections.EmptyList;
import androidx.compose.runtime.MutableState;
import app.control.CancelException;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutinesKt;
import app.events.EventBus;
import kotlin.Unit;
import app.settings.AppSettings;
import app.settings.LocalProviderConfiguration;
import app.settings.ProviderId;
import app.settings.ProviderRegistry;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SaveSettingsAction implements ActionCallback {
    public final boolean localOnly;
    public final boolean cloudEnabled;
    /**
     * Wizard entry whose prefilled provider and configuration id decide whether OpenAI draft
     * entries count as the official default.
     */
    public final WizardEntry session;
    /**
     * Settings as they were before editing; Qwen drafts are compared against these.
     */
    public final AppSettings originalSettings;
    public final LanveVelSetupViewModel viewModel;
    /**
     * Null means a new setup; non-null routes through the key conflict check. A session id is
     * required whenever OpenAI draft entries exist.
     */
    public final String sessionId;
    public final MutableState providerState;
    public final MutableState apiKeyState;
    public final MutableState enabledState;
    public final MutableState capabilityState;
    public final MutableState draftState;
    public final CoroutineScope textEditor;
    public final O.d2_2 scope;
    public final kotlin.jvm.functions.Function0 onDone;
    public final MutableState errorState;

    public SaveSettingsAction(boolean localOnly, boolean cloudEnabled, WizardEntry session, AppSettings originalSettings, LanveVelSetupViewModel viewModel, String sessionId, MutableState providerState, MutableState apiKeyState, MutableState enabledState, MutableState capabilityState, MutableState draftState, CoroutineScope textEditor, O.d2_2 scope, kotlin.jvm.functions.Function0 onDone, MutableState errorState) {
        this.localOnly = localOnly;
        this.cloudEnabled = cloudEnabled;
        this.session = session;
        this.originalSettings = originalSettings;
        this.viewModel = viewModel;
        this.sessionId = sessionId;
        this.providerState = providerState;
        this.apiKeyState = apiKeyState;
        this.enabledState = enabledState;
        this.capabilityState = capabilityState;
        this.draftState = draftState;
        this.textEditor = textEditor;
        this.scope = scope;
        this.onDone = onDone;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke() {
        ProviderId providerId = (ProviderId) this.providerState.getValue();
        // With no provider chosen, the action does nothing.
        if (providerId != null) {
            String key = (String) this.apiKeyState.getValue();
            boolean zBooleanValue = ((Boolean) this.enabledState.getValue()).booleanValue();
            MutableState mutableState = this.capabilityState;
            // True only when the switch is on, the capability is not LLM-only and the registry
            // reports the provider as configured.
            boolean z = zBooleanValue && mutableState.getValue() != RecognitionMode.LlmOnly && ProviderRegistry.isConfigured(providerId);
            // Null when both localOnly and cloudEnabled are set, false for ASR-only, and otherwise
            // cloudEnabled combined with ASR support. For example, cloudEnabled true, localOnly
            // false, LlmOnly and a provider with ASR support gives TRUE.
            Boolean boolValueOf = (this.localOnly && this.cloudEnabled) ? null : mutableState.getValue() == RecognitionMode.AsrOnly ? Boolean.FALSE : Boolean.valueOf(this.cloudEnabled && ProviderRegistry.supportsAsr(providerId));
            List listEmpty = EmptyList.INSTANCE;
            if (providerId == ProviderId.OpenAI) {
                AppSettings wizardDraft = (AppSettings) this.draftState.getValue();
                RecognitionMode capability = (RecognitionMode) mutableState.getValue();
                WizardEntry session = this.session;
                Intrinsics.checkNotNullParameter(wizardDraft, "wizardDraft");
                Intrinsics.checkNotNullParameter(capability, "capability");
                // Capability ordinal 0 maps to the asr role, 1 to llm and 2 to both; any other
                // ordinal throws CancelException.
                int ordinal = capability.ordinal();
                Iterable roles;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new CancelException(0);
                        }
                        roles = ArrayUtils.asList(new String[]{"asr", "llm"});
                    } else {
                        roles = ComposeUtils.listOf("llm");
                    }
                } else {
                    roles = ComposeUtils.listOf("asr");
                }
                // Entries count as the official default only when the session was prefilled with
                // OpenAI and has no configuration id.
                boolean officialDefault = session.prefillProvider == ProviderId.OpenAI && session.configurationId == null;
                ArrayList entries = new ArrayList<>();
                for (String role : (Iterable<String>) roles) {
                    LocalProviderConfiguration config = AsrSettingsUi.configForRole(wizardDraft, role);
                    DraftRouteEntry entry;
                    // Roles with no configuration in the draft are dropped, so the list may be
                    // shorter than the roles or empty.
                    if (config != null) {
                        entry = new DraftRouteEntry(config.id, role, config.baseUrl, config.model, officialDefault);
                    } else {
                        entry = null;
                    }
                    if (entry != null) {
                        entries.add(entry);
                    }
                }
                listEmpty = entries;
            }
            List personalAliDraftRouteEntries;
            if (providerId == ProviderId.Qwen) {
                AppSettings edited = (AppSettings) this.draftState.getValue();
                AppSettings original = this.originalSettings;
                Intrinsics.checkNotNullParameter(edited, "edited");
                Iterable roles = ArrayUtils.asList(new String[]{"asr", "llm"});
                ArrayList changedConfigs = new ArrayList<>();
                for (String role : (Iterable<String>) roles) {
                    LocalProviderConfiguration config = AsrSettingsUi.configForRole(edited, role);
                    // Only configurations that differ from the original settings for the same role
                    // are kept; unchanged or absent ones are dropped.
                    if (config == null || config.equals(AsrSettingsUi.configForRole(original, role))) {
                        config = null;
                    }
                    if (config != null) {
                        changedConfigs.add(config);
                    }
                }
                personalAliDraftRouteEntries = changedConfigs;
            } else {
                personalAliDraftRouteEntries = EmptyList.INSTANCE;
            }
            // Completion callback built from both scopes, onDone and errorState; it also receives
            // any conflict message below.
            MultiLambda multiLambda = new MultiLambda(this.textEditor, this.scope, this.onDone, this.errorState, 4);
            LanveVelSetupViewModel lanveVelSetupViewModel = this.viewModel;
            Intrinsics.checkNotNullParameter(key, "key");
            // Each changed Qwen configuration must map back to the Qwen provider id; otherwise
            // IllegalArgumentException is thrown before anything is saved.
            if (!personalAliDraftRouteEntries.isEmpty()) {
                Iterator it = personalAliDraftRouteEntries.iterator();
                while (it.hasNext()) {
                    ProviderId providerIdProviderIdFromStorage = AsrSettingsUi.providerIdFromStorage(((LocalProviderConfiguration) it.next()).providerId);
                    if (providerId != ProviderId.Qwen || providerIdProviderIdFromStorage != providerId) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                }
            }
            // OpenAI entries are accepted only with a session id, so a new setup with any OpenAI
            // draft configuration throws here.
            if (!listEmpty.isEmpty() && (providerId != ProviderId.OpenAI || this.sessionId == null)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            String str = this.sessionId;
            if (str == null) {
                // Settings are updated synchronously first; then the follow-up task runs in the
                // view model scope with the same arguments.
                lanveVelSetupViewModel.updateSettings(new ApplyChoiceAction(boolValueOf, z, providerId, key, listEmpty, lanveVelSetupViewModel, personalAliDraftRouteEntries, 0));
                CoroutinesKt.launch(ViewModelKt.getViewModelScope(lanveVelSetupViewModel), null, null, new StartDownloadJobTask(lanveVelSetupViewModel, multiLambda, boolValueOf, z, providerId, key, listEmpty, personalAliDraftRouteEntries), 3);
            } else {
                // The conflict check runs against the view model's current settings; a non-null
                // message ends the save with that error and nothing is launched.
                String strError = (String) LanveVelSetupViewModel.checkKeyConflict(listEmpty, str, boolValueOf, z, providerId, key, lanveVelSetupViewModel, personalAliDraftRouteEntries, (AppSettings) ((EventBus) lanveVelSetupViewModel.settingsState).getValue()).e;
                if (strError != null) {
                    multiLambda.invoke(strError);
                } else {
                    CoroutinesKt.launch(ViewModelKt.getViewModelScope(lanveVelSetupViewModel), null, null, new ResultCollector(lanveVelSetupViewModel, multiLambda, listEmpty, str, boolValueOf, z, providerId, key, personalAliDraftRouteEntries), 3);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
