/*
 * Routes k to one of five composable calls by kind, passing value and onAction cast to what that
 * call takes, together with enabled and flags ORed with 1 through R.d_2.e0. The general
 * constructor serves kinds 0 to 3, and the other fixes kind 4.
 */
package app.keyboard.ui2;

import java.util.List;

import kotlin.jvm.functions.Function1;

import app.rewrite.OutputMode;
import app.state.ConnectionTestState;
import app.ui2.AppHelpersKt;
import app.ui2.AsrSettingsUi;
import app.ui2.UiHelpers;

public final class SwitchableComposableSimple implements C3.d_2 {
    /**
     * Cast to C3.a_2 for kinds 0 and 1 and to Function1 for kinds 2, 3 and 4, so the caller must
     * pair the kind with the matching function type.
     */
    public final kotlin.Function onAction;
    public final int flags;
    public final int kind;
    public final boolean enabled;
    public final Object value;

    /**
     * Used for kinds 0 to 3, where value must be an OutputMode, QuickPanelLayoutSpec, List or
     * ConnectionTestState respectively.
     */
    public SwitchableComposableSimple(
        Object value,
        boolean enabled,
        kotlin.Function onAction,
        int flags,
        int kind
    ) {
        this.kind = kind;
        this.value = value;
        this.enabled = enabled;
        this.onAction = onAction;
        this.flags = flags;
    }

    public SwitchableComposableSimple(
        boolean z,
        String text,
        Function1 function1,
        int i
    ) {
        this.kind = 4;
        this.enabled = z;
        this.value = text;
        this.onAction = function1;
        this.flags = i;
    }

    @Override
    public final Object k(Object localKey, Object actions) {
        int kind = this.kind;
        // Both casts run before the switch, so a composer that is not an R.p_2, or a null or
        // non-Integer second argument, fails for every kind.
        R.p_2 composer = (R.p_2) localKey;
        ((Integer) actions).intValue();
        switch (kind) {
            case 0: {
                int changedInstance5 = R.d_2.e0(this.flags | 1);
                VoiceOverlayKt.outputModeChip((OutputMode) this.value, this.enabled, (C3.a_2) this.onAction, composer, changedInstance5);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                int changedInstance6 = R.d_2.e0(this.flags | 1);
                VoiceInputComposables.MicBanner((QuickPanelLayoutSpec) this.value, this.enabled, (C3.a_2) this.onAction, composer, changedInstance6);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                int changedInstance7 = R.d_2.e0(this.flags | 1);
                app.ui2.VoiceBridgeKt.TermsEditor((List) this.value, this.enabled, (Function1) this.onAction, composer, changedInstance7);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                int changedInstance1 = R.d_2.e0(this.flags | 1);
                AsrSettingsUi.showTestResult((ConnectionTestState) this.value, this.enabled, (Function1) this.onAction, composer, changedInstance1);
                return kotlin.Unit.INSTANCE;
            }
            // Reached by kind 4 and by any value outside 0 to 3, which must then hold a String
            // value and a Function1.
            default: {
                int changedInstance8 = R.d_2.e0(this.flags | 1);
                // Here enabled comes before the text, the reverse of the value-first order used by
                // the other branches.
                app.ui2.VoiceBridgeKt.SettingsToggle(this.enabled, (String) this.value, (Function1) this.onAction, composer, changedInstance8);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
