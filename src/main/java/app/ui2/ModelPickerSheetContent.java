/*
 * Renders the body of a multi-step bottom sheet. The body is a column that first shows
 * SetupStepContent for the current step, then one screen chosen by the step's ordinal, then a
 * trailing element. Ordinal 0 shows UsageStep, 1 shows ProviderList, 2 shows ServiceConfigSection
 * and 3 shows ProviderSetupDialog; any other ordinal throws F1.v_2. Every value the screens read
 * comes from the MutableState fields. Each callback is kept by the composer and rebuilt only on
 * first use or when a state it was built from reports a change.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import app.keyboard.ui.ActionTask;
import app.keyboard.ui2.StateCallback;
import app.keyboard.ui2.StateSetter;
import app.settings.AppSettings;
import app.settings.ProviderId;
import app.ui3.SetupSheetScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * 模型选择底部弹窗的内容：先渲染步骤指示器，再按当前 SetupStep
 * 把页面分发给对应的设置页；各输入值都缓存在 MutableState 中。
 */
public final class ModelPickerSheetContent implements Function3 {
    /**
     * Holds the draft AppSettings that is shown in step 2 and also handed to the save action.
     */
    public final MutableState draftSettingsState;
    /**
     * Holds the model name String edited in step 2.
     */
    public final MutableState modelNameState;
    public final WizardEntry editSession;
    public final T3.c_2 scope;
    public final O.d2_2 sheetState;
    public final Function0 onClose;
    /**
     * primaryFlag and secondaryFlag go to ProviderSetupDialog in that order, but
     * SaveSettingsAction takes secondaryFlag first.
     */
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    /**
     * Holds the API key String shown in step 3. A change to this state rebuilds each step 3
     * callback.
     */
    public final MutableState apiKeyState;
    public final MutableState baseUrlState;
    public final AppSettings settings;
    public final LanveVelSetupViewModel setupViewModel;
    public final String tag;
    /**
     * Holds the current SetupStep. Its ordinal picks the screen, and several step callbacks
     * receive this same state.
     */
    public final MutableState stepState;
    /**
     * choiceState holds the RecognitionMode, providerState the ProviderId, and toggleState the
     * Boolean passed to ProviderSetupDialog.
     */
    public final MutableState choiceState;
    public final MutableState providerState;
    public final MutableState toggleState;

