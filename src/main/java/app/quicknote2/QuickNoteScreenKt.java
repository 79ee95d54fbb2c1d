/*
 * Builds a quick-note screen guarded by app-lock authentication. QuickNoteScreen resolves a
 * PreferencesViewModel, reads a Boolean setting chosen by mode (sortFlow for ordinal 0, pinnedFlow
 * for ordinal 1), and passes it to QuickNoteContent as the authentication switch. QuickNoteContent
 * creates an authenticator, tracks the lifecycle state, and holds three shared states (savedState,
 * overrideState, authenticating) that its effect and callbacks read and write. When no
 * authentication is pending, it supplies values through defaultOnBack, localOnBack and
 * localRefreshAction and shows the content. Otherwise it shows a full-screen text built from the
 * mode's label and sets up a back handler.
 */
package app.quicknote2;

import androidx.compose.foundation.layout.FillElement;
import androidx.lifecycle.ViewModelStoreOwner;

import hashing.HashHelper;
import app.keyboard.ui.SwitchedComposable;
import effects.AuthRequirementEffect;
import kotlin.jvm.functions.Function1;
import app.keyboard.ui2.ComposableDispatcher;
import app.keyboard.ui2.SettingsScreenContent;
import app.keyboard.ui2.StateCallback;
import app.keyboard.ui2.StateSetter;
import app.keyboard.BackgroundTask;
import app.asr.DefaultValueProvider;
import ui.RefreshActionLambda;
import app.util.AppUtilsKt;

public abstract class QuickNoteScreenKt {
    /**
     * Three R.R0_2 holders, each built once in the static block around a DefaultValueProvider with
     * its own code; QuickNoteContent supplies values to all three for its content.
     */
    public static final R.R0_2 defaultOnBack;
    public static final R.R0_2 localOnBack;
    public static final R.R0_2 localRefreshAction;

    static {
        DefaultValueProvider defaultOnBackFactory = new DefaultValueProvider(19);
        defaultOnBack = new R.R0_2(defaultOnBackFactory);
        DefaultValueProvider localOnBackFactory = new DefaultValueProvider(20);
        localOnBack = new R.R0_2(localOnBackFactory);
        DefaultValueProvider localRefreshActionFactory = new DefaultValueProvider(21);
        localRefreshAction = new R.R0_2(localRefreshActionFactory);
    }

    public static final R.R0_2 getLocalOnBack() {
        return localOnBack;
    }

    public static final R.R0_2 getDefaultOnBack() {
        return defaultOnBack;
    }

