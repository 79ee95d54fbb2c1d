/*
 * Callback bound to a SelectionSession, where the id given at construction picks which of nine
 * cases invoke runs. Each case casts its argument to the type that case expects, so the wrong
 * argument type for an id throws ClassCastException. Cases 0 and 7 return a value the caller uses,
 * and every other case returns Unit.
 */
package app.asr.flow;

import android.view.KeyEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectionCallback extends Lambda implements Function1 {
    public final int id;
    public final SelectionSession session;

    public SelectionCallback(SelectionSession selectionSession, int i) {
        super(1);
        this.id = i;
        this.session = selectionSession;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                R.G_2 disposableScope = (R.G_2) obj;
                return new C.t_2(5, this.session);
            case 1:
                long longValue = ((Number) obj).longValue();
                SelectionSession selectionSession = this.session;
                // Ids outside the current selection are ignored, and for a selected id the refresh
                // runs before publish.
                if (selectionSession.controller.current().contains(longValue)) {
                    selectionSession.refreshSelection();
                    selectionSession.publish();
                }
                return Unit.INSTANCE;
            case 2:
                long longValue2 = ((Number) obj).longValue();
                SelectionSession selectionSession2 = this.session;
                // Removing a selected id resets the session and clears its handles, while other
                // ids leave the session untouched.
                if (selectionSession2.controller.current().contains(longValue2)) {
                    selectionSession2.reset();
                    selectionSession2.setHandles(null);
                }
                return Unit.INSTANCE;
            case 3:
                long longValue3 = ((Number) obj).longValue();
                SelectionSession selectionSession3 = this.session;
                // The start and end handles are checked separately, so an id matching both clears
                // both. Publishing then happens only if the id is still in the current selection.
                HandlePair currentHandles = selectionSession3.currentHandles();
                if (currentHandles != null) {
                    HandleId handleId = currentHandles.start;
                    if (handleId != null && longValue3 == handleId.id) {
                        selectionSession3.startHandle.setValue(null);
                    }
                }
                HandlePair currentHandles2 = selectionSession3.currentHandles();
                if (currentHandles2 != null) {
                    HandleId handleId2 = currentHandles2.end;
                    if (handleId2 != null && longValue3 == handleId2.id) {
                        selectionSession3.endHandle.setValue(null);
                    }
                }
                if (selectionSession3.controller.current().contains(longValue3)) {
                    selectionSession3.publish();
                }
                return Unit.INSTANCE;
            case 4:
                A0.p_2 layoutCoordinates = (A0.p_2) obj;
                SelectionSession selectionSession4 = this.session;
                // Coordinates are stored on every call, null included, even when no drag is
                // active.
                selectionSession4.coordinates = layoutCoordinates;
                if (selectionSession4.isDragging() && selectionSession4.currentHandles() != null) {
                    // Null coordinates give a null anchor, and otherwise the anchor wraps the
                    // value returned by layoutCoordinates.o(0L).
                    j0.c_2 offsetUtils = layoutCoordinates != null ? new j0.c_2(layoutCoordinates.o(0L)) : null;
                    // Refresh and publish run only when the anchor changes, so repeated layout
                    // passes with an equal value cause no work.
                    if (!Intrinsics.areEqual(selectionSession4.anchor, offsetUtils)) {
                        selectionSession4.anchor = offsetUtils;
                        selectionSession4.refreshSelection();
                        selectionSession4.publish();
                    }
                }
                return Unit.INSTANCE;
            case 5:
                i0.q_2 flag = (i0.q_2) obj;
                boolean isSet = flag.a();
                SelectionSession selectionSession5 = this.session;
                // A false flag during a drag resets the session first. handleVisible then mirrors
                // the flag whether or not a drag was active.
                if (!isSet && selectionSession5.isDragging()) {
                    selectionSession5.reset();
                }
                Boolean valueOf = Boolean.valueOf(flag.a());
                selectionSession5.handleVisible.setValue(valueOf);
                return Unit.INSTANCE;
            case 6:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                this.session.setVisible(booleanValue);
                return Unit.INSTANCE;
            case 7:
                KeyEvent keyEvent = ((u0.b_2) obj).a;
                // Any value from G.W_2.a.n other than 17 returns FALSE without touching the
                // session, and only 17 hides it and returns TRUE.
                if (G.W_2.a.n(keyEvent) != 17) {
                    return Boolean.FALSE;
                }
                this.session.hide();
                return Boolean.TRUE;
            default:
                // Ids above 7 land here and replace the session's handles with the given pair,
                // which may be null.
                HandlePair handlePair = (HandlePair) obj;
                this.session.setHandles(handlePair);
                return Unit.INSTANCE;
        }
    }
}
