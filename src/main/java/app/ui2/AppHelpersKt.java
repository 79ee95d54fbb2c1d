package app.ui2;

import java.util.Collections;
import java.util.List;

/**
 * Helpers the screens, drawing and data code share: two floats packed into one long, as an offset,
 * one-element lists and Json instances built from a configuring action.
 */
public final class AppHelpersKt {

    /** x in the high 32 bits, y in the low 32 bits, each as its float bits. */
    public static long packFloatPair(float x, float y) {
        return (((long) Float.floatToRawIntBits(x)) << 32) | (((long) Float.floatToRawIntBits(y)) & 0xFFFFFFFFL);
    }

    public static long offset(float x, float y) {
        return packFloatPair(x, y);
    }

    /** Json { builderAction }, as the serialization stand-in builds it. */
    public static c4.r_2 buildJsonConfig(kotlin.jvm.functions.Function1 builderAction) {
        return c4.r_2.build(builderAction);
    }

    public static List singletonList(Object element) {
        return Collections.singletonList(element);
    }

    /**
     * WindowCompat's insets controller isAppearanceLightStatusBars: light (dark icons) or dark
     * status bar content for the window (WindowCompat is handed the decor view, so the window has made it first).
     */
    public static void setLightStatusBars(android.view.Window window, boolean light) {
        android.view.WindowInsetsController controller = window.getDecorView().getWindowInsetsController();
        if (controller != null) {
            int flag = android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
            controller.setSystemBarsAppearance(light ? flag : 0, flag);
        }
    }

    /**
     * The touch evidence of the typed letters, usable only when it covers the raw input one key a
     * letter, each key the letter typed (case aside); null otherwise.
     */
    public static List<app.ime.TouchEvidence> validateCharScores(String rawInput, List<app.ime.TouchEvidence> evidence) {
        if (evidence == null || evidence.size() != rawInput.length()) {
            return null;
        }
        for (int i = 0; i < rawInput.length(); i++) {
            if (Character.toLowerCase(evidence.get(i).keyIdentity) != Character.toLowerCase(rawInput.charAt(i))) {
                return null;
            }
        }
        return evidence;
    }

    /**
     * kotlinx.serialization's buildSerialDescriptor (the descriptor of one enum entry, an object
     * with what builder adds), seen as the descriptor stand-in.
     */
    @SuppressWarnings("unchecked")
    public static Z3.f_2 buildSerialDescriptor(String serialName, kotlinx.serialization.descriptors.SerialKind kind,
            Z3.f_2[] typeParameters, kotlin.jvm.functions.Function1 builder) {
        return Z3.f_2.of(kotlinx.serialization.descriptors.SerialDescriptorsKt.buildSerialDescriptor(serialName, kind,
                typeParameters, builder));
    }

    /** Image(painter, modifier, contentDescription, ...): the onboarding logo, recorded as SettingsComposables.image records it. */
    public static void DrawBackground(Object painter, androidx.compose.ui.Modifier modifier, String contentDescription, Object alignment,
            float alpha, Object colorFilter, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        androidx.compose.runtime.ScreenTree.add("image", contentDescription).value = painter;
    }

    public static q0.f_2 getCloudIcon() {
        return icons.MaterialIcons.get("Filled.Cloud");
    }

    /** A caption over a group of rows (the proper-noun page's 已确认/待确认/已忽略, the keyboard page's 输入行为). */
    public static void CaptionText(String text, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.ScreenTree.add("text", text);
    }

    /** A section's title text (the quick-note settings' sections). */
    public static void sectionTitle(String text, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.ScreenTree.add("text", text);
    }

