/*
 * A two-argument Compose restart lambda that stores the arguments of one composable call and
 * reissues that call with the composer it is given. The constructor used fixes kind. In invoke,
 * kind picks the target composable and decides how the shared fields are cast back. The field
 * names suit the first constructor, while the second constructor stores unrelated values in them.
 * invoke's second argument is unboxed to int but otherwise ignored.
 */
package app.ui;

import functions.Action2;
import functions.ActionCallback;

import runtime.ComposeHelpers;
import androidx.compose.runtime.Composer;

import internal.LambdaBase;

import app.events.EventChannel;

import app.state2.ComposableLambda;

import app.ui2.ComposeUtils;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import state.ViewStateHolder;

/**
 * Recomposition lambda; {@code kind} selects which composable is invoked again.
 */
public final class ComposeLambda extends LambdaBase implements Action2 {

    /**
     * kind 0 calls Marker.render (IconButton) again and any other kind the context menu area
     * (StoreUpdate.ActiveContentHost), passing the captured
     * arguments and changed with its lowest bit set.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Bit 0 of the changed mask tells the callee to recompose rather than skip, which
                // is why it is forced on for a restart.
                Marker.render(
                        this.block,
                        this.modifier,
                        this.skippable,
                        (StoreUpdate) this.receiver,
                        (EventChannel) this.target,
                        this.handler,
                        composer,
                        ComposeHelpers.updateChangedFlags(this.changed | 1),
                        this.defaultChanged);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // These casts must mirror the second constructor: receiver holds the
                // ViewStateHolder, block the theme listener, target the persist callback and
                // handler the content lambda.
                app.ui2.StoreUpdate.ActiveContentHost(
                        (v.m_2) this.receiver,
                        (C3.a_2) this.block,
                        (Function1) this.target,
                        (d0.q_2) this.modifier,
                        this.skippable,
                        (Z.a_2) this.handler,
                        (R.p_2) composer,
                        ComposeHelpers.updateChangedFlags(this.changed | 1),
                        this.defaultChanged);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Set to 0 by the first constructor and 1 by the second. invoke treats any non-zero value like
     * 1.
     */
    public final int kind;
    public final ActionCallback block;
    public final Modifier modifier;
    public final boolean skippable;
    public final Object receiver;
    public final Object target;
    public final Action2 handler;
    /**
     * changed and defaultChanged are the change and default bitmasks captured from the original
     * call and passed straight back on restart.
     */
    public final int changed;
    public final int defaultChanged;

    /**
     * Captures a Marker.render call, with each argument going to the field of the matching name.
     */
    public ComposeLambda(
            ActionCallback block,
            Modifier modifier,
            boolean skippable,
            StoreUpdate presenter,
            EventChannel sectionBinder,
            Action2 parentComposable,
            int changed0,
            int default0) {
        super(2);
        this.kind = 0;
        this.block = block;
        this.modifier = modifier;
        this.skippable = skippable;
        this.receiver = presenter;
        this.target = sectionBinder;
        this.handler = parentComposable;
        this.changed = changed0;
        this.defaultChanged = default0;
    }

    /**
     * Captures a StoreUpdate.ActiveContentHost call by reusing the same fields under different
     * meanings. Changing this mapping requires the same change to the casts in invoke's default
     * branch.
     */
    public ComposeLambda(
            ViewStateHolder prefs,
            ActionCallback themeListener,
            Function1 onPersist,
            Modifier modifier,
            boolean providersVersion,
            ComposableLambda content,
            int changed0,
            int default0) {
        super(2);
        this.kind = 1;
        this.receiver = prefs;
        this.block = themeListener;
        // onPersist is cast to LambdaBase before it is stored, so a Function1 of any other class
        // fails here with ClassCastException.
        this.target = (LambdaBase) onPersist;
        this.modifier = modifier;
        this.skippable = providersVersion;
        this.handler = content;
        this.changed = changed0;
        this.defaultChanged = default0;
    }
}
