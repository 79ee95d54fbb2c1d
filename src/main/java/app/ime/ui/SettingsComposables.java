package app.ime.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScreenNode;
import androidx.compose.runtime.ScreenTree;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NamedNavArgument;
import app.lanvibex.SpeechLanguage;
import app.onboarding.HistoryOnboardingState;
import icons.MaterialIcons;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Static helpers of the settings, onboarding and keyboard screens: navigation arguments, view
 * model lookups, the speech language setting, icons and the small setting composables. An
 * instance is a vibration pattern (vibration.SingleVibration, vibration.WaveformVibration), the
 * kind HapticFeedback plays.
 */
public abstract class SettingsComposables {
    protected SettingsComposables() {
    }

    /** Foundation's Image(painter, contentDescription, modifier, ...): an image node holding the painter (recorded; nothing is drawn). */
    public static void image(Object painter, d0.q_2 modifier, String contentDescription, Object alignment, float alpha,
            Object colorFilter, Composer composer, int changed, int defaults) {
        ScreenTree.add("image", contentDescription).value = painter;
    }

    /** navArgument(name) { builder }. */
    public static NamedNavArgument navArgument(String name, Function1 builder) {
        return NamedNavArgument.navArgument(name, builder);
    }

    /** The speech language whose code is code (case and surrounding space ignored); Auto for any other value. */
    public static SpeechLanguage parseLanguage(String code) {
        if (code != null) {
            String normalized = code.trim().toLowerCase(Locale.ROOT);
            for (SpeechLanguage language : SpeechLanguage.values()) {
                if (normalized.equals(language.code)) {
                    return language;
                }
            }
        }
        return SpeechLanguage.Auto;
    }

    /** The final text of a note: the non-empty chunk texts in order. */
    public static String joinNonEmptyChunks(List chunks) {
        StringBuilder sb = new StringBuilder();
        for (Object item : chunks) {
            String text = ((app.quicknote2.QuickNoteChunk) item).text;
            if (!text.isEmpty()) {
                sb.append(text);
            }
        }
        return sb.toString();
    }

    /**
     * viewModel(modelClass, owner, factory, extras): the owner's view model of modelClass, made by
     * factory on first use and kept in the owner's store under the default key.
     */
    public static androidx.lifecycle.b0_2 viewModel(Class modelClass, ViewModelStoreOwner owner, androidx.lifecycle.d0_2 factory,
            K1.b_2 extras, Composer composer) {
        return (androidx.lifecycle.b0_2) obtainViewModelByClass(modelClass, owner, factory, extras, composer);
    }

    /** The same lookup as viewModel, for a navigation entry as owner, of a view model under either name (ViewModel or b0_2). */
    public static androidx.lifecycle.ViewModel obtainViewModelByClass(Class modelClass, ViewModelStoreOwner owner, androidx.lifecycle.d0_2 factory,
            K1.b_2 extras, Composer composer) {
        ViewModelStore store = owner.getViewModelStore();
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelClass.getCanonicalName();
        Object existing = store.get(key);
        if (modelClass.isInstance(existing)) {
            return (androidx.lifecycle.ViewModel) existing;
        }
        androidx.lifecycle.ViewModel created = factory.c(D3.x_2.a(modelClass), extras);
        store.put(key, created);
        return created;
    }

    // Icons (placeholders named as Material icons; drawing is left out).

    public static q0.f_2 getArrowBackIcon() {
        return MaterialIcons.get("AutoMirrored.Filled.ArrowBack");
    }

    public static q0.f_2 backArrowIcon() {
        return getArrowBackIcon();
    }

    public static q0.f_2 manifestIcon() {
        return MaterialIcons.get("Filled.Description");
    }

    // Screens.

    /** A section header text. */
    public static void textHeader(String text, Composer composer, int changed) {
        ScreenTree.add("text", text);
    }

    /** The divider after onboarding item index. */
    public static void divider(int index, Composer composer, int changed) {
        ScreenTree.add("divider");
    }

    /**
     * One onboarding step: its number and title, its status text, and the button that does the
     * step; a done step shows its status without the button.
     */
    public static void choiceItem(int number, String title, String status, boolean done, String buttonLabel, Function0 onClick,
            Composer composer, int changed) {
        ScreenNode item = ScreenTree.open("item");
        try {
            item.value = done;
            item.tag = "step" + number;
            ScreenTree.add("text", number + ". " + title);
            ScreenTree.add("text", status);
            if (!done) {
                ScreenNode button = ScreenTree.add("button", buttonLabel);
                button.onClick = onClick;
            }
        } finally {
            ScreenTree.close();
        }
    }

