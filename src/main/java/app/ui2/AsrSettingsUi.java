package app.ui2;

import android.content.Context;
import android.content.res.ColorStateList;

import app.settings.AppSettings;
import app.settings.LocalProviderConfiguration;
import app.settings.ProviderId;

import app.ime.TypingCandidate;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Helpers the settings screens and the files around them share: colour lists from resources,
 * one-element sets, the set builders' finishing step, stream copies, and a role's provider and
 * selected provider configuration.
 */
public final class AsrSettingsUi {

    public static ColorStateList loadColorStateList(Context context, int id) {
        return context.getColorStateList(id);
    }

    public static Set singletonSet(Object element) {
        return Collections.singleton(element);
    }

    public static Set setOf(Object element) {
        return Collections.singleton(element);
    }

    /** Finishes a set built element by element; the builder is the set. */
    public static Set buildSet(q3.g_2 builder) {
        return builder;
    }

    public static q3.g_2 checkReady(q3.g_2 builder) {
        return builder;
    }

    public static byte[] readAllBytes(InputStream input) {
        return kotlin.io.ByteStreamsKt.readBytes(input);
    }

    public static long copyStream(InputStream input, OutputStream output, int bufferSize) {
        return kotlin.io.ByteStreamsKt.copyTo(input, output, bufferSize);
    }

    public static long copyTo(InputStream input, OutputStream output, int bufferSize) {
        return kotlin.io.ByteStreamsKt.copyTo(input, output, bufferSize);
    }

    /**
     * The settings with the role's active provider ("asr" or anything else for the LLM) set to
     * providerId; every other value is kept.
     */
    public static AppSettings withProvider(AppSettings settings, String role, ProviderId providerId) {
        boolean asr = role.equals("asr");
        return AppSettings.copy(settings, null, null, asr ? providerId : null, asr ? null : providerId, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, false, null, false, false, false, false, false, null, false, false, false, false, false, false, false, false, false, false, false, 0L, null, null, null, false, false, false, null, 0L, 0L, false, false, null, null, false, null,
                asr ? ~0x4 : ~0x8, -1);
    }

    /**
     * The provider configuration selected for the role ("asr" or "llm"): the stored configuration
     * whose id is the role's selected id and whose role matches; null when none is selected or found.
     */
    public static LocalProviderConfiguration configForRole(AppSettings settings, String role) {
        String selectedId = role.equals("asr") ? settings.selectedAsrConfigurationId : settings.selectedLlmConfigurationId;
        if (selectedId == null) {
            return null;
        }
        for (Object item : settings.localProviderConfigurations) {
            LocalProviderConfiguration config = (LocalProviderConfiguration) item;
            if (selectedId.equals(config.id) && role.equals(config.role)) {
                return config;
            }
        }
        return null;
    }

    /** The binding of the config's credential, when it is bound for this role; null without one. */
    public static asr.CredentialBinding findBinding(app.settings.ResolvedAsrConfig config, String role) {
        asr.CredentialBinding binding = config.binding;
        return binding != null && role.equals(binding.role) ? binding : null;
    }

    /** The name a configuration or binding stores for the provider (its constant name; providerFromValue reads it). */
    public static String providerKey(ProviderId provider) {
        return provider.name();
    }

    /** The provider a catalog or configuration names, by its constant name; an unknown name fails. */
    public static ProviderId providerFromValue(String value) {
        return ProviderId.valueOf(value);
    }

    /**
     * The request profile a catalog section ("asr" or "llm") must name for the provider: for asr the
     * profile of the built-in entry's transport (none without one), for llm the OpenAI-compatible chat
     * profile that every provider's chat calls use (the tree names no llm transport).
     */
    public static String resolveProviderId(String section, ProviderId providerId) {
        if (!section.equals("asr")) {
            return "llm.openai-chat.v1";
        }
        app.settings.Capabilities entry = (app.settings.Capabilities) ((java.util.Map) app.settings.ProviderRegistry.providerHosts).get(providerId);
        if (entry == null || entry.asrTransport == null) {
            return null;
        }
        switch (entry.asrTransport) {
            case OpenAiMultipart:
                return "asr.openai-multipart.v1";
            case DashScopeFunAsrFlash:
                return "asr.dashscope-sync.v1";
            default:
                return "asr.volcengine-flash.v1";
        }
    }

    /** The provider a stored value names, or null when the name is no longer a provider. */
    public static ProviderId providerIdFromStorage(String value) {
        for (ProviderId providerId : ProviderId.values()) {
            if (providerId.name().equals(value)) {
                return providerId;
            }
        }
        return null;
    }

    /** A hint line (ActionDispatchLambda kind 4 redraws it; it is handed no text): a blank text. */
    public static void hintText(int changed, androidx.compose.runtime.Composer composer) {
        androidx.compose.runtime.ScreenTree.add("text", "");
    }

    /** The trailing chevron of a settings row that opens a page (recorded as its icon). */
    public static void ChevronRightIcon(int changed, androidx.compose.runtime.Composer composer) {
        androidx.compose.runtime.ScreenTree.add("icon").value = icons.MaterialIcons.get("AutoMirrored.Filled.KeyboardArrowRight");
    }

    /**
     * The typing candidates with the evidence for each merged: one candidate a candidate id, at
     * the place of its first, scored with the best score the evidence gives that id. Other
     * elements pass through.
     */
    public static List mergeEvidence(List candidates, List evidence) {
        Map<String, Integer> bestScores = new HashMap<>();
        for (Object obj : evidence) {
            if (obj instanceof TypingCandidate) {
                TypingCandidate candidate = (TypingCandidate) obj;
                bestScores.merge(candidate.candidateId, candidate.score, Math::max);
            }
        }
        ArrayList merged = new ArrayList();
        HashSet seenIds = new HashSet();
        for (Object obj : candidates) {
            if (!(obj instanceof TypingCandidate)) {
                merged.add(obj);
                continue;
            }
            TypingCandidate candidate = (TypingCandidate) obj;
            if (!seenIds.add(candidate.candidateId)) {
                continue;
            }
            Integer best = bestScores.get(candidate.candidateId);
            if (best == null || best == candidate.score) {
                merged.add(candidate);
            } else {
                // Every bit but the score's keeps the candidate's own value.
                merged.add(TypingCandidate.copy(candidate, best, null, 0, null, null, null, null, 0x20 | 0x40 | 0x80 | 0x400 | 0x800 | 0x1000));
            }
        }
        return merged;
    }

