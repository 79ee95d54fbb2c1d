/*
 * Builds the body of the voice-input settings screen as a composable lambda. It emits two column
 * nodes, then adds more rows directly into the caller's layout. The first column holds a status
 * row for online realtime dictation, whose subtitle is chosen from the saved AppSettings and the
 * readiness state. It can also hold a row that reuses the OpenAI key for rewriting, shown when
 * both the saved and the edited settings pass the OpenAI user-configured check. The second column
 * holds the whole-paragraph edit toggle. After it come the local preview row, the quick-note
 * toggle and the draft section, and their callbacks to the view model are remembered per
 * view-model instance.
 */
package app.ui2;

import app.action.Action2;
import app.action.ActionCallback;
import app.asr.CallbackDispatcher;
import app.asr.PolishBackend;
import kotlin.jvm.internal.Intrinsics;
import app.collect.ReferenceBase;
import app.collections.CollectionUtils;
import app.compose.layout.Arrangement;
import z.ColumnSpec;
import z.LayoutHelpers;
import z.MeasurePolicy;
import node.ComposeNode;
import node.ComposeNodeFactories;
import node.ComposeUiNode;
import node.ComposeUiNodeSetter;
import app.compose.runtime.ComposeHelpers;
import androidx.compose.runtime.Composer;
import app.compose.runtime.ComposerCompanion;
import app.compose.runtime.CompositionContext;
import androidx.compose.runtime.MutableState;
import app.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import d0.ModifierCompanion;
import app.compose.ui.ModifierHelper;
import app.compose.ui.VerticalAlignment;
import app.control.CancelException;
import app.events.ValueFlow;
import androidx.compose.ui.graphics.vector.ImageVector;
import hashing.HashHelper;
import app.indication.Indication;
import app.keyboard.BackgroundTask;
import kotlin.Unit;
import app.onboarding.ConfigLambda;
import app.quicknote2.SettingsContentSlots;
import app.settings.AppSettings;
import app.settings.DefaultServiceReadinessState;
import app.settings.PolicyOrigin;
import app.settings.ProcessingRoute;
import app.settings.ProviderId;
import app.settings.ProviderRegistry;
import app.settings.RestoreStatus;
import app.settings.ResolvedAsrConfig;
import app.state2.ComposableLambda;
import app.state2.StateUtils;
import strings.StringUtils;
import app.util.AppUtilsKt;
import app.voiceinput.VoiceInputUtils;
import kotlin.jvm.functions.Function1;

public final class AsrSettingsContent implements Action2 {
    /**
     * Chooses the subtitle of the local preview switch; if either this or localPreviewEnabled is
     * true, that row is a switch instead of a static row.
     */
    public final boolean experimentalModel;
    /**
     * Checked value of the local preview switch.
     */
    public final boolean localPreviewEnabled;
    public final LanveVelSetupViewModel viewModel;
    public final ActionCallback onPreviewToggle;
    /**
     * Holds the saved AppSettings; it is read on each recomposition for the status text and the
     * toggle values, and it is passed to the trailing slots.
     */
    public final MutableState settingsState;
    /**
     * Holds a DefaultServiceReadinessState whose llmStatus drives the polishing-readiness message
     * and the OpenAI key row check.
     */
    public final MutableState asrStatus;
    /**
     * Holds the edited settings; it is read only for the OpenAI key reuse row check.
     */
    public final MutableState editedState;

    public AsrSettingsContent(boolean experimentalModel, boolean localPreviewEnabled, LanveVelSetupViewModel viewModel, ActionCallback onPreviewToggle, MutableState settingsState, MutableState asrStatus, MutableState editedState) {
        this.experimentalModel = experimentalModel;
        this.localPreviewEnabled = localPreviewEnabled;
        this.viewModel = viewModel;
        this.onPreviewToggle = onPreviewToggle;
        this.settingsState = settingsState;
        this.asrStatus = asrStatus;
        this.editedState = editedState;
    }

