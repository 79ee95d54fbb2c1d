/*
 * Captures the arguments of one of two composable calls so the call can be replayed later through
 * k, which receives only the composer and a change value. The first constructor sets kind 0 and
 * later draws a settings choice item; the second sets kind 1 and later runs an authentication
 * gate. Fields are shared by both kinds, so their types depend on kind, and k casts them back
 * before forwarding them.
 */
package app.onboarding;

import app.ime.ui.SettingsComposables;

import app.quicknote2.AppLockAuthenticator;
import app.quicknote2.AuthenticationKt;

import R.Z_2;

import kotlin.jvm.functions.Function1;


public final class ComposableLambdaWrapper implements C3.d_2 {
    public final int kind;
    public final int id;
    public final Object first;
    public final Object second;
    public final boolean enabled;
    public final Object third;
    public final kotlin.Function fourth;
    public final int extraFlags;

    /**
     * Kind 0: each field keeps its own meaning, and extraFlags is the change mask that the choice
     * item receives.
     */
    public ComposableLambdaWrapper(int id, String first, String second, boolean enabled, String third, C3.a_2 fourth, int extraFlags) {
        this.kind = 0;
        this.id = id;
        this.first = first;
        this.second = second;
        this.enabled = enabled;
        this.third = third;
        this.fourth = fourth;
        this.extraFlags = extraFlags;
    }

    /**
     * Kind 1: id and extraFlags carry the gate's two flag words rather than an item id.
     */
    public ComposableLambdaWrapper(AppLockAuthenticator first, Z_2 second, boolean enabled, Function1 third, Function1 fourth, int id, int extraFlags) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.enabled = enabled;
        this.third = third;
        this.fourth = fourth;
        this.id = id;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object k(Object composerArg, Object changedArg) {
        int kind = this.kind;
        R.p_2 composer = (R.p_2) composerArg;
        ((Integer) changedArg).getClass();
        switch (kind) {
            case 0:
                {
                    int flags = R.d_2.e0(extraFlags | 1);
                    String first = (String) this.first;
                    String second = (String) this.second;
                    String third = (String) this.third;
                    C3.a_2 fourth = (C3.a_2) this.fourth;
                    SettingsComposables.choiceItem(this.id, first, second, this.enabled, third, fourth, composer, flags);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    int flags = R.d_2.e0(id | 1);
                    Z_2 second = (Z_2) this.second;
                    Function1 fourth = (Function1) this.fourth;
                    int extraFlags = this.extraFlags;
                    AuthenticationKt.authenticationGate((AppLockAuthenticator) this.first, second, this.enabled, (Function1) this.third, fourth, composer, flags, extraFlags);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