    /**
     * The onboarding's history choice: a switch showing whether new history is saved, handing the
     * new value to onSelectedChange; it is locked while the choice is not enabled.
     */
    public static void historySettingsSection(HistoryOnboardingState state, Function1 onSelectedChange, Composer composer, int changed) {
        ScreenNode row = ScreenTree.open("item");
        try {
            row.tag = "history";
            ScreenTree.add("text", "历史记录");
            ScreenNode toggle = ScreenTree.add("switch");
            toggle.value = state.selected;
            toggle.enabled = state.choiceEnabled;
            if (state.choiceEnabled && onSelectedChange != null) {
                toggle.onClick = () -> onSelectedChange.invoke(!state.selected);
                toggle.onValueChange = v -> onSelectedChange.invoke((Boolean) v);
            }
        } finally {
            ScreenTree.close();
        }
    }

    /** A text button. */
    public static void textButton(String label, Function0 onClick, androidx.compose.ui.Modifier modifier, float size, Composer composer, int changed) {
        ScreenNode n = ScreenTree.add("button", label);
        n.onClick = onClick;
    }

    /** The back button of a panel. */
    public static void backButton(Function0 onClick, androidx.compose.ui.Modifier modifier, float size, Composer composer, int changed) {
        ScreenNode n = ScreenTree.open("button");
        try {
            n.onClick = onClick;
            ScreenTree.add("icon", "返回").value = getArrowBackIcon();
        } finally {
            ScreenTree.close();
        }
    }

    /** A key of the symbol panel: typing symbol. */
    public static void SymbolKey(String symbol, Function0 onClick, androidx.compose.ui.Modifier modifier, float fontSize, Composer composer,
            int changed) {
        ScreenNode n = ScreenTree.add("button", symbol);
        n.onClick = onClick;
    }

    /** The field's action (app.actions.Action) that symbolPanel provides to its action key. */
    static final R.R0_2 localPanelAction = new R.R0_2(() -> null);

    /** The symbol panel's action key: the field's action's icon and label, as the number pad's action key shows them. */
    public static void ActionKey(Function0 onClick, androidx.compose.ui.Modifier modifier, float fontSize, Composer composer, int changed) {
        o3.i_2 face = u0.c_2.T((app.actions.Action) composer.l(localPanelAction));
        ScreenNode n = C0.Nodes.open("button", modifier);
        try {
            n.text = (String) face.e;
            n.onClick = onClick;
            ScreenTree.add("icon", (String) face.e).value = face.d;
        } finally {
            ScreenTree.close();
        }
    }

    /**
     * The symbol panel's category tabs: one per page of the symbol catalog, under its tab label,
     * the selected page marked; a tap hands that page's index to onSelect.
     */
    public static void CategoryTabs(int selected, Function1 onSelect, androidx.compose.ui.Modifier modifier, G.G0_2 state,
            Composer composer, int changed) {
        ScreenTree.open("row");
        try {
            List pages = app.keyboard.ui2.SymbolCatalog.symbolSets;
            for (int i = 0; i < pages.size(); i++) {
                Integer index = i;
                modeTab(null, ((app.keyboard.ui2.SymbolPage) pages.get(i)).tab, i == selected, () -> onSelect.invoke(index), null,
                        composer, 0);
            }
        } finally {
            ScreenTree.close();
        }
    }

    /** A mode tab: its icon and label, selected or not; a click runs onClick, a long press onLongClick. */
    public static void modeTab(q0.ImageVector icon, String label, boolean selected, Function0 onClick, Function0 onLongClick,
            Composer composer, int changed) {
        ScreenNode n = ScreenTree.open("button");
        try {
            n.text = label;
            n.value = selected;
            n.onClick = onClick;
            ScreenTree.add("icon", label).value = icon;
        } finally {
            ScreenTree.close();
        }
    }

    /**
     * The keyboard's mode switch bar: the voice and letters tabs, the one facet names selected (a
     * tab without an action stays as it is), and the button that switches the input method. Off the
     * voice facet, the way back to voice is a back button described 返回 (CallbackDispatcher kind 22).
     */
    public static void modeSwitchBar(app.keyboard.ui2.Facet facet, Function0 onVoice, Function0 onSwitchIme, Function0 onLetters,
            androidx.compose.ui.Modifier modifier, Function0 extra, float height, Composer composer, int changed, int defaults) {
        C0.Nodes.open("row", modifier);
        try {
            if (facet != app.keyboard.ui2.Facet.Voice && onVoice != null) {
                O.O0_2.e(onVoice, J0.l_2.b(d0.n_2.a, false, new app.asr.CallbackDispatcher(22)), true, null, null,
                        (Function2) (c, flags) -> {
                            O.D0_2.a(getArrowBackIcon(), null, null, 0L, c, 48, 12);
                            return kotlin.Unit.INSTANCE;
                        }, composer, 0, 0);
            } else {
                modeTab(null, "语音", facet == app.keyboard.ui2.Facet.Voice, onVoice, null, composer, 0);
            }
            modeTab(null, "ABC", facet == app.keyboard.ui2.Facet.Abc, onLetters, null, composer, 0);
            textButton("切换输入法", onSwitchIme, null, height, composer, 0);
        } finally {
            ScreenTree.close();
        }
    }