    /**
     * A labelled value that opens its editor: the icon, the label and the current value in a row that runs
     * onClick, with the trailing content at its end (ProperNounContentLambda redraws it).
     */
    public static void labeledTextField(String label, String value, q0.f_2 icon, d0.q_2 modifier, C3.a_2 onClick,
            C3.d_2 trailing, R.p_2 composer, int changed, int defaults) {
        androidx.compose.runtime.ScreenNode row = C0.Nodes.open("row", C0.Nodes.mod(modifier));
        try {
            row.text = label;
            row.value = value;
            row.onClick = onClick;
            if (icon != null) {
                androidx.compose.runtime.ScreenTree.add("icon").value = icon;
            }
            androidx.compose.runtime.ScreenTree.add("text", label);
            androidx.compose.runtime.ScreenTree.add("text", value);
            if (trailing != null) {
                trailing.invoke(composer, 0);
            }
        } finally {
            androidx.compose.runtime.ScreenTree.close();
        }
    }

    /**
     * The settings with the role's selected provider configuration ("asr" or "llm") given a new base URL,
     * model or request profile; default bits: 2 baseUrl, 4 model, 8 requestProfileId keep the stored value.
     * With no configuration selected for the role the settings stay as they are.
     */
    public static AppSettings copyWithModelConfig(AppSettings settings, String role, String baseUrl, String model,
            String requestProfileId, int defaults) {
        LocalProviderConfiguration selected = configForRole(settings, role);
        if (selected == null) {
            return settings;
        }
        LocalProviderConfiguration updated = new LocalProviderConfiguration(selected.id, selected.displayName, selected.providerId,
                selected.role, (defaults & 2) != 0 ? selected.baseUrl : baseUrl, (defaults & 4) != 0 ? selected.model : model,
                (defaults & 8) != 0 ? selected.requestProfileId : requestProfileId);
        List configs = new ArrayList();
        for (Object item : settings.localProviderConfigurations) {
            configs.add(item == selected ? updated : item);
        }
        return AppSettings.copy(settings, null, null, null, null, null, configs, null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, false, null, false, false, false, false, false, null, false, false, false, false, false, false, false, false, false, false, false, 0L, null, null, null, false, false, false, null, 0L, 0L, false, false, null, null, false, null,
                ~0x20, -1);
    }

    /**
     * The settings with the stored provider configuration id selected for its own role ("asr" or
     * "llm"), as a tapped configuration card asks; an unknown id leaves the settings as they are.
     */
    public static AppSettings copyWithEntry(AppSettings settings, String id) {
        for (Object item : settings.localProviderConfigurations) {
            LocalProviderConfiguration config = (LocalProviderConfiguration) item;
            if (config.id.equals(id)) {
                boolean asr = config.role.equals("asr");
                return AppSettings.copy(settings, null, null, null, null, null, null, asr ? id : null, asr ? null : id, null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, false, null, false, false, false, false, false, null, false, false, false, false, false, false, false, false, false, false, false, 0L, null, null, null, false, false, false, null, 0L, 0L, false, false, null, null, false, null,
                        asr ? ~0x40 : ~0x80, -1);
            }
        }
        return settings;
    }

    /**
     * The keyboard's try-and-validate page body: a field to type into with the keyboard, empty at
     * first ("点这里开始测试…" shows until something is typed), its text kept while the page stays.
     */
    public static void TrialScreen(int changed, androidx.compose.runtime.Composer composer) {
        composer.Y(-1151318512);
        Object textHolder = composer.O();
        if (textHolder == R.l_2.a) {
            textHolder = R.d_2.R("", R.T_2.i);
            composer.i0(textHolder);
        }
        R.Z_2 text = (R.Z_2) textHolder;
        composer.q(false);
        kotlin.jvm.functions.Function1<Object, Object> onValueChange = value -> {
            text.setValue(value);
            return kotlin.Unit.INSTANCE;
        };
        O.A1_2.a(text.getValue(), onValueChange, androidx.compose.foundation.layout.c_2.a, true, false, null, null,
                new Z.a_2(-1506512170, ProperNounLabelContent.StartTestHint, false), null, null, null, null, null, false, null, null,
                null, false, Integer.MAX_VALUE, 1, null, null, null, composer, 0, 0, 0, 0);
    }

    /**
     * The try-and-validate page ("settings/keyboard-input/try-and-validate"): a scaffold whose top
     * bar shows the page's title and a back button running onBack, and whose body is the try-out
     * field (TrialScreen, through WizardButtonRenderer.paddingContent).
     */
    public static void VerifyScreen(kotlin.jvm.functions.Function0 onBack, androidx.compose.runtime.Composer composer, int changed) {
        TitledPage("试用与验证", onBack, WizardButtonRenderer.paddingContent, composer);
    }