    /**
     * Parameter flags i carry two bits per argument: mode in mask 6, onBack in 48 and content in
     * 384. A zero slot is filled from the composer check, using the higher code (4, 32, 256) when
     * it returns true and the lower one (2, 16, 128) otherwise.
     */
    public static final void QuickNoteScreen(LexiconMode mode, C3.a_2 onBack, Z.a_2 content, R.p_2 composer, int i) {
        D3.l_2.f(onBack, "onBack");
        composer.a0(1129921016);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composer.g(mode) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.i(onBack) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.i(content) ? 256 : 128;
        }
        // The skip path needs bits 2, 16 and 128 set and bit 1 clear (mask 147). Example: i 0 with
        // all three checks false gives i2 146, and 146 & 147 is 146; if mode's check is true, i2
        // is 148 and 148 & 147 is 144, so the body runs.
        if ((i2 & 147) == 146 && composer.E()) {
            composer.S();
        } else {
            composer.Z(1890788296);
            ViewModelStoreOwner current = L1.b_2.a(composer);
            // Fails fast with IllegalStateException when no ViewModelStoreOwner is available.
            if (current == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            j3.f_2 viewModelFactory = KeyboardUtils.rememberHiltViewModelFactory((androidx.lifecycle.h0_2) current, composer);
            composer.Z(1729797275);
            // Creation extras come from the owner only when it is an androidx.lifecycle.j; any
            // other owner gets K1.a_2.b.
            E2.a3_2 creationExtras = current instanceof androidx.lifecycle.j ? ((androidx.lifecycle.j) current).a() : K1.a_2.b;
            androidx.lifecycle.b0_2 viewModel = a.a_2.L(PreferencesViewModel.class, current, viewModelFactory, creationExtras, composer);
            composer.q(false);
            composer.q(false);
            PreferencesViewModel preferencesViewModel = (PreferencesViewModel) viewModel;
            int ordinal = mode.ordinal();
            R3.K_2 flow;
            // Ordinal 0 reads sortFlow, ordinal 1 reads pinnedFlow, and any other ordinal throws
            // F1.v_2.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new F1.v_2(0);
                }
                flow = preferencesViewModel.pinnedFlow;
            } else {
                flow = preferencesViewModel.sortFlow;
            }
            boolean booleanValue = (Boolean) R.d_2.y(flow, composer, 0).getValue();
            // Shifting by 3 moves onBack's bits (16/32) to 128/256 and content's bits (128/256) to
            // 1024/2048, which are QuickNoteContent's third and fourth slots. Mode keeps mask 14,
            // and the Boolean's slot is left 0, so QuickNoteContent checks it itself. Example: i2
            // 164 (4|32|128) gives 4|256|1024 = 1284.
            int i3 = i2 << 3;
            QuickNoteContent(mode, booleanValue, onBack, content, composer, i2 & 14 | i3 & 896 | i3 & 7168);
        }
        R.n0_2 endRestartGroup = composer.w();
        if (endRestartGroup != null) {
            // Hands the original flags i, not i2, to ComposableDispatcher along with the same
            // arguments.
            endRestartGroup.d = new ComposableDispatcher(mode, onBack, content, i, 3);
        }
    }

    /**
     * Uses the same two-bit scheme as QuickNoteScreen with a fourth slot: lexiconMode 6,
     * authEnabled 48, actionCallback 384 and composableLambda 3072. The skip test at mask 1171
     * requires the lower codes 2, 16, 128 and 1024 in every slot.
     */
    public static final void QuickNoteContent(LexiconMode lexiconMode, boolean authEnabled, C3.a_2 actionCallback, Z.a_2 composableLambda, R.p_2 composer, int i) {
        C3.a_2 fallbackOnBack = actionCallback;
        D3.l_2.f(actionCallback, "onBack");
        composer.a0(688297500);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composer.g(lexiconMode) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.h(authEnabled) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.i(actionCallback) ? 256 : 128;
        }
        int i3 = (i & 3072) == 0 ? i2 | (composer.i(composableLambda) ? 2048 : 1024) : i2;
        if ((i3 & 1171) == 1170 && composer.E()) {
            composer.S();
        } else {
            Object[] keys = {lexiconMode};
            composer.Y(-2021743163);
            Object rememberedValue = composer.O();
            R.T_2 empty = R.l_2.a;
            // The slot pattern used throughout works like this: when composer.O() yields the
            // sentinel R.l_2.a, a new value is built and given to i0; otherwise the earlier value
            // is used.
            if (rememberedValue == empty) {
                rememberedValue = new DefaultValueProvider(23);
                composer.i0(rememberedValue);
            }
            C3.a_2 initialValue = (C3.a_2) rememberedValue;
            composer.q(false);
            // savedState receives the one-element keys array holding lexiconMode, with
            // DefaultValueProvider(23) as its initial-value supplier.
            R.Z_2 savedState = (R.Z_2) W2.D0_2.R(keys, null, initialValue, composer, 3072, 6);
            // i4 moves authEnabled's bits (16/32) down to 2/4 for the first argument, and i3 << 6
            // & 896 moves lexiconMode's 2/4 up to 128/256 for the third. Example: lexiconMode code
            // 4 and authEnabled code 32 give i4 4 plus 256, so 260 is passed.
            int i4 = i3 >> 3 & 14;
            AppLockAuthenticator authenticator = AuthenticationKt.rememberAuthenticator(authEnabled, savedState, lexiconMode, composer, i4 | i3 << 6 & 896, 0);
            R3.e0_2 lifecycleFlow = ((androidx.lifecycle.v_2) composer.l(J1.l_2.a)).h().j;
            R.Z_2 lifecycleState = R.d_2.y(new R3.K_2(lifecycleFlow), composer, 0);
            C3.a_2 providedOnBack = (C3.a_2) composer.l(localOnBack);
            // The value provided through localOnBack wins; actionCallback is used only when that
            // value is null.
            R.Z_2 onBackState = R.d_2.W(providedOnBack == null ? fallbackOnBack : providedOnBack, composer);
            composer.Y(-2021732721);
            // modeChanged is 1 only when lexiconMode's slot holds code 4, and then overrideState
            // is recreated as a fresh null state even if one was stored.
            int modeChanged = (i3 & 14) == 4 ? 1 : 0;
            Object rememberedValue2 = composer.O();
            R.T_2 policy = R.T_2.i;
            if (modeChanged != 0 || rememberedValue2 == empty) {
                rememberedValue2 = R.d_2.R(null, policy);
                composer.i0(rememberedValue2);
            }
            R.Z_2 overrideState = (R.Z_2) rememberedValue2;
            composer.q(false);
            AuthRequirementEffect.apply(i4, 0, composer, authEnabled);
            composer.Y(-2021729541);
            Object rememberedValue3 = composer.O();
            if (rememberedValue3 == empty) {
                rememberedValue3 = R.d_2.R(Boolean.FALSE, policy);
                composer.i0(rememberedValue3);
            }
            R.Z_2 authenticating = (R.Z_2) rememberedValue3;
            composer.q(false);
            // authRequired comes from the lock state, the unlock time and the timer reading,
            // combined by AppUtilsKt.isRefreshDue.
            boolean authRequired = AppUtilsKt.isRefreshDue((Boolean) authenticator.lockState.getValue(), authenticator.getUnlockTime(), authenticator.unlockTimer.f());
            Boolean authRequiredKey = authRequired;
            androidx.lifecycle.o_2 state = (androidx.lifecycle.o_2) lifecycleState.getValue();
            composer.Y(-2021725766);
            // UnlockWhenResumed is rebuilt whenever authRequired, lifecycleState or savedState is
            // reported changed; it shares authenticating with the gate and the content check
            // below.
            boolean changed = composer.h(authRequired) | composer.g(lifecycleState) | composer.g(savedState);
            Object rememberedValue4 = composer.O();
            if (changed || rememberedValue4 == empty) {
                rememberedValue4 = new UnlockWhenResumed(authRequired, savedState, authenticating, lifecycleState, null);
                composer.i0(rememberedValue4);
            }
            C3.d_2 unlockEffect = (C3.d_2) rememberedValue4;
            composer.q(false);
            R.d_2.g(authRequiredKey, state, unlockEffect, composer);
            // resumed is true only for the RESUMED lifecycle state; every other state passes false
            // to authenticationGate.
            boolean resumed = (androidx.lifecycle.o_2) lifecycleState.getValue() == androidx.lifecycle.o_2.RESUMED;
            composer.Y(-2021715921);
            boolean changed2 = composer.g(overrideState) | composer.g(onBackState);
            Object rememberedValue5 = composer.O();
            if (changed2 || rememberedValue5 == empty) {
                // The success callback shares authenticating, overrideState and onBackState, while
                // the failure callback built with StateSetter sees only overrideState.
                rememberedValue5 = new StateUpdateHandler2(authenticating, overrideState, onBackState, 0);
                composer.i0(rememberedValue5);
            }
            Function1 onSuccess = (Function1) rememberedValue5;
            composer.q(false);
            composer.Y(-2021714083);
            boolean changed3 = composer.g(overrideState);
            Object rememberedValue6 = composer.O();
            if (changed3 || rememberedValue6 == empty) {
                rememberedValue6 = new StateSetter(overrideState, 13);
                composer.i0(rememberedValue6);
            }
            Function1 onFailure = (Function1) rememberedValue6;
            composer.q(false);
            AuthenticationKt.authenticationGate(authenticator, savedState, resumed, onSuccess, onFailure, composer, 0, 0);
            a0.g_2 stateHolder = W2.D_2.m0(composer);
            // Content is shown only when no authentication is required or in progress
            if (!authRequired && !(Boolean) authenticating.getValue()) {
                composer.Y(1751712288);
                composer.Y(-2021701456);
                boolean changed5 = composer.i(authenticator);
                Object rememberedValue7 = composer.O();
                if (changed5 || rememberedValue7 == empty) {
                    rememberedValue7 = new BackgroundTask(0, authenticator, AppLockAuthenticator.class, "refresh", "refresh()V", 0, 13);
                    composer.i0(rememberedValue7);
                }
                // Binds authenticator.refresh as a zero-argument action, rebuilt only when the
                // authenticator instance is reported changed.
                D3.j refresh = (D3.j) rememberedValue7;
                composer.q(false);
                R.m0_2 provides = defaultOnBack.a(refresh);
                R.m0_2 provides2 = localOnBack.a((C3.a_2) onBackState.getValue());
                composer.Y(-2021697947);
                boolean changedInstance = composer.g(savedState) | composer.i(authenticator) | composer.g(overrideState);
                Object rememberedValue8 = composer.O();
                if (changedInstance || rememberedValue8 == empty) {
                    rememberedValue8 = new RefreshActionLambda(savedState, authenticator, overrideState, 10);
                    composer.i0(rememberedValue8);
                }
                R.m0_2[] providedValues = new R.m0_2[3];
                providedValues[0] = provides;
                providedValues[1] = provides2;
                Function1 refreshAction = (Function1) rememberedValue8;
                composer.q(false);
                providedValues[2] = localRefreshAction.a(refreshAction);
                // The three values are supplied together with a SettingsScreenContent lambda built
                // from the state holder, lexiconMode and the content lambda.
                R.d_2.b(providedValues, Z.f_2.b(1058857088, new SettingsScreenContent(stateHolder, lexiconMode, composableLambda, 2), composer), composer, 56);
                composer.q(false);
            } else {
                composer.Y(1751550809);
                composer.Y(-2021707771);
                boolean changed4 = composer.g(onBackState);
                Object rememberedValue7 = composer.O();
                if (changed4 || rememberedValue7 == empty) {
                    rememberedValue7 = new StateCallback(onBackState, 9);
                    composer.i0(rememberedValue7);
                }
                C3.a_2 backHandler = (C3.a_2) rememberedValue7;
                composer.q(false);
                W2.A0_2.a(false, backHandler, composer, 0, 1);
                FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
                A0.H_2 measurePolicy = z.r_2.e(d0.b_2.h, false);
                int compositeKeyHash = composer.P;
                R.j0_2 localMap = composer.n();
                d0.q_2 modifier = d0.a_2.d(composer, fillMaxSize);
                C0.k_2.a.getClass();
                C0.i_2 nodeFactory = C0.j.b;
                composer.c0();
                if (composer.O) {
                    composer.m(nodeFactory);
                } else {
                    composer.l0();
                }
                R.d_2.a0(C0.j.f, composer, measurePolicy);
                R.d_2.a0(C0.j.e, composer, localMap);
                C0.h_2 setCompositeKeyHash = C0.j.g;
                // The key hash is written when composer.O is true or when the stored value differs
                // from composer.P.
                if (composer.O || !D3.l_2.a(composer.O(), compositeKeyHash)) {
                    HashHelper.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                }
                R.d_2.a0(C0.j.d, composer, modifier);
                // The locked placeholder shows a fixed prefix followed by lexiconMode.label.
                O.e3_2.b("验证后访问".concat(lexiconMode.label), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                composer.q(true);
                composer.q(false);
            }
        }
        R.n0_2 endRestartGroup = composer.w();
        if (endRestartGroup != null) {
            // As in QuickNoteScreen, the original flags i are stored, not i3.
            endRestartGroup.d = new SwitchedComposable(lexiconMode, authEnabled, actionCallback, composableLambda, i, 2);
        }
    }
}