    /**
     * The eight MutableState parameters are stored in this order: draft settings, model name, API
     * key, base URL, step, choice, provider, toggle.
     */
    public ModelPickerSheetContent(MutableState mutableState, MutableState mutableState2, WizardEntry editSession, T3.c_2 coroutineScope, O.d2_2 sheetState, Function0 flowRunner, boolean z, boolean z2, MutableState mutableState3, MutableState mutableState4, AppSettings appSettings, LanveVelSetupViewModel lanveVelSetupViewModel, String str, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8) {
        this.draftSettingsState = mutableState;
        this.modelNameState = mutableState2;
        this.editSession = editSession;
        this.scope = coroutineScope;
        this.sheetState = sheetState;
        this.onClose = flowRunner;
        this.primaryFlag = z;
        this.secondaryFlag = z2;
        this.apiKeyState = mutableState3;
        this.baseUrlState = mutableState4;
        this.settings = appSettings;
        this.setupViewModel = lanveVelSetupViewModel;
        this.tag = str;
        this.stepState = mutableState5;
        this.choiceState = mutableState6;
        this.providerState = mutableState7;
        this.toggleState = mutableState8;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        z.y_2 modalBottomSheetScope = (z.y_2) obj;
        R.p_2 composer = (R.p_2) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(modalBottomSheetScope, "$this$ModalBottomSheet");
        // When the flags masked with 17 equal 16 and E() on the composer returns true, nothing is
        // built and only S() runs.
        if ((intValue & 17) == 16 && composer.E()) {
            composer.S();
        } else {
            d0.n_2 modifierCompanion = d0.n_2.a;
            // The column modifier starts from c_2.a, with 20 and 8 given to a_2.j. It then goes
            // through applyScrollableFlag together with the state from rememberPreferenceState.
            d0.q_2 modifier = ComposeUtils.applyScrollableFlag(androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.a, 20, 8), ComposeUtils.rememberPreferenceState(composer));
            z.x_2 measurePolicy = z.v_2.a(z.n_2.h(16), d0.b_2.p, composer, 6);
            int i = composer.P;
            R.j0_2 localMap = composer.n();
            d0.q_2 materialized = d0.a_2.d(composer, modifier);
            C0.i_2 composeUiNode = C0.j.b;
            composer.c0();
            // m is called with the node factory when the composer's O flag is true; l0 runs
            // otherwise.
            if (composer.O) {
                composer.m(composeUiNode);
            } else {
                composer.l0();
            }
            R.d_2.a0(C0.j.f, composer, measurePolicy);
            R.d_2.a0(C0.j.e, composer, localMap);
            C0.h_2 composeUiNodeSetter = C0.j.g;
            // The C0.j.g setter is applied on that same O path, or when O() no longer equals the
            // key i read from P above.
            if (composer.O || !Intrinsics.areEqual(composer.O(), Integer.valueOf(i))) {
                c1.a_2.s(i, composer, i, composeUiNodeSetter);
            }
            R.d_2.a0(C0.j.d, composer, materialized);
            MutableState stepState = this.stepState;
            // The step indicator reads the same state as the branch below, so within one pass both
            // use the current step.
            ComposeUtils.SetupStepContent((SetupStep) stepState.getValue(), composer, 48);
            int ordinal = ((SetupStep) stepState.getValue()).ordinal();
            R.T_2 composerCompanion = R.l_2.a;
            MutableState mutableState = this.choiceState;
            // The branches nest on ordinal: 0 is handled in the outer else at the bottom, 1 in the
            // middle else, and 2 and 3 in the innermost block.
            if (ordinal != 0) {
                MutableState mutableState2 = this.providerState;
                if (ordinal != 1) {
                    WizardEntry editSession = this.editSession;
                    T3.c_2 coroutineScope = this.scope;
                    MutableState mutableState3 = this.draftSettingsState;
                    MutableState mutableState4 = this.modelNameState;
                    O.d2_2 shapeStyle = this.sheetState;
                    Function0 flowRunner = this.onClose;
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            // An ordinal outside 0 to 3 calls Y and q(false) before throwing
                            // F1.v_2(0), so the pass ends at that point.
                            composer.Y(1164804779);
                            composer.q(false);
                            throw new F1.v_2(0);
                        }
                        composer.Y(1164844445);
                        ProviderId asrType = (ProviderId) mutableState2.getValue();
                        RecognitionMode textRange = (RecognitionMode) mutableState.getValue();
                        MutableState mutableState5 = this.toggleState;
                        boolean booleanValue = ((Boolean) mutableState5.getValue()).booleanValue();
                        composer.Y(1164853362);
                        MutableState mutableState6 = this.apiKeyState;
                        // This callback is rebuilt only when g reports a change to apiKeyState, or
                        // on first use.
                        boolean changed = composer.g(mutableState6);
                        Object remembered = composer.O();
                        if (changed || remembered == composerCompanion) {
                            // This StateSetter is the app.quicknote2 class, written out in full
                            // because the imported StateSetter is a different class. Kind 1
                            // receives the provider, API key and toggle states.
                            remembered = new app.quicknote2.StateSetter((R.MutableState) mutableState2, (R.MutableState) mutableState6, (R.MutableState) mutableState5, 1);
                            composer.i0(remembered);
                        }
                        Function1 onApiKeyChange = (Function1) remembered;
                        composer.q(false);
                        composer.Y(1164864329);
                        boolean changed2 = composer.g(mutableState6);
                        MutableState mutableState7 = this.baseUrlState;
                        boolean changed3 = changed2 | composer.g(mutableState7);
                        Object remembered2 = composer.O();
                        if (changed3 || remembered2 == composerCompanion) {
                            // Kind 2 of the same class receives the provider, API key and base URL
                            // states. It is rebuilt when either the API key or the base URL
                            // reports a change.
                            remembered2 = new app.quicknote2.StateSetter((R.MutableState) mutableState2, (R.MutableState) mutableState6, (R.MutableState) mutableState7, 2);
                            composer.i0(remembered2);
                        }
                        Function1 onBaseUrlChange = (Function1) remembered2;
                        composer.q(false);
                        String asrApiKey = (String) mutableState6.getValue();
                        composer.Y(1164874050);
                        boolean changed4 = composer.g(mutableState6);
                        Object remembered3 = composer.O();
                        if (changed4 || remembered3 == composerCompanion) {
                            // Kind 0 of ServiceActionHandler clears apiKeyState and goes back to the Key step.
                            remembered3 = new ServiceActionHandler((R.Z_2) mutableState6, (R.Z_2) stepState, 0);
                            composer.i0(remembered3);
                        }
                        Function0 onKeyVisibilityToggle = (Function0) remembered3;
                        composer.q(false);
                        composer.Y(1164876201);
                        // The save action depends on twelve inputs, and a change in any one of
                        // them rebuilds it.
                        boolean changed5 = composer.g(mutableState4) | composer.h(this.secondaryFlag) | composer.h(this.primaryFlag) | composer.g(editSession) | composer.g(mutableState3) | composer.i(this.settings) | composer.i(this.setupViewModel) | composer.g(this.tag) | composer.i(coroutineScope) | composer.g(shapeStyle) | composer.g(flowRunner) | composer.g(mutableState6);
                        Object remembered4 = composer.O();
                        if (changed5 || remembered4 == composerCompanion) {
                            remembered4 = new SaveSettingsAction(this.secondaryFlag, this.primaryFlag, editSession, this.settings, this.setupViewModel, this.tag, mutableState2, mutableState4, mutableState5, mutableState, mutableState3, coroutineScope, shapeStyle, flowRunner, mutableState6);
                            composer.i0(remembered4);
                        }
                        Function0 serviceActionHandler = (Function0) remembered4;
                        composer.q(false);
                        SetupSheetScreens.ProviderSetupDialog(asrType, textRange, booleanValue, this.primaryFlag, this.secondaryFlag, onApiKeyChange, onBaseUrlChange, asrApiKey, onKeyVisibilityToggle, serviceActionHandler, composer, 0);
                        composer.q(false);
                    } else {
                        composer.Y(1164822245);
                        ProviderId provider = (ProviderId) mutableState2.getValue();
                        RecognitionMode file = (RecognitionMode) mutableState.getValue();
                        AppSettings active = (AppSettings) mutableState3.getValue();
                        composer.Y(1164827569);
                        boolean g3 = composer.g(mutableState3);
                        Object custom = composer.O();
                        if (g3 || custom == composerCompanion) {
                            // Kind 20 of the imported StateSetter is bound only to the draft
                            // settings state.
                            custom = new StateSetter(mutableState3, 20);
                            composer.i0(custom);
                        }
                        Function1 selectCallback = (Function1) custom;
                        composer.q(false);
                        String customModelName = (String) mutableState4.getValue();
                        composer.Y(1164830670);
                        boolean g4 = composer.g(mutableState4);
                        Object onSelect = composer.O();
                        if (g4 || onSelect == composerCompanion) {
                            // Kind 21 is bound to the model name state.
                            onSelect = new StateSetter(mutableState4, 21);
                            composer.i0(onSelect);
                        }
                        Function1 busEvent = (Function1) onSelect;
                        composer.q(false);
                        composer.Y(1164832433);
                        // The task is rebuilt when the edit session, scope, sheet state or onClose
                        // reports a change.
                        boolean z2 = composer.g(editSession) | composer.i(coroutineScope) | composer.g(shapeStyle) | composer.g(flowRunner);
                        Object disconnected = composer.O();
                        if (z2 || disconnected == composerCompanion) {
                            // onClose is cast to app.collect.ActionCallback here, so a function
                            // passed as onClose that does not implement that type makes this line
                            // throw ClassCastException.
                            disconnected = new ActionTask(editSession, coroutineScope, shapeStyle, (app.collect.ActionCallback) flowRunner, stepState);
                            composer.i0(disconnected);
                        }
                        Function0 viewModel = (Function0) disconnected;
                        // The value from B.a_2.e is compared against R.l_2.a for the next cached
                        // callback, in place of the separate O() call used above.
                        Object onCancelAction = B.a_2.e(composer, false, 1164841012);
                        if (onCancelAction == composerCompanion) {
                            // StateCallback kind 29 on stepState is made once and then reused,
                            // since no change check guards it.
                            onCancelAction = new StateCallback((R.Z_2) stepState, 29);
                            composer.i0(onCancelAction);
                        }
                        Function0 onBack = (Function0) onCancelAction;
                        composer.q(false);
                        ComposeUtils.ServiceConfigSection(provider, file, active, selectCallback, customModelName, busEvent, viewModel, onBack, composer, 12582912);
                        composer.q(false);
                    }
                } else {
                    composer.Y(1164811617);
                    RecognitionMode file2 = (RecognitionMode) mutableState.getValue();
                    ProviderId providerKey = (ProviderId) mutableState2.getValue();
                    composer.Y(1164815924);
                    Object managedProvider = composer.O();
                    // With no change check, this callback is created on first use only, and later
                    // passes reuse the stored one.
                    if (managedProvider == composerCompanion) {
                        managedProvider = new StateSetter(mutableState2, 19);
                        composer.i0(managedProvider);
                    }
                    Function1 keyboardToggle = (Function1) managedProvider;
                    Object crosspostStatus = B.a_2.e(composer, false, 1164817655);
                    if (crosspostStatus == composerCompanion) {
                        // The provider picker's two navigators are ResetStateAction kinds 1 and 2 on
                        // the same stepState. The mode screen uses kind 0.
                        crosspostStatus = new ResetStateAction(stepState, 1);
                        composer.i0(crosspostStatus);
                    }
                    Function0 fn = (Function0) crosspostStatus;
                    Object list = B.a_2.e(composer, false, 1164819472);
                    if (list == composerCompanion) {
                        list = new ResetStateAction(stepState, 2);
                        composer.i0(list);
                    }
                    Function0 status = (Function0) list;
                    composer.q(false);
                    ComposeUtils.ProviderList(file2, providerKey, keyboardToggle, fn, status, composer, 28032);
                    composer.q(false);
                }
            } else {
                composer.Y(1164804192);
                RecognitionMode status2 = (RecognitionMode) mutableState.getValue();
                composer.Y(1164807094);
                Object file3 = composer.O();
                if (file3 == composerCompanion) {
                    // Kind 18 is bound to choiceState, the same state that later steps read as the
                    // RecognitionMode.
                    file3 = new StateSetter(mutableState, 18);
                    composer.i0(file3);
                }
                Function1 providerChange = (Function1) file3;
                Object updateMode = B.a_2.e(composer, false, 1164808885);
                if (updateMode == composerCompanion) {
                    updateMode = new ResetStateAction(stepState, 0);
                    composer.i0(updateMode);
                }
                Function0 viewModel2 = (Function0) updateMode;
                composer.q(false);
                ComposeUtils.UsageStep(status2, providerChange, viewModel2, composer, 432);
                composer.q(false);
            }
            // Runs after whichever step branch was taken, with 12 passed to c_2.e, and comes
            // before q(true).
            z.f_2.b(composer, androidx.compose.foundation.layout.c_2.e(modifierCompanion, 12));
            composer.q(true);
        }
        return Unit.INSTANCE;
    }
}