    /**
     * A settings page: a scaffold whose top bar shows the title and a back button running onBack,
     * around the body (a Function3 of the padding, the composer and the change bits).
     */
    static void TitledPage(String title, kotlin.jvm.functions.Function0 onBack, Object body, androidx.compose.runtime.Composer composer) {
        kotlin.jvm.functions.Function2<Object, Object, Object> backButton = (c, flags) -> {
            O.O0_2.e(onBack, null, true, null, null, ProperNounLabelContent.ReturnButton, c, 0, 0);
            return kotlin.Unit.INSTANCE;
        };
        kotlin.jvm.functions.Function2<Object, Object, Object> titleText = (c, flags) -> {
            O.e3_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 6, 0, 131070);
            return kotlin.Unit.INSTANCE;
        };
        kotlin.jvm.functions.Function2<Object, Object, Object> topBar = (c, flags) -> {
            O.w_2.a(titleText, null, backButton, null, 0.0f, null, null, c, 0, 0);
            return kotlin.Unit.INSTANCE;
        };
        O.V1_2.a(null, topBar, null, null, null, 0, 0L, 0L, null, body, composer, 0, 0);
    }

    /**
     * A settings page (TitledPage) of rows that open other pages: a column of rows (a label and a
     * chevron), each running its action when clicked.
     */
    static void LinkPage(String title, C3.a_2 onBack, String[] labels, C3.a_2[] actions, R.p_2 composer) {
        kotlin.jvm.functions.Function3<Object, Object, Object, Object> body = (padding, c, flags) -> {
            C0.Nodes.open("column", null);
            try {
                for (int i = 0; i < labels.length; i++) {
                    UiHelpers.SettingsRow(labels[i], null, null, null, false, actions[i], WizardButtonRenderer.settingsRowA, (R.p_2) c, 0);
                }
            } finally {
                androidx.compose.runtime.ScreenTree.close();
            }
            return kotlin.Unit.INSTANCE;
        };
        TitledPage(title, onBack, body, composer);
    }

    /**
     * The settings home ("settings"): rows to the service configuration, the voice experience, the
     * keyboard and input, the data and privacy, the experiments and the about pages.
     */
    public static void SettingsHomeScreen(C3.a_2 onBack, C3.a_2 onServices, C3.a_2 onVoiceExperience, C3.a_2 onKeyboardInput,
            C3.a_2 onDataPrivacy, C3.a_2 onExperimental, C3.a_2 onAbout, R.p_2 composer, int changed) {
        LinkPage("设置", onBack, new String[] {"服务配置", "语音体验", "键盘与输入", "数据与隐私", "实验室", "关于与更新"},
                new C3.a_2[] {onServices, onVoiceExperience, onKeyboardInput, onDataPrivacy, onExperimental, onAbout}, composer);
    }

    /**
     * The about page ("settings/about-update"): the about header (keyboard.ui.AsrSettingsContent
     * kind 10: name, tagline, version line, its tap copying the device and settings diagnostics)
     * over the context and the shown settings of owner (the settings view model; null takes the
     * page's own), then rows to the onboarding and the version update page. The developer options
     * row is left out: this is the release build (CurrentBuildInfo's channel), whose navigation
     * registers no developer options page. The update view model after it is read by nothing here.
     */
    public static void AboutScreen(C3.a_2 onBack, C3.a_2 onOnboarding, C3.a_2 onDevtools, C3.a_2 onVersion, Object owner,
            Object unused2, R.p_2 composer, int changed) {
        composer.startReplaceGroup(-1208934651);
        LanveVelSetupViewModel viewModel = owner != null ? (LanveVelSetupViewModel) owner : app.viewmodel.SettingsViewModelsKt.settingsViewModel();
        androidx.compose.runtime.State settings = app.state.StateCollectors.collectAsState(viewModel.getEffectiveSettings(), composer, 0);
        Context context = (Context) composer.l(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.b);
        String[] labels = {"引导", "版本更新"};
        C3.a_2[] actions = {onOnboarding, onVersion};
        kotlin.jvm.functions.Function3<Object, Object, Object, Object> body = (padding, c, flags) -> {
            C0.Nodes.open("column", null);
            try {
                new app.keyboard.ui.AsrSettingsContent(context, 10, settings.getValue()).k(c, 0);
                for (int i = 0; i < labels.length; i++) {
                    UiHelpers.SettingsRow(labels[i], null, null, null, false, actions[i], WizardButtonRenderer.settingsRowA, (R.p_2) c, 0);
                }
            } finally {
                androidx.compose.runtime.ScreenTree.close();
            }
            return kotlin.Unit.INSTANCE;
        };
        TitledPage("关于与更新", onBack, body, composer);
        composer.endReplaceGroup();
    }

    /**
     * The data and privacy page ("settings/data-privacy"): its title and back over the body
     * (QuickNoteSettingsPaddedContent: the app lock switches, the history section with the save-history switch and
     * the data pages' rows, and the quick-note options when quick notes are on). A lock switch leaves a pending
     * EnableLock or DisableLock with its area; the area's authenticator (the app lock's gate) verifies it and
     * SettingsActionHandler's settings handler then writes the lock. A view model passed null is the page's own.
     */
    public static void DataPrivacyScreen(kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function0 onHistory,
            kotlin.jvm.functions.Function0 onTerms, kotlin.jvm.functions.Function0 onBuiltinLexicon,
            kotlin.jvm.functions.Function0 onProperNoun, kotlin.jvm.functions.Function0 onExport,
            kotlin.jvm.functions.Function0 onImport, LanveVelSetupViewModel setupViewModel, UserTermsViewModel userTermsViewModel,
            HistoryCountViewModel historyViewModel, app.quicknote2.PreferencesViewModel preferencesViewModel,
            app.quicknote2.QuickNoteViewModel quickNoteViewModel, androidx.compose.runtime.Composer composer, int changed, int changed1) {
        R.p_2 c = ((R.p_2) composer).a0(1484187637);
        LanveVelSetupViewModel settingsModel = setupViewModel != null ? setupViewModel : app.viewmodel.SettingsViewModelsKt.settingsViewModel();
        app.quicknote2.PreferencesViewModel preferences = preferencesViewModel != null ? preferencesViewModel
                : androidx.hilt.navigation.compose.HiltViewModelKt.hiltViewModel(app.quicknote2.PreferencesViewModel.class);
        app.quicknote2.QuickNoteViewModel quickNotes = quickNoteViewModel != null ? quickNoteViewModel
                : androidx.hilt.navigation.compose.HiltViewModelKt.hiltViewModel(app.quicknote2.QuickNoteViewModel.class);
        HistoryCountViewModel history = historyViewModel != null ? historyViewModel
                : androidx.hilt.navigation.compose.HiltViewModelKt.hiltViewModel(HistoryCountViewModel.class);
        UserTermsViewModel terms = userTermsViewModel != null ? userTermsViewModel
                : androidx.hilt.navigation.compose.HiltViewModelKt.hiltViewModel(UserTermsViewModel.class);
        Context context = (Context) c.l(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.b);
        app.host.ApplicationComponent component = (app.host.ApplicationComponent) ((com.prirofen.android.VImeApplication) context.getApplicationContext()).d();
        c.Y(-1206400313);
        Object pending = c.O();
        if (pending == R.l_2.a) {
            pending = R.d_2.R(null, R.T_2.i);
            c.i0(pending);
        }
        Object lockTarget = c.O();
        if (lockTarget == R.l_2.a) {
            lockTarget = R.d_2.R(null, R.T_2.i);
            c.i0(lockTarget);
        }
        c.q(false);
        R.Z_2 pendingAction = (R.Z_2) pending;
        R.Z_2 lockArea = (R.Z_2) lockTarget;
        R.Z_2 appLock = R.d_2.y(preferences.sortFlow, c, 0);
        R.Z_2 historyLock = R.d_2.y(preferences.pinnedFlow, c, 0);
        // The lock a switch asked to change is verified by that area's authenticator, then written.
        app.quicknote2.LexiconMode area = lockArea.getValue() != null ? (app.quicknote2.LexiconMode) lockArea.getValue()
                : app.quicknote2.LexiconMode.HistoryAndLexicon;
        boolean lockOn = (Boolean) (area == app.quicknote2.LexiconMode.QuickNote ? appLock : historyLock).getValue();
        app.quicknote2.AppLockAuthenticator authenticator = app.quicknote2.AuthenticationKt.rememberAuthenticator(lockOn, pendingAction, area, c, 0, 0);
        R.Z_2 lifecycleState = R.d_2.y(new R3.K_2(((androidx.lifecycle.v_2) c.l(J1.l_2.a)).h().j), c, 0);
        boolean resumed = lifecycleState.getValue() == androidx.lifecycle.o_2.RESUMED;
        kotlin.jvm.functions.Function1 onCancel = action -> kotlin.Unit.INSTANCE;
        // The notes' ZIP archive: written into a new document the user picks, read back from a picked one.
        c.i_2 archiveLauncher = StoreUpdate.rememberLauncher(new F1.J_2(3), new UriPickHandler(quickNotes, 0), c);
        c.i_2 importLauncher = StoreUpdate.rememberLauncher(new F1.J_2(1), new UriPickHandler(quickNotes, 1), c);
        kotlin.jvm.functions.Function1 onVerified = new app.quicknote2.SettingsActionHandler(preferences, context, quickNotes, importLauncher,
                lockArea, archiveLauncher);
        app.quicknote2.AuthenticationKt.authenticationGate(authenticator, pendingAction, resumed, onCancel, onVerified, c, 0, 0);
        R.Z_2 settings = R.d_2.y(settingsModel.getSettings(), c, 0);
        R.Z_2 saveHistory = R.d_2.x(component.setupStateRepositoryProvider.get().getStateFlow(), app.settings.GetBaseUrlContinuation.INSTANCE,
                null, c, 0, 2);
        Object historyCount = R.d_2.y(history.historyCount, c, 0).getValue();
        Object termCount = R.d_2.x(terms.termCount, null, null, c, 0, 2).getValue();
        TitledPage("数据与隐私", onBack, new QuickNoteSettingsPaddedContent(((AppSettings) settings.getValue()).quickNoteEnabled, pendingAction,
                lockArea, historyCount instanceof Number ? ((Number) historyCount).intValue() : null,
                termCount instanceof Number ? ((Number) termCount).intValue() : null, settingsModel, onHistory::invoke, onTerms::invoke,
                onBuiltinLexicon::invoke, onProperNoun::invoke, onExport::invoke, onImport::invoke, preferences, appLock, historyLock,
                saveHistory, R.d_2.y(settingsModel.busy, c, 0), R.d_2.y(settingsModel.errorState, c, 0), R.d_2.y(preferences.fontSizeFlow, c, 0),
                R.d_2.y(preferences.viewModeFlow, c, 0), R.d_2.y(preferences.lastSyncFlow, c, 0), R.d_2.y(quickNotes.recordingFlow, c, 0),
                R.d_2.y(quickNotes.errorFlow, c, 0)), composer);
        c.w();
    }

    /** The keyboard page's "试用与验证" row icon (Filled.PlayCircle), built by its first caller and kept. */
    public static q0.f_2 cachedContent;

    /**
     * The local model page's state (ServiceStateLoader combines its inputs): the stored install
     * metadata under the selected catalog model, on a device that runs the engine (64-bit ARM
     * only). A finished install or a packaged model ready may be used for local-first or
     * local-only recognition; the page's one action follows the install state (download when
     * nothing is installed or an update is out, cancel while it downloads or installs, retry a
     * broken one, delete an installed one), none on an unsupported device or without a model to
     * install, where the reason is the install step's message.
     */
    public static LanveVelSettingsUiState buildPreviewState(AppSettings settings, app.settings.LanveVelModelInstallMetadata metadata,
            app.lanvibex.LanveVelModelArtifact artifact, boolean deviceSupported, String catalogError, boolean privateEvalPackage,
            app.asr.install.PackagedModelBootstrapStatus packaged, LanveVelPrivateEvalStatus privateEvalStatus) {
        boolean packagedIncluded = packaged.state == app.asr.install.PackagedModelBootstrapState.Ready;
        boolean usable = deviceSupported && (metadata.isInstalledComplete || packagedIncluded);
        app.lanvibex.DownloadState state = deviceSupported ? metadata.downloadState : app.lanvibex.DownloadState.UnsupportedDevice;
        // The list names another version of the installed model: an update is out.
        if (state == app.lanvibex.DownloadState.Installed && artifact != null && artifact.artifactId.equals(metadata.installedModelId)
                && !artifact.version.equals(metadata.installedModelVersion)) {
            state = app.lanvibex.DownloadState.UpdateAvailable;
        }
        ModelAction action;
        String reason = null;
        if (!deviceSupported) {
            action = ModelAction.None;
            reason = "当前安装包不支持本地转写。";
        } else if (artifact == null && !usable) {
            action = ModelAction.None;
            reason = "没有可安装的本地转写模型。";
        } else {
            switch (state) {
                case Downloading:
                case Verifying:
                case Installing:
                    action = ModelAction.Cancel;
                    break;
                case Broken:
                    action = ModelAction.Retry;
                    break;
                case Installed:
                    action = packagedIncluded ? ModelAction.None : ModelAction.Delete;
                    break;
                default:
                    action = artifact != null ? ModelAction.Download : ModelAction.None;
                    break;
            }
        }
        boolean cloudConfigured = app.ui2.SharedHelpersKt.toAsrConfig(settings, null, null, 3).isComplete();
        return new LanveVelSettingsUiState(deviceSupported, cloudConfigured, artifact, state, metadata, usable, usable, action, reason,
                settings.lanveVelMode, catalogError, privateEvalPackage, packagedIncluded, privateEvalStatus);
    }

    /**
     * The settings with the legacy single base URL and model of each role moved into the provider
     * configuration list: a role whose legacy base URL or model is not blank gets a configuration
     * of its active provider (a blank value takes the provider's catalog default; the request
     * profile is the one its catalog section names), selected for the role; the legacy fields are
     * cleared. A role with neither keeps its configurations and selection.
     */
    public static AppSettings migrateLegacyConfig(AppSettings settings) {
        List configs = new ArrayList(settings.localProviderConfigurations);
        LocalProviderConfiguration asr = legacyConfig("asr", settings.activeAsrProviderId, settings.asrBaseUrl, settings.asrModel);
        LocalProviderConfiguration llm = legacyConfig("llm", settings.activeLlmProviderId, settings.llmBaseUrl, settings.llmModel);
        if (asr != null) {
            configs.add(asr);
        }
        if (llm != null) {
            configs.add(llm);
        }
        return AppSettings.copy(settings, null, null, null, null, null, configs, asr != null ? asr.id : null, llm != null ? llm.id : null, "", "", null, "", "", null, null, null, null, false, false, false, false, false, false, false, null, false, false, false, false, false, null, false, false, false, false, false, false, false, false, false, false, false, 0L, null, null, null, false, false, false, null, 0L, 0L, false, false, null, null, false, null,
                ~(0x20 | (asr != null ? 0x40 : 0) | (llm != null ? 0x80 : 0) | 0x100 | 0x200 | 0x800 | 0x1000), -1);
    }

    private static LocalProviderConfiguration legacyConfig(String role, ProviderId provider, String baseUrl, String model) {
        if (baseUrl.trim().isEmpty() && model.trim().isEmpty()) {
            return null;
        }
        app.settings.Capabilities entry = app.settings.ProviderRegistry.configFor(provider);
        boolean asr = role.equals("asr");
        String defaultUrl = asr ? entry.asrBaseUrl : entry.llmBaseUrl;
        String defaultModel = asr ? entry.asrDefaultModel : entry.llmDefaultModel;
        String profile = resolveProviderId(role, provider);
        return new LocalProviderConfiguration("legacy-" + role, entry.displayName, provider.name(), role,
                baseUrl.trim().isEmpty() && defaultUrl != null ? defaultUrl : baseUrl,
                model.trim().isEmpty() && defaultModel != null ? defaultModel : model, profile != null ? profile : "");
    }

    /**
     * The typing settings' fuzzy pinyin rows: a switch for dialect fuzzy matching and one per pair it may merge
     * (z/zh, c/ch, s/sh, n/l, en/eng); a change hands the settings with that flag changed to onChange.
     */
    public static void fuzzyPinyinSection(AppSettings settings, kotlin.jvm.functions.Function1 onChange, R.p_2 composer, int changed) {
        boolean[] flags = {settings.typingDialectFuzzyEnabled, settings.typingDialectFuzzyZZhEnabled,
                settings.typingDialectFuzzyCChEnabled, settings.typingDialectFuzzySShEnabled,
                settings.typingDialectFuzzyNLEnabled, settings.typingDialectFuzzyEnEngEnabled};
        String[] labels = {"模糊音", "z = zh", "c = ch", "s = sh", "n = l", "en = eng"};
        for (int i = 0; i < flags.length; i++) {
            int index = i;
            UiHelpers.toggleRow(labels[i], null, on -> {
                boolean[] f = flags.clone();
                f[index] = on;
                onChange.invoke(AppSettings.copy(settings, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, false, false, false, false, false, false, false, null, false,
                        false, false, false, false, null, false, false, false, false, f[0], f[1], f[2], f[3], f[4], f[5],
                        false, 0L, null, null, null, false, false, false, null, 0L, 0L, false, false, null, null, false, null,
                        -1, ~0x3f00));
                return kotlin.Unit.INSTANCE;
            }, flags[i], "switch");
        }
    }

    /** A page of the settings: its title and a back button (onBack). */
    private static void titledPage(String title, kotlin.jvm.functions.Function0 onBack) {
        androidx.compose.runtime.ScreenTree.add("text", title);
        androidx.compose.runtime.ScreenTree.add("button", "返回").onClick = C0.Nodes.action(onBack);
    }

    /**
     * The version update page's body (app.ui2.SettingsContent draws it; SwitchLambda kind 4 redraws it), once a check
     * was asked for: the update as onboarding SettingsLambda kind 3 shows it (the one found, or what the check says:
     * reading, up to date, or why it failed), then the check's card (UpdateStatusCard: onCheck, and the found update
     * handed to onOpen).
     */
    public static void SettingsContent(AppSettings settings, app.update.UpdateState updateState, kotlin.jvm.functions.Function0 onCheck,
            kotlin.jvm.functions.Function1 onOpen, kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function0 onBack,
            androidx.compose.runtime.Composer composer, int changed) {
        if (updateState != app.update.IdleState.INSTANCE) {
            app.update.UpdateChannelInfo info = updateState instanceof app.update.UpdateAvailable ? ((app.update.UpdateAvailable) updateState).info : null;
            String message = updateState instanceof app.update.UpToDateState ? "已是最新版本"
                    : updateState instanceof app.update.UpdateError ? ((app.update.UpdateError) updateState).message : null;
            new app.onboarding.SettingsLambda(info, 3, message).invoke(new z.d0_2(0f, 0f, 0f, 0f), composer, 0);
        }
        UpdateStatusCard(updateState, onCheck, onOpen, composer, 0);
    }

    /**
     * The version update page ("settings/about-update/version"; ComposableDispatcher kind 8 redraws it): a TitledPage
     * whose body is PaddedSettingsContent over the check (viewModel), the shown settings with the history decision, and
     * the check's state. Its found update opens UpdateDialog over the download (downloadViewModel; null takes the page's
     * own), whose confirm (QuickNoteTask kind 2) starts the download or hands a verified one on (ActionFunction kind 7),
     * as ModelReadyNotifier does once a download turns ready; while the page shows, PollLoop follows the download. The
     * hand-off asks for the install permission when it is missing (its answer InstallPermissionCheck) and gives the
     * package to the installer (its answer StateSetter kind 22).
     */
    public static void UpdateScreen(kotlin.jvm.functions.Function0 onBack, app.update.UpdateViewModel viewModel,
            app.update.UpdateDownloadViewModel downloadViewModel, androidx.compose.runtime.Composer composer, int changed) {
        composer.startRestartGroup(-1136525437);
        app.update.UpdateViewModel checks = viewModel != null ? viewModel
                : androidx.hilt.navigation.compose.HiltViewModelKt.hiltViewModel(app.update.UpdateViewModel.class);
        app.update.UpdateDownloadViewModel downloads = downloadViewModel != null ? downloadViewModel
                : androidx.hilt.navigation.compose.HiltViewModelKt.hiltViewModel(app.update.UpdateDownloadViewModel.class);
        LanveVelSetupViewModel setup = app.viewmodel.SettingsViewModelsKt.settingsViewModel();
        android.content.Context context = (android.content.Context) composer.l(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.b);
        R.Z_2 settings = R.d_2.y(setup.getEffectiveSettings(), composer, 0);
        R.Z_2 history = R.d_2.x(((com.prirofen.android.VImeApplication) context.getApplicationContext()).setupStateRepository.getStateFlow(),
                new app.settings.LegacyState(((AppSettings) settings.getValue()).saveHistory), null, composer, 0, 2);
        R.Z_2 update = R.d_2.y(checks.uiState, composer, 0);
        R.Z_2 download = R.d_2.y(downloads.progress, composer, 0);
        R.Z_2 failure = R.d_2.y(downloads.progressFlow, composer, 0);
        R.Z_2[] remembered = new R.Z_2[3];
        Object[] initial = {null, Boolean.FALSE, Boolean.FALSE};
        for (int i = 0; i < 3; i++) {
            Object value = composer.rememberedValue();
            if (value == app.runtime.ComposeDefaults.EMPTY) {
                value = R.SnapshotStateKt.mutableStateOf(initial[i], R.T_2.i);
                composer.updateRememberedValue(value);
            }
            remembered[i] = (R.Z_2) value;
        }
        R.Z_2 message = remembered[0];
        R.Z_2 notified = remembered[1];
        R.Z_2 open = remembered[2];
        C3.a_2 back = onBack instanceof C3.a_2 ? (C3.a_2) onBack : onBack::invoke;
        c.i_2 installer = StoreUpdate.rememberLauncher(new F1.J_2(4), new app.keyboard.ui2.StateSetter(message, 22), (R.p_2) composer);
        kotlin.jvm.functions.Function1 onInstallReady = apk -> {
            installer.launch(app.quicknote2.ShareFilesKt.installUpdateIntent(context, (java.io.File) apk));
            return kotlin.Unit.INSTANCE;
        };
        c.i_2 permission = StoreUpdate.rememberLauncher(new F1.J_2(4), new InstallPermissionCheck(context, onInstallReady, download, message), (R.p_2) composer);
        kotlin.jvm.functions.Function1 onReady = new app.keyboard.ui.ActionFunction(downloads, context, onInstallReady, permission, message, 7);
        R.d_2.g(download.getValue(), notified.getValue(), new ModelReadyNotifier(downloads, onReady, download, notified, null), composer);
        PollLoop poll = new PollLoop(downloads);
        R.d_2.f((C3.d_2) (scope, continuation) -> poll.poll((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation),
                composer, downloads);
        TitledPage("版本更新", onBack, new PaddedSettingsContent(checks, () -> {
            open.setValue(Boolean.TRUE);
            return kotlin.Unit.INSTANCE;
        }, () -> {
            open.setValue(Boolean.FALSE);
            return kotlin.Unit.INSTANCE;
        }, back, settings, history, update), composer);
        app.update.UpdateState state = (app.update.UpdateState) update.getValue();
        if ((Boolean) open.getValue() && state instanceof app.update.UpdateAvailable) {
            app.update.UpdateChannelInfo info = ((app.update.UpdateAvailable) state).info;
            String shown = message.getValue() != null ? (String) message.getValue() : (String) failure.getValue();
            UpdateDialog(info, (app.update.UpdateDownloadState) download.getValue(), shown,
                    new app.quicknote2.QuickNoteTask(onReady, info, message, download, downloads, notified), () -> {
                        open.setValue(Boolean.FALSE);
                        return kotlin.Unit.INSTANCE;
                    }, composer, 0);
        }
        R.n0_2 scope = composer.endRestartGroup();
        if (scope != null) {
            scope.d = new app.keyboard.ui2.ComposableDispatcher((Object) checks, (Object) back, (Object) downloads, changed, 8);
        }
    }

    /**
     * The voice experience page ("settings/voice-experience"): a TitledPage whose body is the
     * transcription mode and local speech model sections (ComposeContent kind 2), over the shown
     * settings and the speech model's state of owner (the settings view model; null takes the
     * page's own); the model section's button runs onNext (the local model page). Its own group keeps
     * its remembered states apart from the pages composed before it.
     */
    public static void SpeechSettingsPage(kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function0 onNext, Object owner,
            androidx.compose.runtime.Composer composer, int changed) {
        composer.startReplaceGroup(1620935547);
        LanveVelSetupViewModel viewModel = owner != null ? (LanveVelSetupViewModel) owner : app.viewmodel.SettingsViewModelsKt.settingsViewModel();
        Object settings = app.state.StateCollectors.collectAsState(viewModel.getEffectiveSettings(), composer, 0);
        Object model = app.state.StateCollectors.collectAsState(viewModel.getSpeechModelState(), composer, 0);
        TitledPage("语音体验", onBack, new app.keyboard.ui2.ComposeContent(viewModel, onNext, model, settings, 2), composer);
        composer.endReplaceGroup();
    }

    /**
     * The keyboard and input page ("settings/keyboard-input"): a TitledPage whose body is the
     * input settings (ComposableContentLambda kind 3: input behaviour, fuzzy pinyin, timing, input
     * habits) over the shown settings of owner (as above); its try-and-validate row runs onNext.
     */
    public static void ApiKeyValidationScreen(kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function0 onNext, Object owner,
            androidx.compose.runtime.Composer composer, int changed) {
        composer.startReplaceGroup(-1343208458);
        LanveVelSetupViewModel viewModel = owner != null ? (LanveVelSetupViewModel) owner : app.viewmodel.SettingsViewModelsKt.settingsViewModel();
        Object settings = app.state.StateCollectors.collectAsState(viewModel.getEffectiveSettings(), composer, 0);
        TitledPage("键盘与输入", onBack, new app.quicknote2.ComposableContentLambda(viewModel, onNext, settings, 3), composer);
        composer.endReplaceGroup();
    }

    /**
     * The voice experience page's section over the shown settings (DispatchingComposable's last kind redraws it):
     * the output mode's expandable row (its value the mode's label, its choices ExpandableRowContent2's default kind,
     * which saves through the view model) and the rows whose switches no file placed, each over the settings and the
     * view model: context-aware rewriting (onboarding.SettingsLambda kind 8, its change ConfigLambda 16) and Markdown
     * (quicknote2.ComposableContentLambda kind 4, its change ConfigLambda 17, active: no file gives a setting's effect
     * a reason).
     */
    public static void TranscribeModeSection(AppSettings settings, LanveVelSetupViewModel viewModel, androidx.compose.runtime.Composer composer,
            int changed) {
        R.p_2 c = (R.p_2) composer;
        W2.A0_2.e("转写模式", app.rewrite.OutputModeLabels.labelOf(settings.enhancementMode), null, null, false, null,
                Z.f_2.b(-1598258863, new ExpandableRowContent2(settings, viewModel, 1), c), c, 1572870, 52);
        UiHelpers.SettingsRow("上下文", null, null, null, false, null, new app.onboarding.SettingsLambda(settings, 8, viewModel), c, 0);
        UiHelpers.SettingsRow("Markdown", null, null, null, false, null,
                new app.quicknote2.ComposableContentLambda(settings, viewModel, new app.rewrite.SettingEffect(), 4), c, 0);
    }

    /**
     * The quick note's AI section: the output form's expandable row (its choices the navigation
     * SettingsRowContent's default kind, handed to onFormChange), the pause-on-silence switch
     * (onPauseChange), the notes' ZIP export (onExport) and import (onImport) with the archive's message,
     * and the transcription mode's expandable row (SettingsRowContent kind 3, onModeChange).
     */
    public static void AiSettingsSection(app.quicknote2.FormType form, kotlin.jvm.functions.Function1 onFormChange, boolean pauseOnSilence,
            kotlin.jvm.functions.Function1 onPauseChange, boolean archiveBusy, String archiveMessage, kotlin.jvm.functions.Function0 onExport,
            kotlin.jvm.functions.Function0 onImport, app.quicknote2.TranscriptionMode mode, kotlin.jvm.functions.Function1 onModeChange,
            androidx.compose.runtime.Composer composer, int changed) {
        R.p_2 c = (R.p_2) composer;
        W2.A0_2.e("文稿形式", form.label, null, null, false, null,
                Z.f_2.b(1426383685, new app.navigation.SettingsRowContent(form, 4, onFormChange), c), c, 1572870, 52);
        androidx.compose.runtime.ScreenNode pause = androidx.compose.runtime.ScreenTree.add("switch", "静音时暂停");
        pause.value = pauseOnSilence;
        pause.onClick = () -> onPauseChange.invoke(!pauseOnSilence);
        pause.onValueChange = v -> onPauseChange.invoke(v);
        // The notes' ZIP archive (the quick-note view model's busy flag and message; ServiceActionHandler kinds 1 and 2
        // leave its ArchivePicker and ImportPicker actions), not while one runs.
        for (String label : new String[]{"导出全部文稿", "导入文稿"}) {
            androidx.compose.runtime.ScreenNode button = androidx.compose.runtime.ScreenTree.add("button", label);
            button.enabled = !archiveBusy;
            button.onClick = archiveBusy ? () -> null : C0.Nodes.action(label.startsWith("导出") ? onExport : onImport);
        }
        if (archiveMessage != null) {
            androidx.compose.runtime.ScreenTree.add("text", archiveMessage);
        }
        W2.A0_2.e("转写方式", mode.label, null, null, false, null,
                Z.f_2.b(1426367135, new app.navigation.SettingsRowContent(mode, 3, onModeChange), c), c, 1572870, 52);
    }

    /**
     * A found update and its download (DeferredContentRenderer mode 4 redraws it), as a dialog dismissed by onDismiss:
     * the update (SettingsLambda kind 3 over the info), the page's message, the download's progress (ActionRunner kind
     * 6's fraction), the check of the downloaded package or why the download failed, and the confirm (onConfirm:
     * download, or install once the package passed its check; not while a download runs) and dismiss buttons.
     */
    public static void UpdateDialog(app.update.UpdateChannelInfo info, app.update.UpdateDownloadState downloadState, String message,
            kotlin.jvm.functions.Function0 onConfirm, kotlin.jvm.functions.Function0 onDismiss, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.ScreenNode dialog = C0.Nodes.open("dialog", null);
        try {
            dialog.value = C0.Nodes.action(onDismiss);
            new app.onboarding.SettingsLambda(info, 3, message).invoke(new z.d0_2(0f, 0f, 0f, 0f), composer, 0);
            if (info != null && message != null) {
                androidx.compose.runtime.ScreenTree.add("text", message);
            }
            app.update.DownloadPhase phase = downloadState.phase;
            if (phase == app.update.DownloadPhase.Downloading) {
                float fraction = (Float) new app.keyboard.ui2.ActionRunner(6, downloadState).b();
                androidx.compose.runtime.ScreenTree.add("progress", "下载中 " + Math.round(fraction * 100) + "%").value = fraction;
            } else if (phase == app.update.DownloadPhase.Verifying) {
                androidx.compose.runtime.ScreenTree.add("text", "正在校验安装包…");
            }
            if (downloadState.message != null) {
                androidx.compose.runtime.ScreenTree.add("text", downloadState.message);
            }
            boolean busy = phase == app.update.DownloadPhase.Downloading || phase == app.update.DownloadPhase.Verifying;
            androidx.compose.runtime.ScreenNode confirm = androidx.compose.runtime.ScreenTree.add("button",
                    phase == app.update.DownloadPhase.Ready ? "安装" : "下载");
            confirm.enabled = !busy;
            confirm.onClick = busy ? () -> null : onConfirm;
            androidx.compose.runtime.ScreenTree.add("button", "稍后").onClick = C0.Nodes.action(onDismiss);
        } finally {
            androidx.compose.runtime.ScreenTree.close();
        }
    }

    /**
     * A provider's connection test (RestartLambda kind 8 redraws it): the state as the test button labels it
     * (SettingsContentSlots), and for a failed test its message and hint.
     */
    public static void ConnectionTestSection(app.state.ConnectionTestState state, R.p_2 composer, int changed) {
        androidx.compose.runtime.ScreenTree.open("column");
        try {
            String label;
            if (state == app.state.ConnectionTestIdle.INSTANCE) {
                label = "测试连接";
            } else if (state == app.state.ConnectionTesting.INSTANCE) {
                label = "测试连接 · 测试中…";
            } else if (state == app.state.ConnectionTestPassed.INSTANCE) {
                label = "测试连接 · 已连通";
            } else {
                label = "测试连接 · 未连通";
            }
            androidx.compose.runtime.ScreenTree.add("text", label);
            if (state instanceof app.state.ConnectionTestFailed) {
                app.state.ConnectionTestFailed failed = (app.state.ConnectionTestFailed) state;
                androidx.compose.runtime.ScreenTree.add("text", failed.userMessage);
                if (failed.hint != null) {
                    androidx.compose.runtime.ScreenTree.add("text", failed.hint);
                }
            }
        } finally {
            androidx.compose.runtime.ScreenTree.close();
        }
    }

    /**
     * The speech recognition section of the settings (RestartLambda kind 6 redraws it): the active provider,
     * and the address, model and language it is given when set.
     */
    public static void AsrSettingsSection(AppSettings settings, R.p_2 composer, int changed) {
        androidx.compose.runtime.ScreenTree.open("column");
        try {
            androidx.compose.runtime.ScreenTree.add("text", "语音识别");
            if (settings.activeAsrProviderId != null) {
                androidx.compose.runtime.ScreenTree.add("text", providerKey(settings.activeAsrProviderId));
            }
            for (String value : new String[] {settings.asrBaseUrl, settings.asrModel, settings.asrLanguage}) {
                if (value != null && !value.isEmpty()) {
                    androidx.compose.runtime.ScreenTree.add("text", value);
                }
            }
        } finally {
            androidx.compose.runtime.ScreenTree.close();
        }
    }

    /**
     * The setup guide page (DeferredContentRenderer mode 6 redraws it): its title and back (onBack), the update
     * card over the given state (onCheck, onOpen) and a button that goes on (onNext).
     */
    public static void SetupGuideScreen(kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function0 onNext,
            app.update.UpdateState updateState, kotlin.jvm.functions.Function0 onCheck, kotlin.jvm.functions.Function1 onOpen,
            R.p_2 composer, int changed) {
        titledPage("设置引导", onBack);
        UpdateStatusCard(updateState, onCheck, onOpen, composer, 0);
        androidx.compose.runtime.ScreenTree.add("button", "下一步").onClick = C0.Nodes.action(onNext);
    }

    /** A connection test's state as its label shows it (the settings' test button reads the same). */
    private static String testLabel(app.state.ConnectionTestState state) {
        if (state instanceof app.state.ConnectionTesting) {
            return "测试连接 · 测试中…";
        }
        if (state instanceof app.state.ConnectionTestPassed) {
            return "测试连接 · 已连通";
        }
        return state instanceof app.state.ConnectionTestFailed ? "测试连接 · 未连通" : "测试连接";
    }

    /**
     * An API key field (SwitchableComposable's last kind redraws it): the key as its value, each edit handed to
     * onValueChange, the trailing content beside it, and the connection test's state under it.
     */
    public static void apiKeyField(String value, app.state.ConnectionTestState testState, kotlin.jvm.functions.Function1 onValueChange,
            C3.d_2 trailing, boolean enabled, R.p_2 composer, int changed) {
        androidx.compose.runtime.ScreenNode field = androidx.compose.runtime.ScreenTree.add("field");
        field.value = value;
        field.enabled = enabled;
        field.onValueChange = v -> onValueChange.invoke(String.valueOf(v));
        if (trailing != null) {
            trailing.k(composer, 0);
        }
        androidx.compose.runtime.ScreenTree.add("text", testLabel(testState));
    }

    /**
     * A connection test's result (SwitchableComposableSimple kind 3 redraws it): its label, a failure's message
     * and hint, and the test button (while enabled and no test runs) handing the state to onTest.
     */
    public static void showTestResult(app.state.ConnectionTestState state, boolean enabled, kotlin.jvm.functions.Function1 onTest,
            R.p_2 composer, int changed) {
        androidx.compose.runtime.ScreenTree.add("text", testLabel(state));
        if (state instanceof app.state.ConnectionTestFailed) {
            app.state.ConnectionTestFailed failed = (app.state.ConnectionTestFailed) state;
            androidx.compose.runtime.ScreenTree.add("text", failed.userMessage);
            androidx.compose.runtime.ScreenTree.add("text", failed.hint);
        }
        androidx.compose.runtime.ScreenNode test = androidx.compose.runtime.ScreenTree.add("button", "测试连接");
        test.enabled = enabled && !(state instanceof app.state.ConnectionTesting);
        test.onClick = () -> onTest.invoke(state);
    }

    /**
     * The update check's card (ComposableDispatcher kind 14 redraws it): 检查更新 running onCheck (not while a check runs),
     * and for a found update 下载更新, handing it to onOpen.
     */
    public static void UpdateStatusCard(app.update.UpdateState state, kotlin.jvm.functions.Function0 onCheck, kotlin.jvm.functions.Function1 onOpen,
            androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.ScreenNode check = androidx.compose.runtime.ScreenTree.add("button", "检查更新");
        check.enabled = state != app.update.LoadingState.INSTANCE;
        check.onClick = check.enabled ? C0.Nodes.action(onCheck) : () -> null;
        if (state instanceof app.update.UpdateAvailable) {
            androidx.compose.runtime.ScreenTree.add("button", "下载更新").onClick = () -> onOpen.invoke(((app.update.UpdateAvailable) state).info);
        }
    }

    /**
     * The settings screen (ListItemContent kind 0 redraws it; no file held it): its title, back (onBack) and the
     * menu, whose seven sections' clicks go to the other callbacks in order (as SectionClickDispatcher hands them).
     */
    public static void SettingsScreen(boolean showFirstFlag, boolean showSecondFlag, ActionCallback onFirst, ActionCallback onBack,
            ActionCallback onSecond, ActionCallback onThird, ActionCallback onFourth, ActionCallback onFifth, ActionCallback onSixth,
            ActionCallback onSeventh, androidx.compose.runtime.Composer composer, int changed) {
        titledPage("设置", onBack);
        ActionCallback[] onSections = {onFirst, onSecond, onThird, onFourth, onFifth, onSixth, onSeventh};
        buildMenuList(showFirstFlag, showSecondFlag, section -> onSections[((app.navigation.SettingsSection) section).ordinal()].invoke(),
                composer, 0);
    }

    /** The settings menu (WizardFooter and RenderLambda redraw it; no file held it): a row per section, its click handed to onSection. */
    public static void buildMenuList(boolean showFirstFlag, boolean showSecondFlag, kotlin.jvm.functions.Function1 onSection,
            androidx.compose.runtime.Composer composer, int changed) {
        for (app.navigation.SettingsSection section : app.navigation.SettingsSection.values()) {
            androidx.compose.runtime.ScreenTree.add("button", section.label).onClick = () -> onSection.invoke(section);
        }
    }

    /**
     * The data page's content (SettingsContentRenderer redraws it, QuickNoteSettingsContent draws it; no file held
     * it): the save-history switch handing its change to onSaveHistoryChange, the history summary when given, and a
     * row per data page (history, terms, built-in lexicon, proper nouns, export, import) running its callback.
     */
    public static void DataManagementContent(boolean saveHistory, boolean sensitive, String summary, Integer minValue, Integer maxValue,
            kotlin.jvm.functions.Function1 onSaveHistoryChange, C3.a_2 onHistory, C3.a_2 onTerms, C3.a_2 onBuiltinLexicon,
            C3.a_2 onProperNoun, C3.a_2 onExport, C3.a_2 onImport, androidx.compose.runtime.Composer composer, int changed, int changed1) {
        ComposeUtils.ToggleRow("保存历史记录", summary, saveHistory, true, onSaveHistoryChange, composer, 0);
        String[] labels = {"历史记录", "自定义词条", "内置词库", "专有名词", "导出数据", "导入数据"};
        C3.a_2[] actions = {onHistory, onTerms, onBuiltinLexicon, onProperNoun, onExport, onImport};
        for (int i = 0; i < labels.length; i++) {
            UiHelpers.SettingsRow(labels[i], null, null, null, false, actions[i], WizardButtonRenderer.settingsRowA, (R.p_2) composer, 0);
        }
    }
}
