/*
 * Wraps one of seven composable calls behind a single two-argument k, chosen by kind. Each
 * constructor fills the untyped fields target, extra, payload and onAction plus enabled and flags,
 * and k casts them back to the types its branch needs. A kind paired with the wrong field types
 * therefore fails with ClassCastException only when k runs. Five constructors fix kind at 1, 2, 3,
 * 5 or 6. The general one takes kind from the caller, and its field types fit the branches for
 * kinds 0 and 4.
 */
package app.keyboard.ui2;

import app.ime.ui.SettingsComposables;
import app.quicknote2.QuickNote;
import app.quicknote2.VoiceNoteScreens;
import app.settings.AppSettings;
import app.state.ConnectionTestState;
import app.ui2.AppHelpersKt;
import app.ui2.AsrSettingsUi;
import app.ui2.LanveVelSetupViewModel;
import app.ui2.OptionItems;

import kotlin.jvm.functions.Function1;

public final class SwitchableComposable implements C3.d_2 {
    /**
     * Kinds 0 to 5 have their own branch; 6 and any other value reach the default branch, which
     * expects the kind-6 layout.
     */
    public final int kind;
    /**
     * Holds a C3.a_2 for every kind except 6, where it holds a Function1, so its type is the
     * common kotlin.Function.
     */
    public final kotlin.Function onAction;
    /**
     * Its role depends on kind: a C3.a_2 for kinds 0 and 1, a Function1 for kinds 2 and 5, a
     * C3.f_2 for kind 3, a d0.q_2 for kind 4 and a C3.d_2 for kind 6.
     */
    public final Object payload;
    public final Object target;
    public final boolean enabled;
    public final Object extra;
    public final int flags;

    /**
     * Kind 1: target holds a third C3.a_2, and k passes onAction, payload and target in that
     * order, then enabled and the view model.
     */
    public SwitchableComposable(
        C3.a_2 onAction,
        C3.a_2 payload,
        C3.a_2 target,
        boolean enabled,
        LanveVelSetupViewModel extra,
        int flags
    ) {
        this.kind = 1;
        this.onAction = onAction;
        this.payload = payload;
        this.target = target;
        this.enabled = enabled;
        this.extra = extra;
        this.flags = flags;
    }

    /**
     * Kind 3: the C3.a_2 goes into onAction and the C3.f_2 into payload; k passes the C3.a_2
     * before enabled and the C3.f_2 after it.
     */
    public SwitchableComposable(
        QuickNote quickNote,
        String text,
        C3.a_2 actions,
        boolean enabled,
        C3.f_2 callback,
        int flags
    ) {
        this.kind = 3;
        this.target = quickNote;
        this.extra = text;
        this.onAction = actions;
        this.enabled = enabled;
        this.payload = callback;
        this.flags = flags;
    }

    /**
     * Kind 2: function1 lands in extra and function12 in payload, and k passes extra before
     * payload, keeping the caller's order.
     */
    public SwitchableComposable(
        QuickNote quickNote,
        boolean enabled,
        Function1 function1,
        Function1 function12,
        C3.a_2 actionCallback,
        int flags
    ) {
        this.kind = 2;
        this.target = quickNote;
        this.enabled = enabled;
        this.extra = function1;
        this.payload = function12;
        this.onAction = actionCallback;
        this.flags = flags;
    }

