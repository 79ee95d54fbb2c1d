/*
 * Draws a settings block as a composable body. Its k(composer, flags) emits, in order, a section
 * title with help text, up to two switch rows, the data management content and a divider. When
 * quickNoteEnabled is true it then adds the AI settings section and a second title with help text.
 * Every shown value is read from the R.Z_2 states and objects captured in the constructor, and
 * each handler passed down is cached through the composer between calls.
 * QuickNoteSettingsPaddedContent builds a fresh instance on each draw and wraps it in a padded
 * container.
 */
package app.ui2;

import app.keyboard.ActionDispatcher;
import app.navigation.NoteUiUtils;
import app.quicknote2.FormType;
import app.quicknote2.PreferencesViewModel;
import app.quicknote2.StateUpdateHandler;
import app.quicknote2.TranscriptionMode;
import app.settings.EnabledState;
import androidx.compose.foundation.layout.a_2;
import kotlin.jvm.functions.Function1;
import O.e3_2;
import O.l3;
import O.m3_2;

public final class QuickNoteSettingsContent implements C3.d_2 {
    /**
     * When false, both the first switch row and the whole trailing AI section are left out; the
     * second switch row and the data management content are drawn either way.
     */
    public final boolean quickNoteEnabled;
    /**
     * biometricLockState and historyLockState are never read here; they are only handed to the
     * StateUpdateHandler and ServiceActionHandler objects given to the switches and the AI
     * section.
     */
    public final R.Z_2 biometricLockState;
    public final R.Z_2 historyLockState;
    public final Integer minValue;
    public final Integer maxValue;
    public final LanveVelSetupViewModel settingsStore;
    public final C3.a_2 onLoadHistory;
    public final C3.a_2 onEditDictionary;
    public final C3.a_2 onExport;
    public final C3.a_2 onImport;
    public final C3.a_2 onReset;
    public final C3.a_2 onTranscriptionConfig;
    public final PreferencesViewModel quickNoteController;
    /**
     * The remaining R.Z_2 fields are read with getValue on each k call and cast: Boolean for
     * switch and toggle states, EnabledState for syncState, String for apiKeyText and promptText,
     * FormType for outputState, TranscriptionMode for transcriptionModeState. A state holding
     * another type fails with ClassCastException.
     */
    public final R.Z_2 biometricEnabled;
    public final R.Z_2 historyEnabled;
    public final R.Z_2 syncState;
    public final R.Z_2 sensitiveFlag;
    public final R.Z_2 apiKeyText;
    public final R.Z_2 outputState;
    public final R.Z_2 transcriptionModeState;
    public final R.Z_2 pauseOnSilenceState;
    public final R.Z_2 aiInstructionState;
    public final R.Z_2 promptText;