    /**
     * The history write's outcome for the log (VoiceImeHistory.recordResult): the session's
     * settings and the texts' SHA-256 and lengths, never the texts themselves.
     */
    public static app.asr.HistoryWriteEvent buildErrorReport(app.history.dao.ConfigEntry entry, String status, String reason, String errorClass) {
        return new app.asr.HistoryWriteEvent(status, entry.sessionId, app.voiceinput.VoiceInputUtils.sha256Hex(entry.asrText),
                app.voiceinput.VoiceInputUtils.sha256Hex(entry.outputText), entry.asrText.length(), entry.outputText.length(),
                entry.sessionMode.name(), entry.enhancementMode.name(), entry.outputFormat.name(), entry.promptStrategy, entry.cleanV3Policy,
                entry.runtimeProfile, entry.inserted, entry.copiedFallback, reason, errorClass);
    }

    /**
     * The keyboard layout picker: the picker rows (AsrSettingsContent kind 0: 九宫格
     * and 26 键, the current one selected; a click hands the method to onPick), and the picker
     * closes through onDismiss. While a switch is pending the options wait.
     */
    public static void showLayoutPicker(app.ime.InputMethod current, boolean hasComposing, app.ime.UiLanguage language, Function1 onPick,
            Function0 onDismiss, androidx.compose.ui.Modifier modifier, boolean pending, Composer composer, int changed) {
        ScreenNode sheet = C0.Nodes.open("sheet", C0.Nodes.mod(modifier));
        try {
            sheet.tag = "layoutPicker";
            Function1 pick = pending ? method -> kotlin.Unit.INSTANCE : onPick;
            new app.keyboard.ui.AsrSettingsContent(current, 0, pick).k(composer, 0);
            ScreenNode close = ScreenTree.add("button");
            close.tag = "dismiss";
            close.onClick = onDismiss;
        } finally {
            ScreenTree.close();
        }
    }

    /**
     * The full and nine-grid keyboards' layout-picker state: a new CandidateState (hidden, no pending
     * layout) whenever the rail session changes, else the remembered one; once the Chinese layout
     * becomes the pending pick, ResetCurrentCandidateJob closes the picker.
     */
    public static app.keyboard.ui.CandidateState rememberSessionState(Object session, Object chineseLayout, R.p_2 composer) {
        boolean keysChanged = composer.g(session);
        Object cached = composer.O();
        if (keysChanged || cached == R.l_2.a) {
            cached = new app.keyboard.ui.CandidateState();
            composer.i0(cached);
        }
        app.keyboard.ui.CandidateState state = (app.keyboard.ui.CandidateState) cached;
        if (chineseLayout != null) {
            R.d_2.g(state, chineseLayout, new app.keyboard.ui.ResetCurrentCandidateJob(state, (app.ime.InputMethod) chineseLayout, null), composer);
        }
        return state;
    }