    /** The update page's notes of the offered version (its channel summary), shown as text. */
    public static void HistorySummary(String summary, androidx.compose.runtime.Composer composer, int changed) {
        O.e3_2.b(summary, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
    }

    /** An IntOffset: x in the high 32 bits, y in the low 32 bits. */
    public static long packIntPair(int x, int y) {
        return (((long) x) << 32) | (((long) y) & 0xFFFFFFFFL);
    }
    /**
     * The export wizard's Failed step (SectionContentLambda kind 0): why the export stopped, and a
     * button that leaves the wizard (onClose).
     */
    public static void ExportPrompt(app.backup.ExportFlowState state, C3.a_2 onClose, androidx.compose.runtime.Composer composer, int changed) {
        composer.a0(1345096499);
        androidx.compose.runtime.ScreenTree.add("text", state.error != null ? state.error : "导出没有完成，请重试");
        androidx.compose.runtime.ScreenTree.add("button", "关闭").onClick = C0.Nodes.action(onClose);
        R.n0_2 scope = composer.w();
        if (scope != null) {
            scope.d = new app.backup.SectionContentLambda(state, onClose, changed, 0);
        }
    }

    /**
     * The export wizard's Done step (SectionContentLambda's other kind): the export is written to the
     * chosen document, and a button that leaves the wizard (onClose).
     */
    public static void ExportSuccess(app.backup.ExportFlowState state, C3.a_2 onClose, androidx.compose.runtime.Composer composer, int changed) {
        composer.a0(1345094545);
        androidx.compose.runtime.ScreenTree.add("text", "导出完成");
        if (state.exportedFileUri != null) {
            androidx.compose.runtime.ScreenTree.add("text", state.exportedFileUri.toString());
        }
        androidx.compose.runtime.ScreenTree.add("button", "完成").onClick = C0.Nodes.action(onClose);
        R.n0_2 scope = composer.w();
        if (scope != null) {
            scope.d = new app.backup.SectionContentLambda(state, onClose, changed, 1);
        }
    }

    /** Hosts content (RestartLambda's last kind redraws it): the content is drawn in place. */
    public static void ContentHost(C3.d_2 content, androidx.compose.runtime.Composer composer, int changed) {
        C0.Nodes.slot(content, composer, 0);
    }

    /**
     * The default-service page's result: for speech (Asr) and rewriting (Llm) each, under its title, the role's
     * provider section (ComposeUtils.ProviderConfigSection: the active provider, the role's probe state, the claim and
     * redeem buttons while the flags allow, loading and the error while the open claim is the role's), then a button
     * that retries it while allowed, and the retry's error; each hands its ProperNounSource to its callback.
     */
    public static void ResultSection(app.settings.AppSettings settings, ServiceProbeUiState probeState,
            app.settings.DefaultServiceReadinessState readiness, boolean canClaimAsr, boolean canClaimLlm, kotlin.jvm.functions.Function1 onClaim,
            DefaultServiceClaimUiState claimState, boolean canRetryAsr, boolean canRetryLlm, kotlin.jvm.functions.Function1 onRetry,
            boolean canOfferAsr, boolean canOfferLlm, kotlin.jvm.functions.Function1 onRedeem, androidx.compose.runtime.Composer composer,
            int changed, int changed1) {
        // The page's refresh (重试) under way or failed: its error shows under its role.
        DefaultServiceRefreshUiState refresh = (DefaultServiceRefreshUiState) ((app.runtime.MutableValue) app.state.StateCollectors.collectAsState(
                app.viewmodel.SettingsViewModelsKt.settingsViewModel().refreshState, composer, 0)).getValue();
        for (ProperNounSource source : ProperNounSource.values()) {
            boolean asr = source == ProperNounSource.Asr;
            androidx.compose.runtime.ScreenTree.add("text", asr ? "语音识别" : "文本润色");
            DefaultServiceClaimUiState claim = claimState != null && claimState.role == source ? claimState : null;
            ComposeUtils.ProviderConfigSection(asr ? settings.activeAsrProviderId : settings.activeLlmProviderId, asr ? probeState.asr : probeState.llm,
                    asr ? canClaimAsr : canClaimLlm, asr ? canOfferAsr : canOfferLlm, claim != null && claim.loading, onClaim, onRedeem,
                    claim != null ? claim.error : null, () -> onClaim.invoke(source), () -> onRedeem.invoke(source), composer, 0);
            if (asr ? canRetryAsr : canRetryLlm) {
                androidx.compose.runtime.ScreenTree.add("button", "重试").onClick = () -> onRetry.invoke(source);
            }
            if (refresh != null && refresh.role == source && refresh.error != null) {
                androidx.compose.runtime.ScreenTree.add("text", refresh.error);
            }
        }
    }

    /**
     * The services page's lower part (SwitchableComposable kind 5 redraws it). 测试连接: a text button over the test's state
     * (its content SettingsContentSlots' default kind: 测试中… / 已连通 / 未连通), run by DeferredAction kind 28 on the saved
     * settings (savedServicesTest). 高级设置 opens and 返回 closes (onBack toggles visible). Open, for each role: its
     * provider's expandable row (navigation SettingsContentLambda kind 1: the role's providers, its own checked, the default
     * marked · 推荐), whose pick opens the provider wizard for the provider and the role (onOpenWizard); the stored
     * configurations of the role and its provider (as the wizard selects for a role only its provider's own), a tap
     * running ActionTask kind 5 (selects it, or opens the wizard for an OpenAI one whose kept key serves another address);
     * the selected one's Base URL and 模型 (OptionSelectHandler dispatches 1 and 2, saved as typed) and its 删除 (ConfigLambda
     * kind 17); and a new configuration of the role's provider (配置名称, Base URL, 模型), which 添加 + saves and selects.
     */
    public static void AdvancedSettings(app.settings.AppSettings settings, boolean visible, kotlin.jvm.functions.Function0 onBack,
            LanveVelSetupViewModel viewModel, kotlin.jvm.functions.Function1 onOpenWizard, androidx.compose.runtime.Composer composer, int changed) {
        R.p_2 c = (R.p_2) composer;
        Object[] initial = {app.state.ConnectionTestIdle.INSTANCE, "", "", "", "", "", ""};
        R.Z_2[] states = new R.Z_2[initial.length];
        for (int i = 0; i < initial.length; i++) {
            Object value = composer.rememberedValue();
            if (value == app.runtime.ComposeDefaults.EMPTY) {
                value = R.SnapshotStateKt.mutableStateOf(initial[i], R.T_2.i);
                composer.updateRememberedValue(value);
            }
            states[i] = (R.Z_2) value;
        }
        T3.c_2 scope = androidx.compose.runtime.Effects.coroutineScope(composer);
        O.O0_2.i(new app.keyboard.ui.DeferredAction(scope, states[0], SubmitCoroutineKt.savedServicesTest(settings, (androidx.compose.runtime.MutableState) states[0]), 28),
                null, false, null, null, null, null, null, null, Z.f_2.b(-382206626, new app.quicknote2.SettingsContentSlots(states[0], 5), c), c, 805306368, 510);
        composer.startReplaceGroup(visible ? -382206627 : -382206628);
        if (!visible) {
            androidx.compose.runtime.ScreenTree.add("button", "高级设置").onClick = C0.Nodes.action(onBack);
        } else {
            androidx.compose.runtime.ScreenTree.add("text", "高级设置");
            for (ProperNounSource role : ProperNounSource.values()) {
                boolean asr = role == ProperNounSource.Asr;
                String key = asr ? "asr" : "llm";
                app.settings.ProviderId provider = asr ? settings.activeAsrProviderId : settings.activeLlmProviderId;
                kotlin.jvm.functions.Function1 onPick = picked -> onOpenWizard.invoke(new WizardEntry((app.settings.ProviderId) picked, role, null));
                W2.A0_2.e(asr ? "语音识别" : "文本整理", app.settings.ProviderRegistry.displayName(provider), null, null, false, null,
                        Z.f_2.b(asr ? -382206629 : -382206630, new app.navigation.SettingsContentLambda(asr ? app.settings.ProviderRegistry.asrProviders()
                                : app.settings.ProviderRegistry.configuredProviders(), provider, onPick, 1), c), c, 1572870, 52);
                app.settings.LocalProviderConfiguration selected = AsrSettingsUi.configForRole(settings, key);
                for (Object item : settings.localProviderConfigurations) {
                    app.settings.LocalProviderConfiguration config = (app.settings.LocalProviderConfiguration) item;
                    if (config.role.equals(key) && config.providerId.equals(AsrSettingsUi.providerKey(provider))) {
                        androidx.compose.runtime.ScreenTree.add("button", config.displayName + (config == selected ? " · 已选择" : "")).onClick =
                                C0.Nodes.action(new app.keyboard.ui.ActionTask(config, settings, onOpenWizard, role, viewModel, 5));
                    }
                }
                if (selected != null) {
                    O.A1_2.a(selected.baseUrl, new OptionSelectHandler(role, viewModel, 1), null, false, false, null, ProperNounComposables.actionComposable,
                            ProperNounComposables.footerComposable, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, c, 0, 0, 0, 8);
                    O.A1_2.a(selected.model, new OptionSelectHandler(role, viewModel, 2), null, false, false, null, ProperNounComposables.contentComposable,
                            null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, c, 0, 0, 0, 8);
                    O.O0_2.i((C3.a_2) () -> { viewModel.updateSettings(new app.keyboard.ui.ConfigLambda(selected.id, 17)); return kotlin.Unit.INSTANCE; },
                            null, false, null, null, null, null, null, null, ProperNounComposables.nameComposable, c, 805306368, 510);
                }
                R.Z_2 name = states[asr ? 1 : 4];
                R.Z_2 url = states[asr ? 2 : 5];
                R.Z_2 model = states[asr ? 3 : 6];
                O.A1_2.a(name.getValue(), (kotlin.jvm.functions.Function1) typed -> { name.setValue(typed); return kotlin.Unit.INSTANCE; }, null, false, false, null, ProperNounComposables.titleComposable,
                        null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, c, 0, 0, 0, 8);
                O.A1_2.a(url.getValue(), (kotlin.jvm.functions.Function1) typed -> { url.setValue(typed); return kotlin.Unit.INSTANCE; }, null, false, false, null, ProperNounComposables.actionComposable,
                        ProperNounComposables.footerComposable, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, c, 0, 0, 0, 8);
                O.A1_2.a(model.getValue(), (kotlin.jvm.functions.Function1) typed -> { model.setValue(typed); return kotlin.Unit.INSTANCE; }, null, false, false, null, ProperNounComposables.contentComposable,
                        null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, c, 0, 0, 0, 8);
                O.O0_2.i((C3.a_2) () -> {
                    String id = java.util.UUID.randomUUID().toString();
                    viewModel.updateSettings((kotlin.jvm.functions.Function1) it -> withAddedConfig((app.settings.AppSettings) it, id, provider, key,
                            (String) name.getValue(), (String) url.getValue(), (String) model.getValue()));
                    name.setValue("");
                    url.setValue("");
                    model.setValue("");
                    return kotlin.Unit.INSTANCE;
                }, null, false, null, null, null, null, null, null, ProperNounComposables.sectionComposable, c, 805306368, 510);
            }
            androidx.compose.runtime.ScreenTree.add("button", "返回").onClick = C0.Nodes.action(onBack);
        }
        composer.endReplaceGroup();
    }

    /** The settings with a new configuration (id) of the provider for the role ("asr" or "llm"), selected for it. */
    static app.settings.AppSettings withAddedConfig(app.settings.AppSettings settings, String id, app.settings.ProviderId provider, String role,
            String name, String baseUrl, String model) {
        List configs = new java.util.ArrayList(settings.localProviderConfigurations);
        String profile = AsrSettingsUi.resolveProviderId(role, provider);
        configs.add(new app.settings.LocalProviderConfiguration(id, name, AsrSettingsUi.providerKey(provider), role, baseUrl, model,
                profile != null ? profile : ""));
        return AsrSettingsUi.copyWithEntry(app.settings.AppSettings.copy(settings, null, null, null, null, null, configs, null, null, null, null,
                null, null, null, null, null, null, null, false, false, false, false, false, false, false, null, false, false, false,
                false, false, null, false, false, false, false, false, false, false, false, false, false, false, 0L, null, null, null,
                false, false, false, null, 0L, 0L, false, false, null, null, false, null, ~0x20, -1), id);
    }

    /**
     * The keyboard page's input-habit section: its caption and three switches, each saved through its
     * ConfigLambda (kinds 6, 7 and 8: learning the typing habits, the local recognition's number
     * normalisation and the debug speech service the lab page names), remembered per view model,
     * and the button that clears the learned typing data.
     */
    public static void InputHabitScreen(app.settings.AppSettings settings, LanveVelSetupViewModel viewModel, androidx.compose.runtime.Composer composer,
            int changed) {
        R.p_2 c = (R.p_2) composer;
        CaptionText("输入习惯", composer, 6);
        String[] titles = {"学习输入习惯", "数字转为阿拉伯数字", "调试语音服务"};
        boolean[] checked = {settings.typingAdaptiveLearningEnabled, settings.lanveVelItnEnabled, settings.debugAsrStubEnabled};
        for (int i = 0; i < titles.length; i++) {
            c.Y(-700100000 + i);
            Object cached = c.O();
            if (c.i(viewModel) || cached == R.l_2.a) {
                cached = new app.onboarding.ConfigLambda(viewModel, 6 + i);
                c.i0(cached);
            }
            c.q(false);
            AppSupport.toggleRow(titles[i], checked[i], (kotlin.jvm.functions.Function1) cached, null, null, false, c, 0, 40);
        }
        // 清空 (SettingsButtonContent kind 4) asks the keyboard to drop what it learned (ActionDispatcher kind 2).
        c.Y(-700100003);
        Object clear = c.O();
        if (c.i(viewModel) || clear == R.l_2.a) {
            clear = new ActionDispatcher(viewModel, 2);
            c.i0(clear);
        }
        c.q(false);
        O.O0_2.i(clear, null, false, null, null, null, null, null, null, SettingsButtonContent.INSTANCE$4, c, 805306368, 510);
    }

    /**
     * The export page ("导出数据"; ComposableDispatcher kind 19 redraws it) over the export wizard's view model (null takes
     * the page's own) and its state: the CreateDocument launcher, asked for a file once the password is set
     * (SaveExportConfigEffect), whose chosen document DispatchLambda kind 7 hands to the write (DispatchTask kind 2, through
     * the screens' action handler) and whose cancel goes back a step; a Scaffold of the wizard's top bar (FlowScreenContent
     * kind 1, its back FlowActionCallback kind 0: onBack on the first step, else a step back) over the wizard's steps
     * (ComposableContentLambda's last kind; its end steps close with onClose).
     */
    public static void ProcessScreen(app.backup.ExportWizardViewModel viewModel, C3.a_2 onBack, C3.a_2 onClose, R.p_2 composer, int changed) {
        composer.a0(-1453297810);
        app.backup.ExportWizardViewModel model = viewModel != null ? viewModel
                : androidx.hilt.navigation.compose.HiltViewModelKt.hiltViewModel(app.backup.ExportWizardViewModel.class);
        kotlin.jvm.functions.Function1 messageHandler = (kotlin.jvm.functions.Function1) composer.l(app.quicknote2.QuickNoteScreenKt.localRefreshAction);
        R.Z_2 flowState = R.d_2.y(model.uiState, composer, 0);
        composer.Y(-1453295114);
        boolean resultChanged = composer.g(messageHandler) | composer.i(model);
        Object resultHolder = composer.O();
        if (resultChanged || resultHolder == R.l_2.a) {
            resultHolder = new app.quicknote2.DispatchLambda(messageHandler, 7, model);
            composer.i0(resultHolder);
        }
        composer.q(false);
        c.i_2 launcher = StoreUpdate.rememberLauncher(new F1.J_2(3), (kotlin.jvm.functions.Function1) resultHolder, composer);
        R.d_2.f(new app.backup.SaveExportConfigEffect(launcher, flowState, null), composer, ((app.backup.ExportFlowState) flowState.getValue()).step);
        O.V1_2.a(null, Z.f_2.b(-1453290012, new app.backup.FlowScreenContent(flowState, onBack, model, 1), composer), null, null, null, 0, 0L, 0L,
                null, Z.f_2.b(-1453288730, new app.quicknote2.ComposableContentLambda(model, onClose, flowState, 6), composer), composer, 805306416, 509);
        R.n0_2 scope = composer.w();
        if (scope != null) {
            scope.d = new app.keyboard.ui2.ComposableDispatcher((Object) model, (Object) onBack, (Object) onClose, changed, 19);
        }
    }

    /**
     * The service settings page ("settings/services"): a TitledPage whose body is the default-service content
     * (PaddedDefaultServiceContent → DefaultServiceContent: the template refresh, the claim/retry/redeem section, the
     * service list and the advanced settings) over the template status of the page's DefaultServiceViewModel
     * (ProperNounViewModel2), the saved and the shown settings, the services' probe state of settingsViewModel (an
     * AsrSettingsViewModel) and the hosted service's readiness and claim of setupViewModel (null takes the page's own).
     * The wizard entry, the provider and the advanced settings' visibility are remembered in the page, in its own group.
     */
    public static void ServiceSettingsScreen(kotlin.jvm.functions.Function0 onBack, Object settingsViewModel, LanveVelSetupViewModel setupViewModel,
            androidx.compose.runtime.Composer composer, int changed) {
        composer.startReplaceGroup(-1876305212);
        LanveVelSetupViewModel viewModel = setupViewModel != null ? setupViewModel : app.viewmodel.SettingsViewModelsKt.settingsViewModel();
        ProperNounViewModel2 templates = androidx.hilt.navigation.compose.HiltViewModelKt.hiltViewModel(ProperNounViewModel2.class);
        app.runtime.MutableValue status = app.state.StateCollectors.collectAsState(templates.stateFlow, composer, 0);
        app.runtime.MutableValue saved = app.state.StateCollectors.collectAsState(viewModel.getSettings(), composer, 0);
        app.runtime.MutableValue probes = app.state.StateCollectors.collectAsState(((AsrSettingsViewModel) settingsViewModel).notificationFlow, composer, 0);
        app.runtime.MutableValue readiness = app.state.StateCollectors.collectAsState(viewModel.getLabState(), composer, 0);
        app.runtime.MutableValue claim = app.state.StateCollectors.collectAsState(viewModel.claimState, composer, 0);
        app.runtime.MutableValue shown = app.state.StateCollectors.collectAsState(viewModel.getEffectiveSettings(), composer, 0);
        app.runtime.MutableValue redeem = app.state.StateCollectors.collectAsState(viewModel.offerState, composer, 0);
        app.runtime.MutableValue[] remembered = new app.runtime.MutableValue[3];
        Object[] initial = {null, null, Boolean.FALSE};
        for (int i = 0; i < 3; i++) {
            Object value = composer.rememberedValue();
            if (value == app.runtime.ComposeDefaults.EMPTY) {
                value = R.SnapshotStateKt.mutableStateOf(initial[i], R.T_2.i);
                composer.updateRememberedValue(value);
            }
            remembered[i] = (app.runtime.MutableValue) value;
        }
        AsrSettingsUi.TitledPage("服务配置", onBack, new PaddedDefaultServiceContent(templates, viewModel, status, saved, probes, readiness, claim,
                shown, remembered[0], remembered[1], remembered[2]), composer);
        // The services' test: each saved settings value goes to the probe (SuspendAction kind 8, AsrSettingsViewModel.applyConfig).
        R.d_2.f((kotlin.jvm.functions.Function2) (scope, continuation) -> viewModel.getSettings().collect(
                new app.keyboard.SuspendAction(8, settingsViewModel), (kotlin.coroutines.Continuation) continuation), composer, settingsViewModel);
        WizardEntry entry = (WizardEntry) remembered[0].getValue();
        composer.startReplaceGroup(entry != null ? -1876305213 : -1876305214);
        if (entry != null) {
            ProviderWizardSheet(entry, remembered[0], (app.settings.AppSettings) shown.getValue(), viewModel, composer);
        }
        composer.endReplaceGroup();
        app.settings.ProviderId deleting = (app.settings.ProviderId) remembered[1].getValue();
        composer.startReplaceGroup(-1876305228);
        if (deleting != null) {
            // The service row's delete: 确认删除 removes the provider (DeferredAction kind 18), 取消 keeps it.
            O.O0_2.a(new ResetStateAction(remembered[1], 3), Z.f_2.b(-1876305215, new app.navigation.SettingsContentBuilder(
                    new app.keyboard.ui.DeferredAction(viewModel, deleting, remembered[1], 18), 8), composer), null,
                    Z.f_2.b(-1876305216, new app.navigation.SettingsContentBuilder(new ResetStateAction(remembered[1], 3), 9), composer), null,
                    Z.f_2.b(-1876305217, new EditOrDeleteTitle(deleting, 1), composer), null, null, 0L, 0L, 0L, 0L, 0f, null, composer, 0, 0, 0);
        }
        composer.endReplaceGroup();
        DefaultServiceClaimUiState claimValue = (DefaultServiceClaimUiState) claim.getValue();
        composer.startReplaceGroup(-1876305229);
        if (claimValue != null) {
            ClaimDialog(claimValue, viewModel, composer);
        }
        composer.endReplaceGroup();
        if (redeem.getValue() != null) {
            ConfirmDialog((DefaultServiceRedeemUiState) redeem.getValue(), null, null, new app.keyboard.ActionDispatcher(1, viewModel, LanveVelSetupViewModel.class, "updateDefaultServiceRedeemCode",
                    "updateDefaultServiceRedeemCode(Ljava/lang/String;)V", 0, 18),
                    new app.keyboard.BackgroundTask(0, viewModel, LanveVelSetupViewModel.class, "submitDefaultServiceRedeem", "submitDefaultServiceRedeem()V", 0, 24),
                    new app.keyboard.BackgroundTask(0, viewModel, LanveVelSetupViewModel.class, "clearOffer", "clearOffer()V", 0, 25), (R.p_2) composer, 0);
        }
        composer.endReplaceGroup();
    }

    /**
     * The provider wizard (ModelPickerSheetContent in a ModalBottomSheet) for the page's wizard entry: its steps start at
     * the key while a provider is prefilled, else at the use; the draft is the shown settings, the key the provider's
     * kept one. Closing it clears the entry.
     */
    static void ProviderWizardSheet(WizardEntry entry, app.runtime.MutableValue entryState, app.settings.AppSettings settings,
            LanveVelSetupViewModel viewModel, androidx.compose.runtime.Composer composer) {
        RecognitionMode mode = entry.prefillRole == ProperNounSource.Asr ? RecognitionMode.AsrOnly
                : entry.prefillRole == ProperNounSource.Llm ? RecognitionMode.LlmOnly : RecognitionMode.Both;
        Object key = entry.prefillProvider != null ? settings.providerKeys.keys.get(entry.prefillProvider) : null;
        Object[] initial = {settings, key != null ? key : "", null, Boolean.TRUE, entry.prefillProvider != null ? SetupStep.Key : SetupStep.Capability,
                mode, entry.prefillProvider, Boolean.TRUE, java.util.UUID.randomUUID().toString()};
        Object[] states = new Object[initial.length];
        for (int i = 0; i < initial.length; i++) {
            Object value = composer.rememberedValue();
            if (value == app.runtime.ComposeDefaults.EMPTY) {
                value = i < initial.length - 1 ? R.SnapshotStateKt.mutableStateOf(initial[i], R.T_2.i) : initial[i];
                composer.updateRememberedValue(value);
            }
            states[i] = value;
        }
        O.d2_2 sheetState = O.p1_2.f(6, 2, composer, true);
        ResetStateAction onClose = new ResetStateAction(entryState, 3);
        O.p1_2.a(onClose, null, sheetState, 0f, null, 0L, 0L, 0f, 0L, null, null, null, new ModelPickerSheetContent(
                (androidx.compose.runtime.MutableState) states[0], (androidx.compose.runtime.MutableState) states[1], entry,
                androidx.compose.runtime.Effects.coroutineScope(composer), sheetState, onClose, true,
                settings.lanveVelMode == app.settings.ProcessingRoute.LocalOnly, (androidx.compose.runtime.MutableState) states[2],
                (androidx.compose.runtime.MutableState) states[3], settings, viewModel, (String) states[8],
                (androidx.compose.runtime.MutableState) states[4], (androidx.compose.runtime.MutableState) states[5],
                (androidx.compose.runtime.MutableState) states[6], (androidx.compose.runtime.MutableState) states[7]), composer, 0, 0, 0);
    }

    /**
     * The trial claim's dialog over the claim state: its title, the offer's terms (or why it cannot be read, with a retry
     * of the read: BackgroundTask kind 22), the confirm (kind 21, while an offer is shown) and the dismiss (kind 23);
     * labels as TextButtonContent gives them.
     */
    static void ClaimDialog(DefaultServiceClaimUiState state, LanveVelSetupViewModel viewModel, androidx.compose.runtime.Composer composer) {
        C3.a_2 submit = new app.keyboard.BackgroundTask(0, viewModel, LanveVelSetupViewModel.class, "submitDefaultServiceClaim", "submitDefaultServiceClaim()V", 0, 21);
        C3.a_2 retry = new app.keyboard.BackgroundTask(0, viewModel, LanveVelSetupViewModel.class, "retryDefaultServiceClaim", "retryDefaultServiceClaim()V", 0, 22);
        C3.a_2 dismiss = new app.keyboard.BackgroundTask(0, viewModel, LanveVelSetupViewModel.class, "clearClaim", "clearClaim()V", 0, 23);
        kotlin.jvm.functions.Function2 text = (c, changed) -> {
            app.settings.OfferPolicy offer = state.offer;
            if (offer != null) {
                androidx.compose.runtime.ScreenTree.add("text", offer.unlimited ? "不限时长" : "时长 " + (offer.limitSeconds / 60) + " 分钟");
                androidx.compose.runtime.ScreenTree.add("text", "有效期 " + (offer.accessValiditySeconds / 86400) + " 天");
            }
            if (state.error != null) {
                androidx.compose.runtime.ScreenTree.add("text", state.error);
            }
            if (offer == null && !state.loading) {
                O.O0_2.i(retry, null, false, null, null, null, null, null, null, Z.f_2.b(-1876305218, WizardButtonRenderer.retryReadButton, (R.p_2) c), c, 0, 508);
            }
            return kotlin.Unit.INSTANCE;
        };
        Object confirm = state.offer == null ? null : Z.f_2.b(-1876305219, (kotlin.jvm.functions.Function2) (c, changed) -> {
            O.O0_2.i(submit, null, !state.submitting, null, null, null, null, null, null, Z.f_2.b(-1876305220, new TextButtonContent(state, 0), (R.p_2) c), c, 0, 508);
            return kotlin.Unit.INSTANCE;
        }, composer);
        O.O0_2.a(dismiss, confirm, null, Z.f_2.b(-1876305221, (kotlin.jvm.functions.Function2) (c, changed) -> {
            O.O0_2.i(dismiss, null, false, null, null, null, null, null, null, Z.f_2.b(-1876305222, new TextButtonContent(state, 1), (R.p_2) c), c, 0, 508);
            return kotlin.Unit.INSTANCE;
        }, composer), null, ProviderRowLambdas.providerRowLambda, Z.f_2.b(-1876305223, text, composer), null, 0L, 0L, 0L, 0L, 0f, null, composer, 0, 0, 0);
    }

    /** The provider's offer dialog: redeem and claim buttons while allowed. */
    public static void ProviderDialog(app.settings.ProviderId provider, boolean canClaim, boolean canRedeem, kotlin.jvm.functions.Function0 onRedeem,
            kotlin.jvm.functions.Function0 onClaim, androidx.compose.runtime.Composer composer, int changed) {
        if (canRedeem) {
            androidx.compose.runtime.ScreenTree.add("button", "兑换").onClick = C0.Nodes.action(onRedeem);
        }
        if (canClaim) {
            androidx.compose.runtime.ScreenTree.add("button", "领取").onClick = C0.Nodes.action(onClaim);
        }
    }

    /**
     * The export wizard's first step (ComposableDispatcher kind 18 redraws it): a checkbox per section, named as the import's
     * preview names them (onToggle gets the section and its new choice), and Next (onNext) while one is chosen.
     */
    public static void ExportOptions(app.backup.ExportFlowState state, kotlin.jvm.functions.Function2 onToggle, kotlin.jvm.functions.Function0 onNext,
            androidx.compose.runtime.Composer composer, int changed) {
        composer.a0(1345084554);
        String[] labels = {"偏好设置", "API Keys", "用户词库", "历史记录"};
        for (app.export.ExportSection section : app.export.ExportSection.values()) {
            androidx.compose.runtime.ScreenNode box = androidx.compose.runtime.ScreenTree.add("checkbox", labels[section.ordinal()]);
            boolean checked = state.sections.contains(section);
            box.value = checked;
            box.onClick = () -> onToggle.invoke(section, !checked);
            box.onValueChange = v -> onToggle.invoke(section, v);
        }
        androidx.compose.runtime.ScreenNode next = androidx.compose.runtime.ScreenTree.add("button", "下一步");
        next.enabled = !state.sections.isEmpty();
        next.onClick = next.enabled ? C0.Nodes.action(onNext) : () -> null;
        R.n0_2 scope = composer.w();
        if (scope != null) {
            scope.d = new app.keyboard.ui2.ComposableDispatcher((Object) state, (Object) onNext, (Object) onToggle, changed, 18);
        }
    }

    /**
     * The default service's activation code dialog (SwitchLambda kind 3 redraws it): its title (使用激活码), its body
     * (quicknote2.ContentLambda kind 1: the terms, the code field handing each edit to onCodeChange and the error, or the
     * redeemed text and detail), the confirm button (its label as ConfirmButtonLambda gives it) running onConfirm, and
     * the dismiss (AsrSettingsContent kind 9, until the code is redeemed); dismissing runs onDismiss.
     */
    public static void ConfirmDialog(DefaultServiceRedeemUiState state, String title, String text, kotlin.jvm.functions.Function1 onCodeChange,
            C3.a_2 onConfirm, C3.a_2 onDismiss, R.p_2 composer, int changed) {
        O.O0_2.a(onDismiss, Z.f_2.b(-1876305224, (kotlin.jvm.functions.Function2) (c, ch) -> {
            O.O0_2.i(onConfirm, null, false, null, null, null, null, null, null, Z.f_2.b(-1876305225, new ConfirmButtonLambda(state, 0), (R.p_2) c), c, 0, 508);
            return kotlin.Unit.INSTANCE;
        }, composer), null, Z.f_2.b(-1876305226, new app.keyboard.ui.AsrSettingsContent(state, 9, onDismiss), composer), null,
                ProviderRowLambdas.modelRowLambda, Z.f_2.b(-1876305227, new app.quicknote2.ContentLambda(state, title, text, onCodeChange, 1), composer),
                null, 0L, 0L, 0L, 0L, 0f, null, composer, 0, 0, 0);
    }

    /**
     * A default-service card (ProviderEditorBlock redraws it; no file held it): the provider's name and key, its
     * refresh error when there is one, a switch showing enabled that hands the change to onSelect and one showing
     * keepExisting that hands it to onEdit.
     */
    public static void ResultCard(String providerName, q0.f_2 icon, String apiKey, DefaultServiceRefreshUiState refreshState,
            app.settings.PolicyOrigin origin, app.settings.RestoreStatus restoreStatus, ProperNounSource role,
            app.settings.DefaultServiceReadinessState readiness, DefaultServiceClaimUiState claimState, boolean enabled,
            kotlin.jvm.functions.Function1 onSelect, boolean keepExisting, kotlin.jvm.functions.Function1 onEdit,
            androidx.compose.runtime.Composer composer, int changed, int changed1) {
        androidx.compose.runtime.ScreenTree.add("text", providerName);
        if (apiKey != null) {
            androidx.compose.runtime.ScreenTree.add("text", apiKey);
        }
        if (refreshState != null && refreshState.error != null) {
            androidx.compose.runtime.ScreenTree.add("text", refreshState.error);
        }
        ComposeUtils.ToggleRow(providerName, null, enabled, true, onSelect, composer, 0);
        ComposeUtils.ToggleRow("保留现有", null, keepExisting, true, onEdit, composer, 0);
    }
}