    /**
     * General form, where the caller's kind must match what target and payload hold. For example,
     * kind 4 needs a Draft target and a d0.q_2 payload, and kind 0 a q0.f_2 target and a C3.a_2
     * payload.
     */
    public SwitchableComposable(
        Object target,
        String extra,
        boolean enabled,
        C3.a_2 onAction,
        Object payload,
        int flags,
        int kind
    ) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.enabled = enabled;
        this.onAction = onAction;
        this.payload = payload;
        this.flags = flags;
    }

    /**
     * Kind 6, served by the default branch of k.
     */
    public SwitchableComposable(
        String titleLabel,
        ConnectionTestState state,
        Function1 function1,
        C3.d_2 actions,
        boolean enabled,
        int flags
    ) {
        this.kind = 6;
        this.extra = titleLabel;
        this.target = state;
        this.onAction = function1;
        this.payload = actions;
        this.enabled = enabled;
        this.flags = flags;
    }

    /**
     * Kind 5: the view model goes into extra and function1 into payload.
     */
    public SwitchableComposable(
        AppSettings appSettings,
        boolean enabled,
        C3.a_2 actionCallback,
        LanveVelSetupViewModel lanveVelSetupViewModel,
        Function1 function1,
        int flags
    ) {
        this.kind = 5;
        this.target = appSettings;
        this.enabled = enabled;
        this.onAction = actionCallback;
        this.extra = lanveVelSetupViewModel;
        this.payload = function1;
        this.flags = flags;
    }

    @Override
    public final Object k(Object localKey, Object actions) {
        switch (this.kind) {
            case 0: {
                R.p_2 composer = (R.p_2) localKey;
                ((Integer) actions).intValue();
                // The second argument of k is cast to Integer and its value dropped, so it must be
                // a non-null Integer. Every branch ORs flags with 1 before e0, so flags 4 becomes
                // 5 and 5 stays 5.
                int changedInstance = R.d_2.e0(this.flags | 1);
                SettingsComposables.modeTab((q0.f_2) this.target, (String) this.extra, this.enabled, (C3.a_2) this.onAction, (C3.a_2) this.payload, composer, changedInstance);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                R.p_2 composer = (R.p_2) localKey;
                ((Integer) actions).intValue();
                int changedInstance = R.d_2.e0(this.flags | 1);
                boolean enabled = this.enabled;
                LanveVelSetupViewModel viewModel = (LanveVelSetupViewModel) this.extra;
                SettingsComposables.settingsScreen((C3.a_2) this.onAction, (C3.a_2) this.payload, (C3.a_2) this.target, enabled, viewModel, composer, changedInstance);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                R.p_2 composer = (R.p_2) localKey;
                ((Integer) actions).intValue();
                int changedInstance = R.d_2.e0(this.flags | 1);
                VoiceNoteScreens.NotePickerSheet((QuickNote) this.target, this.enabled, (Function1) this.extra, (Function1) this.payload, (C3.a_2) this.onAction, composer, changedInstance);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                R.p_2 composer = (R.p_2) localKey;
                ((Integer) actions).intValue();
                int changedInstance = R.d_2.e0(this.flags | 1);
                boolean enabled = this.enabled;
                C3.f_2 callback = (C3.f_2) this.payload;
                app.rewrite.RewriteDialog.ReplaceTextDialog((QuickNote) this.target, (String) this.extra, (C3.a_2) this.onAction, enabled, callback, composer, changedInstance);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                R.p_2 composer = (R.p_2) localKey;
                ((Integer) actions).intValue();
                int changedInstance = R.d_2.e0(this.flags | 1);
                Draft draft = (Draft) this.target;
                String text = (String) this.extra;
                C3.a_2 onClick = (C3.a_2) this.onAction;
                d0.q_2 modifier = (d0.q_2) this.payload;
                OptionItems.OptionItem(draft, text, this.enabled, onClick, modifier, composer, changedInstance);
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                R.p_2 composer = (R.p_2) localKey;
                ((Integer) actions).intValue();
                int changedInstance = R.d_2.e0(this.flags | 1);
                AppHelpersKt.AdvancedSettings((AppSettings) this.target, this.enabled, (C3.a_2) this.onAction, (LanveVelSetupViewModel) this.extra, (Function1) this.payload, composer, changedInstance);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                R.p_2 composer = (R.p_2) localKey;
                ((Integer) actions).intValue();
                int changedInstance = R.d_2.e0(this.flags | 1);
                C3.d_2 actions4 = (C3.d_2) this.payload;
                boolean enabled = this.enabled;
                AsrSettingsUi.apiKeyField((String) this.extra, (ConnectionTestState) this.target, (Function1) this.onAction, actions4, enabled, composer, changedInstance);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