    /**
     * The onboarding page (the "onboarding" route; SwitchableComposable kind 1 redraws it): the page's states (the
     * history choice, the keyboard's status and the microphone permission, filled and kept fresh by MultiLambda kind 2;
     * the view model's saving flag and error), its session (ConfigLambda kind 0) and its padded body
     * SettingsScreenContent (the checklist, the statistics choice, the finish and the import), under a top bar whose
     * back runs onBack (ConfigRunnable kind 0). onContinue runs once the finish is saved; onOpenSettings opens the import.
     */
    public static void settingsScreen(Function0 onOpenSettings, Function0 onContinue, Function0 onBack, boolean isEnabled,
            app.ui2.LanveVelSetupViewModel viewModel, Composer composer, int changed) {
        R.p_2 c = (R.p_2) composer;
        app.ui2.LanveVelSetupViewModel vm = viewModel != null ? viewModel : app.viewmodel.SettingsViewModelsKt.settingsViewModel();
        android.content.Context context = (android.content.Context) c.l(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.b);
        Object owner = c.l(J1.l_2.a);
        R.Z_2 history = (R.Z_2) c.cache(false, () -> R.d_2.R(((app.settings.AppSettings) vm.settingsState.getValue()).saveHistory, R.T_2.i));
        R.Z_2 status = (R.Z_2) c.cache(false, () -> R.d_2.R(new app.onboarding.ImeOnboardingStatus(false, false), R.T_2.i));
        R.Z_2 mic = (R.Z_2) c.cache(false, () -> R.d_2.R(Boolean.FALSE, R.T_2.i));
        R.Z_2 saving = R.d_2.y(vm.busy, c, 0);
        R.Z_2 error = R.d_2.y(vm.errorState, c, 0);
        R.d_2.e(vm, new app.onboarding.ConfigLambda(vm, 0), c);
        R.d_2.d(context, owner, new app.asr.MultiLambda(context, owner, status, mic, 2), c);
        boolean idle = !(Boolean) saving.getValue();
        HistoryOnboardingState state = new HistoryOnboardingState((Boolean) history.getValue(), idle, idle);
        Function2 backButton = (bc, flags) -> {
            O.O0_2.e(new app.onboarding.ConfigRunnable(vm, (C3.a_2) onBack, 0), null, true, null, null, app.ui2.ProperNounLabelContent.ReturnButton, bc, 0, 0);
            return kotlin.Unit.INSTANCE;
        };
        Function2 topBar = (tc, flags) -> {
            O.w_2.a(null, null, backButton, null, 0.0f, null, null, tc, 0, 0);
            return kotlin.Unit.INSTANCE;
        };
        O.V1_2.a(null, topBar, null, null, null, 0, 0L, 0L, null, new app.onboarding.SettingsScreenContent(state, vm,
                (functions.ActionCallback) onContinue, isEnabled, (functions.ActionCallback) onOpenSettings, context, history, status, mic, error, saving), c, 0, 0);
    }

    /**
     * The voice keyboard's quick panel: SymbolPanel under the keyboard's theme, on the
     * page the symbols layer keeps (listState's page state; the tabs pick a catalog page), with the top bar's
     * handlers (back to voice, the letters tab through onSelectMode, switch input method, settings, more),
     * the symbols committed by onCommit, backspace, the 123 key (onSelectMode) and the action key (onAction, showing
     * the field's action keyboardInput); keyPopupContent, when given, wraps the top bar.
     */
    public static void symbolPanel(Function1 onCommit, C3.a_2 onClear, C3.a_2 onBackspace, C3.a_2 onExit, Function1 onSelectMode,
            C3.a_2 onBack, C3.a_2 onSwitchIme, C3.a_2 onOpenSettings, C3.a_2 onOpenMore, app.actions.Action keyboardInput,
            C3.a_2 onAction, C3.a_2 onActionLongPress, d0.q_2 modifier, app.keyboard.ui2.QuickPanelLayoutSpec panelMetrics,
            app.keyboard.ui2.KeyboardGestureSpec gestures, app.text.PrivateEvalState listState, boolean compactMode,
            C3.e_2 keyPopupContent, R.p_2 composer, int changed, int changed1) {
        R.g0_2 page = listState.pageState;
        List pages = app.keyboard.ui2.SymbolCatalog.symbolSets;
        int index = Math.max(0, Math.min((Integer) page.getValue(), pages.size() - 1));
        C3.d_2 panel = (c, flags) -> {
            app.keyboard.ui2.KeyColors.KeyboardTheme(Z.f_2.b(198152080, new app.keyboard.ui2.SymbolPanel(modifier != null ? modifier : d0.n_2.a,
                    panelMetrics, keyPopupContent, onExit, onSelectMode, onSwitchIme, onOpenSettings, onOpenMore,
                    (app.keyboard.ui2.SymbolPage) pages.get(index), panelMetrics.keyRowHeight, page, true, onCommit,
                    panelMetrics.keyVisualHeight, onBackspace, onAction, null), (R.p_2) c), (R.p_2) c, 6);
            return kotlin.Unit.INSTANCE;
        };
        R.d_2.a(localPanelAction.a(keyboardInput), Z.f_2.b(198152081, panel, composer), composer, 56);
    }

    /**
     * The voice key's status line when no hint stands (VoiceInputComposables.VoiceStateLabel), beside the
     * session's status (VoiceOverlayKt.voiceStatus, which takes the handlers): the session's text (the
     * final text once it completes).
     */
    public static void ReturnToSettingsHandler(app.asr.SessionPhase phase, String partialText, app.asr.SessionMode mode,
            app.rewrite.OutputMode enhancementMode, String finalText, boolean translationEnabled, String pendingAction, boolean busy,
            boolean hasNotice, boolean hasOverlay, C3.a_2 onStatusAction, C3.a_2 onOpenStatus, C3.a_2 onTypesetChipTap,
            float height, R.p_2 composer, int changed, int changed1) {
        ScreenTree.open("row");
        try {
            String text = finalText != null ? finalText : partialText;
            if (text != null) {
                ScreenTree.add("text", text);
            }
        } finally {
            ScreenTree.close();
        }
    }
}