    public QuickNoteSettingsContent(boolean quickNoteEnabled, R.Z_2 biometricLockState, R.Z_2 historyLockState, 
                                    Integer minValue, Integer maxValue, LanveVelSetupViewModel settingsStore, 
                                    C3.a_2 onLoadHistory, C3.a_2 onEditDictionary, 
                                    C3.a_2 onExport, C3.a_2 onImport, 
                                    C3.a_2 onReset, C3.a_2 onTranscriptionConfig, 
                                    PreferencesViewModel quickNoteController, R.Z_2 biometricEnabled, 
                                    R.Z_2 historyEnabled, R.Z_2 syncState, 
                                    R.Z_2 sensitiveFlag, R.Z_2 apiKeyText, 
                                    R.Z_2 outputState, R.Z_2 transcriptionModeState, 
                                    R.Z_2 pauseOnSilenceState, R.Z_2 aiInstructionState, 
                                    R.Z_2 promptText) {
        this.quickNoteEnabled = quickNoteEnabled;
        this.biometricLockState = biometricLockState;
        this.historyLockState = historyLockState;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.settingsStore = settingsStore;
        this.onLoadHistory = onLoadHistory;
        this.onEditDictionary = onEditDictionary;
        this.onExport = onExport;
        this.onImport = onImport;
        this.onReset = onReset;
        this.onTranscriptionConfig = onTranscriptionConfig;
        this.quickNoteController = quickNoteController;
        this.biometricEnabled = biometricEnabled;
        this.historyEnabled = historyEnabled;
        this.syncState = syncState;
        this.sensitiveFlag = sensitiveFlag;
        this.apiKeyText = apiKeyText;
        this.outputState = outputState;
        this.transcriptionModeState = transcriptionModeState;
        this.pauseOnSilenceState = pauseOnSilenceState;
        this.aiInstructionState = aiInstructionState;
        this.promptText = promptText;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        R.p_2 composer = (R.p_2) obj;
        int intValue = ((Number) obj2).intValue();
        // obj is the R.p_2 composer and obj2 carries int flags. When the low two flag bits equal 2
        // and E() returns true, only S() runs and none of the content below is emitted.
        if ((intValue & 3) == 2 && composer.E()) {
            composer.S();
        } else {
            AppHelpersKt.sectionTitle("\u5e94\u7528\u9501", composer, 6);
            d0.n_2 modifierCompanion = d0.n_2.a;
            // This one value is given to a_2.k for both help texts, so changing it moves both.
            float horizontalPadding = 16;
            d0.q_2 k = a_2.k(modifierCompanion, horizontalPadding, 0.0f, 2);
            R.R0_2 typographyLocal = m3_2.a;
            L0.K_2 textStyle = ((l3) composer.l(typographyLocal)).l;
            R.R0_2 colorSchemeLocal = O.T_2.a;
            e3_2.b("\u4f7f\u7528\u624b\u673a\u7684\u751f\u7269\u8bc6\u522b\u6216\u9501\u5c4f\u5bc6\u7801\u3002\u6bcf\u9879\u89e3\u9501\u540e 5 \u5206\u949f\u5185\u53ef\u76f4\u63a5\u8fdb\u5165\u3002\u9605\u8bfb\u3001\u7f16\u8f91\u548c\u65e5\u5e38\u542c\u5199\u4e0d\u4f1a\u88ab\u6253\u65ad\u3002", k, ((O.Q_2) composer.l(colorSchemeLocal)).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 54, 0, 65528);

            // The group opened here is closed by the q(false) after the if, which keeps the Y and
            // q calls paired whether or not the first switch is drawn. Each later Y has its own
            // q(false) for the same reason.
            composer.Y(62386301);
            // Each handler below is created anew when its g or i check returns true or O() returns
            // this marker, and the new object is passed to i0. Otherwise the object O() returned
            // is reused.
            R.T_2 emptyMarker = R.l_2.a;
            R.Z_2 mutableState = historyLockState;
            R.Z_2 mutableState2 = biometricLockState;
            if (quickNoteEnabled) {
                // The switch displays biometricEnabled, while its handler, StateUpdateHandler kind
                // 3, is given the two lock states and not biometricEnabled.
                boolean booleanValue = ((Boolean)biometricEnabled.getValue()).booleanValue();
                q0.f_2 icon = AppIcons.lockIcon();
                // composer2 through composer6 all alias the composer from obj, so the mixed use of
                // these names and composer in later calls targets one object.
                R.p_2 composer2 = composer;
                composer2.Y(62393150);
                boolean g1 = composer2.g(mutableState2) | composer2.g(mutableState);
                Object objO1 = composer2.O();
                if (g1 || objO1 == emptyMarker) {
                    objO1 = new StateUpdateHandler(mutableState2, mutableState, 3);
                    composer2.i0(objO1);
                }
                Function1 action = (Function1)objO1;
                composer2.q(false);
                composer = composer2;
                AppSupport.switchRow("\u9501\u5b9a\u901f\u8bb0", booleanValue, action, "\u67e5\u770b\u3001\u641c\u7d22\u548c\u5bfc\u51fa\u901f\u8bb0\u6587\u7a3f\u65f6\u9a8c\u8bc1", icon, false, composer, 3078, 32);
            }
            composer.q(false);
            boolean booleanValue2 = ((Boolean)historyEnabled.getValue()).booleanValue();
            q0.f_2 icon2 = AppIcons.lockIcon();
            R.p_2 composer3 = composer;
            composer3.Y(62402502);
            boolean g2 = composer3.g(mutableState2) | composer3.g(mutableState);
            Object objO2 = composer3.O();
            if (g2 || objO2 == emptyMarker) {
                // Same caching pattern as the first switch but with kind 4. This switch shows
                // historyEnabled and is drawn even when quickNoteEnabled is false.
                objO2 = new StateUpdateHandler(mutableState2, mutableState, 4);
                composer3.i0(objO2);
            }
            Function1 action2 = (Function1)objO2;
            composer3.q(false);
            AppSupport.switchRow("\u9501\u5b9a\u5386\u53f2\u8bb0\u5f55\u4e0e\u4e2a\u4eba\u8bcd\u5e93", booleanValue2, action2, "\u4fdd\u62a4\u542c\u5199\u8bb0\u5f55\u3001\u4e2a\u4eba\u8bcd\u6761\u3001\u4e13\u540d\u548c\u914d\u7f6e\u5907\u4efd", icon2, false, composer3, 3078, 32);
            // syncState contributes only its isEnabled flag. sensitiveFlag, apiKeyText, minValue
            // and maxValue go to DataManagementContent as read.
            boolean a2 = ((EnabledState)syncState.getValue()).isEnabled();
            boolean booleanValue3 = ((Boolean)sensitiveFlag.getValue()).booleanValue();
            String str = (String)apiKeyText.getValue();
            R.p_2 composer4 = composer3;
            composer4.Y(62415446);
            LanveVelSetupViewModel settings = settingsStore;
            boolean g3 = composer4.i(settings);
            Object objO3 = composer4.O();
            if (g3 || objO3 == emptyMarker) {
                // Bound to setSaveHistoryExplicit on settingsStore; the JVM descriptor (Z)V names
                // a method taking one boolean. It is rebuilt when the i check on settingsStore
                // returns true.
                objO3 = new ActionDispatcher(1, settings, LanveVelSetupViewModel.class, "setSaveHistoryExplicit", "setSaveHistoryExplicit(Z)V", 0, 22);
                composer4.i0(objO3);
            }
            Function1 explicitHistory = (Function1)objO3;
            composer4.q(false);
            C3.a_2 onResetAction = onReset;
            C3.a_2 onTrans = onTranscriptionConfig;
            // The six callbacks keep the constructor's order, which must match
            // DataManagementContent's parameters. They share one type, so a swap would still
            // compile and would silently rewire buttons.
            AsrSettingsUi.DataManagementContent(a2, booleanValue3, str, minValue, maxValue, explicitHistory, onLoadHistory, onEditDictionary, onExport, onImport, onResetAction, onTrans, composer4, 0, 0);
            NoteUiUtils.sectionDivider(null, composer4, 0);

            if (quickNoteEnabled) {
                FormType outputForm = (FormType)outputState.getValue();
                R.p_2 composer5 = composer4;
                composer5.Y(62433072);
                // The setDefaultForm, setTranscriptionMode and setPauseOnSilence handlers below
                // are all bound to quickNoteController. Each is recreated only through the i check
                // on it or the marker.
                PreferencesViewModel qnController = quickNoteController;
                boolean g4 = composer5.i(qnController);
                Object objO4 = composer5.O();
                if (g4 || objO4 == emptyMarker) {
                    objO4 = new ActionDispatcher(1, qnController, PreferencesViewModel.class, "setDefaultForm", "setDefaultForm(Lcom/prirofen/android/quicknote/QuickNoteForm;)V", 0, 23);
                    composer5.i0(objO4);
                }
                Function1 onFormChange = (Function1)objO4;
                composer5.q(false);
                TranscriptionMode transMode = (TranscriptionMode)transcriptionModeState.getValue();
                composer5.Y(62437366);
                boolean g5 = composer5.i(qnController);
                Object objO5 = composer5.O();
                if (g5 || objO5 == emptyMarker) {
                    objO5 = new ActionDispatcher(1, qnController, PreferencesViewModel.class, "setTranscriptionMode", "setTranscriptionMode(Lcom/prirofen/android/quicknote/QuickNoteTranscriptionMode;)V", 0, 24);
                    composer5.i0(objO5);
                }
                Function1 onTransChange = (Function1)objO5;
                composer5.q(false);
                boolean booleanValue4 = ((Boolean)pauseOnSilenceState.getValue()).booleanValue();
                composer5.Y(62441907);
                boolean g6 = composer5.i(qnController);
                Object objO6 = composer5.O();
                if (g6 || objO6 == emptyMarker) {
                    objO6 = new ActionDispatcher(1, qnController, PreferencesViewModel.class, "setPauseOnSilence", "setPauseOnSilence(Z)V", 0, 25);
                    composer5.i0(objO6);
                }
                Function1 onPauseChange = (Function1)objO6;
                composer5.q(false);
                boolean booleanValue5 = ((Boolean)aiInstructionState.getValue()).booleanValue();
                String str2 = (String)promptText.getValue();
                R.p_2 composer6 = composer5;
                composer6.Y(62447269);
                // The archive's export and import actions are ServiceActionHandler kinds 1 and 2 over
                // the same two lock states the switch rows use.
                boolean g7 = composer6.g(mutableState2) | composer6.g(mutableState);
                Object objO7 = composer6.O();
                if (g7 || objO7 == emptyMarker) {
                    objO7 = new ServiceActionHandler(mutableState2, mutableState, 1);
                    composer6.i0(objO7);
                }
                C3.a_2 onOpenPrompt = (C3.a_2)objO7;
                composer6.q(false);
                composer6.Y(62449860);
                boolean g8 = composer6.g(mutableState2) | composer6.g(mutableState);
                Object objO8 = composer6.O();
                if (g8 || objO8 == emptyMarker) {
                    objO8 = new ServiceActionHandler(mutableState2, mutableState, 2);
                    composer6.i0(objO8);
                }
                C3.a_2 onToggle = (C3.a_2)objO8;
                composer6.q(false);
                // Argument order here differs from the order the values were read: output form and
                // its handler first, then pause-on-silence, the AI instruction flag and prompt,
                // the two ServiceActionHandler callbacks, and the transcription mode with its
                // handler last.
                AsrSettingsUi.AiSettingsSection(outputForm, onFormChange, booleanValue4, onPauseChange, booleanValue5, str2, onOpenPrompt, onToggle, transMode, onTransChange, composer, 0);

                // This title and help text appear only with the AI section. Their typography and
                // color come from fresh lookups through the same typographyLocal and
                // colorSchemeLocal as the first help text.
                AppHelpersKt.sectionTitle("AI \u901f\u8bb0\u7684\u4fdd\u5b58\u65b9\u5f0f", composer, 6);
                d0.q_2 k2 = a_2.k(modifierCompanion, horizontalPadding, 0.0f, 2);
                L0.K_2 textStyle2 = ((l3) composer6.l(typographyLocal)).l;
                e3_2.b("\u4e91\u7aef\u8f6c\u5199\u4f1a\u53d1\u9001\u5f55\u97f3\uff0c\u672c\u673a\u8f6c\u5199\u5728\u8bbe\u5907\u4e0a\u5b8c\u6210\u3002\u6574\u7406\u6587\u7a3f\u4f1a\u628a\u6587\u5b57\u53d1\u9001\u5230\u4f60\u914d\u7f6e\u7684\u6574\u7406\u670d\u52a1\u3002\u6587\u7a3f\u548c\u8f6c\u5199\u539f\u6587\u4fdd\u5b58\u5728\u672c\u673a\u3002\u6587\u7a3f\u6574\u7406\u6210\u529f\u540e\u81ea\u52a8\u79fb\u9664\u5f55\u97f3\uff1b\u5931\u8d25\u6216\u4e2d\u65ad\u7684\u5f55\u97f3\u4f1a\u4fdd\u7559\uff0c\u76f4\u5230\u5904\u7406\u6210\u529f\u6216\u5220\u9664\u6587\u7a3f\u3002\u901f\u8bb0\u4fdd\u5b58\u4e0d\u53d7\u542c\u5199\u5386\u53f2\u5f00\u5173\u5f71\u54cd\u3002", k2, ((O.Q_2) composer6.l(colorSchemeLocal)).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2, composer, 54, 0, 65528);
            }
        }
        // Unit is returned both after S() and after a full draw.
        return kotlin.Unit.INSTANCE;
    }
}
