/*
 * Supplies three navigation route bodies, chosen by caseIndex, and each one renders a single
 * settings screen with the stored callback. h casts its four arguments to a scope, a back-stack
 * entry, a composer and a Number, passes the scope and the entry to D3.l_2.f under their parameter
 * names, and then calls the screen.
 */
package app.navigation;

import app.ui2.AsrSettingsUi;
import app.ui2.SharedHelpersKt;

import R.p_2;


public final class SettingsDialogNavContent implements C3.e_2 {
    public final int caseIndex;
    /**
     * Handed unchanged to whichever screen the branch draws; the back-stack entry itself is never
     * passed on.
     */
    public final C3.a_2 callback;

    public SettingsDialogNavContent(C3.a_2 actionCallback, int i) {
        this.caseIndex = i;
        this.callback = actionCallback;
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3, Object obj4) {
        // Index 0 draws SettingsScreen, 1 draws VoiceModelSection, and any other value draws
        // VerifyScreen; a non-Number fourth argument throws on the cast.
        switch (this.caseIndex) {
            case 0:
                s.g_2 scope = (s.g_2) obj;
                O1.l_2 navBackStackEntry = (O1.l_2) obj2;
                p_2 composer = (p_2) obj3;
                ((Number) obj4).intValue();
                D3.l_2.f(scope, "$this$composable");
                D3.l_2.f(navBackStackEntry, "it");
                app.ui2.SharedHelpersKt.SettingsScreen(this.callback, null, null, composer, 0);
                break;
            case 1:
                s.g_2 scope2 = (s.g_2) obj;
                O1.l_2 navBackStackEntry2 = (O1.l_2) obj2;
                p_2 composer2 = (p_2) obj3;
                ((Number) obj4).intValue();
                D3.l_2.f(scope2, "$this$composable");
                D3.l_2.f(navBackStackEntry2, "it");
                app.ui2.SharedHelpersKt.VoiceModelSection(this.callback, null, composer2, 0);
                break;
            default:
                s.g_2 scope3 = (s.g_2) obj;
                O1.l_2 navBackStackEntry3 = (O1.l_2) obj2;
                p_2 composer3 = (p_2) obj3;
                ((Number) obj4).intValue();
                D3.l_2.f(scope3, "$this$composable");
                D3.l_2.f(navBackStackEntry3, "it");
                AsrSettingsUi.VerifyScreen(this.callback, composer3, 0);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