    @Override
    public final Object invoke(Object composerArg, Object p2) {
        String displayName;
        String text;
        Composer p1 = (Composer) composerArg;
        // Low bits equal to 2 mean no input changed, so when the composer may skip, the previous
        // output is kept and nothing below runs.
        if ((((Number) p2).intValue() & 3) == 2 && p1.getSkipping()) {
            p1.skipToGroupEnd();
        } else {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Arrangement arrangement = ColumnSpec.arrangement;
            VerticalAlignment alignment = Alignment.start;
            MeasurePolicy measurePolicyColumnMeasurePolicy = LayoutHelpers.columnMeasurePolicy(arrangement, alignment, p1, 0);
            int i = p1.compoundKeyHash;
            CompositionContext compositionContextBuildContext = p1.getCompositionContext();
            Modifier modifierCompose = ModifierHelper.compose(p1, modifierCompanion);
            ComposeNodeFactories.INSTANCE.getClass();
            ComposeUiNode COMPOSE_UI_NODE = ComposeNode.constructor;
            // Starts the first column node, creating it when inserting and reusing it otherwise.
            // Its measure policy, composition context, key hash and modifier are then set before
            // any child is emitted.
            p1.startNodeGroup();
            if (p1.inserting) {
                p1.createNode(COMPOSE_UI_NODE);
            } else {
                p1.useNode();
            }
            ComposeUiNodeSetter COMPOSE_UI_NODE_SETTER = ComposeNode.setMeasurePolicy;
            ComposeHelpers.set(COMPOSE_UI_NODE_SETTER, p1, measurePolicyColumnMeasurePolicy);
            ComposeUiNodeSetter COMPOSE_UI_NODE_SETTER2 = ComposeNode.setCompositionContext;
            ComposeHelpers.set(COMPOSE_UI_NODE_SETTER2, p1, compositionContextBuildContext);
            ComposeUiNodeSetter COMPOSE_UI_NODE_SETTER3 = ComposeNode.setCompositeKeyHash;
            // The key hash is written only when inserting or when the remembered hash differs,
            // which avoids redundant node updates.
            if (p1.inserting || !Intrinsics.areEqual(p1.rememberedValue(), Integer.valueOf(i))) {
                HashHelper.updateCompositeKeyHash(i, p1, i, COMPOSE_UI_NODE_SETTER3);
            }
            ComposeUiNodeSetter COMPOSE_UI_NODE_SETTER4 = ComposeNode.setModifier;
            ComposeHelpers.set(COMPOSE_UI_NODE_SETTER4, p1, modifierCompose);
            ImageVector cloudIcon = AppHelpersKt.getCloudIcon();
            MutableState settingsState = this.settingsState;
            AppSettings appSettings = (AppSettings) settingsState.getValue();
            Intrinsics.checkNotNullParameter(appSettings, "settings");
            MutableState asrStatusState = this.asrStatus;
            // True when the polishing service is prepared but untested; below, this counts as
            // ready enough to suppress the built-in polishing not ready message.
            boolean z = ((DefaultServiceReadinessState) asrStatusState.getValue()).llmStatus == RestoreStatus.PreparedUntested;
            ValueFlow catalogFlow = ProviderRegistry.catalogFlow;
            Object value = Boolean.valueOf(z);
            ProviderId providerId = appSettings.activeAsrProviderId;
            String asrDisplayName = ProviderRegistry.configFor(providerId).displayName;
            // The subtitle is picked in priority order: official ASR source, any route other than
            // cloud-only, the debug stub, and only then the per-provider checks below.
            if (appSettings.asrServiceSource == PolicyOrigin.Official) {
                text = "当前使用内置语音服务。请在服务配置中将听写切换为 OpenAI 或百炼预置服务。";
            } else if (appSettings.lanveVelMode != ProcessingRoute.CloudOnly) {
                text = "当前使用本地听写模式。切换为云端听写后才能使用在线实时听写。";
            } else if (appSettings.debugAsrStubEnabled) {
                text = "已启用调试语音服务。关闭后可使用在线实时听写。";
            } else {
                // Realtime backend that the current dictation setup supports, if any
                PolishBackend liveBackend;
                // Inside this branch cloud-only and a disabled stub already hold, so this test in
                // effect requires a user-configured ASR source.
                if (appSettings.lanveVelMode == ProcessingRoute.CloudOnly && !appSettings.debugAsrStubEnabled
                        && appSettings.asrServiceSource == PolicyOrigin.UserConfigured) {
                    int backendOrdinal = providerId.ordinal();
                    // Provider ordinal 1 takes the OpenAI realtime path and ordinal 6 the
                    // QwenMessage path; every other provider gets no live backend.
                    if (backendOrdinal != 1) {
                        if (backendOrdinal == 6) {
                            liveBackend = PolishBackend.QwenMessage;
                            // QwenMessage is kept only when the LLM source is user-configured and
                            // no configuration is found for the llm role.
                            if (appSettings.llmServiceSource != PolicyOrigin.UserConfigured || AsrSettingsUi.configForRole(appSettings, "llm") != null) {
                                liveBackend = null;
                            }
                        } else {
                            liveBackend = null;
                        }
                    } else {
                        // OpenAI realtime needs both realtime support for the resolved config and
                        // a complete config; if either fails, the backend is cleared.
                        ResolvedAsrConfig realtimeConfig = SharedHelpersKt.toAsrConfig(appSettings, null, null, 3);
                        liveBackend = PolishBackend.OpenAiRealtime;
                        if (!AppUtilsKt.supportsRealtimeAsr(appSettings, realtimeConfig) || !realtimeConfig.isComplete()) {
                            liveBackend = null;
                        }
                    }
                } else {
                    liveBackend = null;
                }
                // Missing field labels are joined with the ideographic comma, so two missing
                // fields A and B give A、B. Any missing field takes priority over the backend
                // result.
                String missingLabels = CollectionUtils.joinToString(SharedHelpersKt.toAsrConfig(appSettings, null, null, 3).missingFields(), "、", null, null, new CallbackDispatcher(2), 30);
                if (missingLabels.length() > 0) {
                    text = StringUtils.concat5("当前听写为 ", asrDisplayName, "，缺少 ", missingLabels, "。请在服务配置中补全。");
                } else if (liveBackend == null) {
                    int ordinal = providerId.ordinal();
                    text = ordinal != 1 ? ordinal != 6 ? StringUtils.concat3("当前听写为 ", asrDisplayName, "。请在服务配置中将听写切换为 OpenAI 或百炼预置服务。") : "当前听写为百炼。在线实时听写需要选择百炼预置听写和个人整理服务。" : "当前 OpenAI 听写配置不支持实时连接。请在服务配置中选择 OpenAI 官方听写地址。";
                } else {
                    // Backend ordinal 0 gets the Qwen display label and ordinal 1 the OpenAI model
                    // label; any other ordinal throws CancelException.
                    int ordinal2 = liveBackend.ordinal();
                    if (ordinal2 != 0) {
                        if (ordinal2 != 1) {
                            throw new CancelException(0);
                        }
                        displayName = "OpenAI · gpt-live-transcribe";
                    } else {
                        displayName = "百炼（千问）";
                    }
                    // An official LLM source that is not PreparedUntested gives the built-in
                    // polishing not ready text. A user-configured source with an incomplete LLM
                    // config gives the not configured text; otherwise the ready message with usage
                    // hints is shown.
                    if (appSettings.llmServiceSource != PolicyOrigin.Official || ((Boolean) value).booleanValue()) {
                        text = appSettings.llmServiceSource != PolicyOrigin.UserConfigured || SharedHelpersKt.toLlmConfig(appSettings, null, null, 3).isComplete() ? StringUtils.concat3("当前听写为 ", displayName, "。在键盘上选择智能整理，录音时显示草稿，停录后整理全文。") : StringUtils.concat3("当前听写为 ", displayName, "，个人整理服务尚未配置。请在服务配置中选择整理服务。");
                    } else {
                        text = StringUtils.concat3("当前听写为 ", displayName, "，内置整理服务未就绪。请在服务配置中检查整理服务。");
                    }
                }
            }
            boolean z2 = ((AppSettings) settingsState.getValue()).experimentalQwenMessageEnabled;
            Indication indication = new Indication(2);
            // The click callback is remembered in its own group and rebuilt only when the view
            // model instance changes or nothing is stored yet.
            p1.startGroup(1219575231);
            LanveVelSetupViewModel lanveVelSetupViewModel = this.viewModel;
            boolean zChanged = p1.changedInstance(lanveVelSetupViewModel);
            Object objRememberedValue = p1.rememberedValue();
            if (zChanged || objRememberedValue == ComposerCompanion.EMPTY) {
                objRememberedValue = new ConfigLambda(lanveVelSetupViewModel, 2);
                p1.updateRememberedValue(objRememberedValue);
            }
            Function1 function1 = (Function1) objRememberedValue;
            p1.endGroup(false);
            // The row modifier is built from the experimental Qwen message flag, the indication
            // and the remembered callback, while the trailing slot reads settingsState.
            AppSupport.textRow("在线实时听写", text, cloudIcon, null, false, null, androidx.compose.foundation.selection.b_2.d(modifierCompanion, z2, false, indication, function1, 2), 0L, StateUtils.getOrCreateState(1612621796, new SettingsContentSlots((R.Z_2) settingsState, 2), p1), p1, 100663302, 184);
            p1.startGroup(1219588479);
            // The key reuse row appears only when both the saved and the edited settings pass
            // isOpenAiUserConfigured for the current llmStatus.
            if (SharedHelpersKt.isOpenAiUserConfigured((AppSettings) settingsState.getValue(), ((DefaultServiceReadinessState) asrStatusState.getValue()).llmStatus) && SharedHelpersKt.isOpenAiUserConfigured((AppSettings) this.editedState.getValue(), ((DefaultServiceReadinessState) asrStatusState.getValue()).llmStatus)) {
                ImageVector editIcon = AppUtilsKt.getEditIcon();
                p1.startGroup(1219598606);
                boolean zChanged2 = p1.changedInstance(lanveVelSetupViewModel);
                Object objRememberedValue2 = p1.rememberedValue();
                if (zChanged2 || objRememberedValue2 == ComposerCompanion.EMPTY) {
                    // Bound to the view model's useOpenAiAsrKeyForRewrite method and remembered
                    // per view-model instance, like the other callbacks.
                    BackgroundTask useOpenAiAsrKeyForRewrite = new BackgroundTask(0, lanveVelSetupViewModel, LanveVelSetupViewModel.class, "useOpenAiAsrKeyForRewrite", "useOpenAiAsrKeyForRewrite()V", 0, 17);
                    p1.updateRememberedValue(useOpenAiAsrKeyForRewrite);
                    objRememberedValue2 = useOpenAiAsrKeyForRewrite;
                }
                ReferenceBase referenceBase = (ReferenceBase) objRememberedValue2;
                p1.endGroup(false);
                AppSupport.textRow("用同一把 OpenAI Key 整理", "将文本整理切换到 OpenAI", editIcon, null, false, (ActionCallback) referenceBase, null, 0L, null, p1, 54, 472);
            }
            // Closes the conditional group; the group is opened even when the row is not shown, so
            // the group structure stays stable across recompositions.
            p1.endGroup(false);
            // Ends the first column's node group.
            p1.endGroup(true);
            // Second column, set up the same way as the first; it holds only the whole-paragraph
            // edit toggle.
            MeasurePolicy measurePolicyColumnMeasurePolicy2 = LayoutHelpers.columnMeasurePolicy(arrangement, alignment, p1, 0);
            int i2 = p1.compoundKeyHash;
            CompositionContext compositionContextBuildContext2 = p1.getCompositionContext();
            Modifier modifierCompose2 = ModifierHelper.compose(p1, modifierCompanion);
            p1.startNodeGroup();
            if (p1.inserting) {
                p1.createNode(COMPOSE_UI_NODE);
            } else {
                p1.useNode();
            }
            ComposeHelpers.set(COMPOSE_UI_NODE_SETTER, p1, measurePolicyColumnMeasurePolicy2);
            ComposeHelpers.set(COMPOSE_UI_NODE_SETTER2, p1, compositionContextBuildContext2);
            if (p1.inserting || !Intrinsics.areEqual(p1.rememberedValue(), Integer.valueOf(i2))) {
                HashHelper.updateCompositeKeyHash(i2, p1, i2, COMPOSE_UI_NODE_SETTER3);
            }
            ComposeHelpers.set(COMPOSE_UI_NODE_SETTER4, p1, modifierCompose2);
            ImageVector editIcon2 = AppUtilsKt.getEditIcon();
            // Current whole-paragraph voice edit setting, passed into the row modifier.
            boolean z3 = ((AppSettings) settingsState.getValue()).wholeEditorVoiceEditEnabled;
            Indication indication2 = new Indication(2);
            p1.startGroup(1219616976);
            boolean zChanged3 = p1.changedInstance(lanveVelSetupViewModel);
            Object objRememberedValue3 = p1.rememberedValue();
            if (zChanged3 || objRememberedValue3 == ComposerCompanion.EMPTY) {
                objRememberedValue3 = new ConfigLambda(lanveVelSetupViewModel, 3);
                p1.updateRememberedValue(objRememberedValue3);
            }
            Function1 function12 = (Function1) objRememberedValue3;
            p1.endGroup(false);
            Modifier modifierD = androidx.compose.foundation.selection.b_2.d(modifierCompanion, z3, false, indication2, function12, 2);
            SettingsContentSlots settingsContentSlots = new SettingsContentSlots((R.Z_2) settingsState, 3);
            ComposableLambda orCreateState = StateUtils.getOrCreateState(2032172813, settingsContentSlots, p1);
            AppSupport.textRow("未选中时编辑整段", "编辑模式没有选区时，按你口述的目标局部修改；找不到目标就改整段。默认关。", editIcon2, null, false, null, modifierD, 0L, orCreateState, p1, 100663350, 184);
            // Rows after this point are emitted directly into the enclosing layout, outside both
            // columns.
            p1.endGroup(true);
            // If either flag is set, a switch is shown whose checked state is localPreviewEnabled;
            // if both are false, a static row calls onPreviewToggle when clicked.
            if (this.experimentalModel || this.localPreviewEnabled) {
                p1.startGroup(2016790813);
                // The subtitle tells whether the experimental model is ready.
                String str = this.experimentalModel ? "使用实验模型边说边更新预览" : "实验模型未就绪，关闭后使用基础预览";
                ImageVector graphicEqIcon = VoiceInputUtils.getGraphicEqIcon();
                p1.startGroup(1034898639);
                boolean zChanged4 = p1.changedInstance(lanveVelSetupViewModel);
                Object objRememberedValue4 = p1.rememberedValue();
                if (zChanged4 || objRememberedValue4 == ComposerCompanion.EMPTY) {
                    objRememberedValue4 = new ConfigLambda(lanveVelSetupViewModel, 4);
                    p1.updateRememberedValue(objRememberedValue4);
                }
                Function1 function13 = (Function1) objRememberedValue4;
                p1.endGroup(false);
                AppSupport.toggleRow("本地流式预览实验", this.localPreviewEnabled, function13, str, graphicEqIcon, false, p1, 6, 32);
                p1.endGroup(false);
            } else {
                p1.startGroup(2017323393);
                ImageVector graphicEqIcon2 = VoiceInputUtils.getGraphicEqIcon();
                ComposableLambda composableLambda = ProperNounButtonComposables.chipComposable;
                AppSupport.textRow("本地实时预览", "在语音整理设置中管理本地预览和语音模型", graphicEqIcon2, null, false, this.onPreviewToggle, null, 0L, composableLambda, p1, 100663350, 216);
                p1.endGroup(false);
            }
            ImageVector contentCopyIcon = ComposeUtils.getContentCopyIcon();
            // The quick note switch shows the saved quickNoteEnabled value and forwards changes to
            // the view model.
            boolean z4 = ((AppSettings) settingsState.getValue()).quickNoteEnabled;
            p1.startGroup(1034923666);
            boolean zChanged5 = p1.changedInstance(lanveVelSetupViewModel);
            Object objRememberedValue5 = p1.rememberedValue();
            if (zChanged5 || objRememberedValue5 == ComposerCompanion.EMPTY) {
                objRememberedValue5 = new ConfigLambda(lanveVelSetupViewModel, 5);
                p1.updateRememberedValue(objRememberedValue5);
            }
            Function1 function14 = (Function1) objRememberedValue5;
            p1.endGroup(false);
            AppSupport.toggleRow("速记", z4, function14, "在设置首页和键盘中打开速记", contentCopyIcon, false, p1, 3078, 32);
            // The draft section gets the current saved settings and the view model.
            AppSupport.showDraft((AppSettings) settingsState.getValue(), lanveVelSetupViewModel, p1, 0);
        }
        return Unit.INSTANCE;
    }
}
