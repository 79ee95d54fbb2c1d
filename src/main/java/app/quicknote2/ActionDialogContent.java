/*
 * Composable content lambdas for dialog slots, selected by kind. Most kinds emit a text button
 * whose click callback wraps the shared state, while kinds 3 and 4 emit message text built from
 * the state's value. Each branch receives the composer and a changed bitmask, takes a short path
 * when nothing needs emitting, and otherwise emits its content. Click callbacks are kept in
 * composition memory, so recompositions reuse the same instance.
 */
package app.quicknote2;

import history.HistoryComposables;
import app.keyboard.ui2.StateCallback;
import app.ui2.ResetStateAction;
import app.ui2.SettingsComposables;

import java.util.List;

/**
 * One class serves every slot; kind picks the branch, and the type of state's value depends on it
 * (a String for kind 3, a List for kind 4).
 */
public final class ActionDialogContent implements C3.d_2 {
    public final R.Z_2 state;
    public final int kind;

    public ActionDialogContent(R.Z_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }
    @Override
    public final Object k(Object object, Object object1) {

        switch (this.kind) {
            case 0: {
                R.p_2 $composer = (R.p_2) object;
                int n = ((Number) object1).intValue();
                // When the low two bits of the mask equal 2 and E() is true, the branch calls S()
                // and emits nothing new; any other mask value emits the button.
                if ((n & 3) == 2 && $composer.E()) {
                    $composer.S();
                } else {
                    $composer.Y(1852375876);
                    Object object2 = $composer.O();
                    // Comparing against the R.l_2.a sentinel means the callback is created on
                    // first composition only and stored with i0 for later passes.
                    if (object2 == R.l_2.a) {
                        object2 = new StateCallback(state, 25);
                        $composer.i0(object2);
                    }
                    C3.a_2 actionCallback = (C3.a_2) object2;
                    $composer.q(false);
                    O.O0_2.i(actionCallback, null, false, null, null, null, null, null, null, ButtonComposables.slotCancelNote, $composer, 6 | 805306368 | 0, 510);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                R.p_2 $composer = (R.p_2) object;
                int n = ((Number) object1).intValue();
                if ((n & 3) == 2 && $composer.E()) {
                    $composer.S();
                } else {
                    $composer.Y(-513923833);
                    Object object2;
                    // Unlike kinds 0 and 5–7, the callback is rebuilt whenever g(state) returns
                    // true, so it always wraps the current state object.
                    boolean bl = $composer.g(state);
                    Object object3 = $composer.O();
                    if (bl || object3 == R.l_2.a) {
                        object2 = new StateCallback(state, 26);
                        $composer.i0(object2);
                        object3 = object2;
                    }
                    C3.a_2 actionCallback = (C3.a_2) object3;
                    $composer.q(false);
                    O.O0_2.i(actionCallback, null, false, null, null, null, null, null, null, ButtonComposables.slotCancelConfirm, $composer, 805306368, 510);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                R.p_2 $composer = (R.p_2) object;
                int n = ((Number) object1).intValue();
                if ((n & 3) == 2 && $composer.E()) {
                    $composer.S();
                } else {
                    $composer.Y(-514071204);
                    Object object2;
                    boolean bl = $composer.g(state);
                    Object object3 = $composer.O();
                    if (bl || object3 == R.l_2.a) {
                        object2 = new StateCallback(state, 27);
                        $composer.i0(object2);
                        object3 = object2;
                    }
                    C3.a_2 actionCallback = (C3.a_2) object3;
                    $composer.q(false);
                    O.O0_2.i(actionCallback, null, false, null, null, null, null, null, null, ButtonComposables.slotClose, $composer, 805306368, 510);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                R.p_2 $composer = (R.p_2) object;
                int n = ((Number) object1).intValue();
                if ((n & 3) == 2 && $composer.E()) {
                    $composer.S();
                } else {
                    // The state value is cast to String; for example, "abc" gives "把「abc」改成"
                    // ("change 'abc' to").
                    O.e3_2.b("把「" + (String) state.getValue() + "」改成", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                R.p_2 $composer = (R.p_2) object;
                int n = ((Number) object1).intValue();
                if ((n & 3) == 2 && $composer.E()) {
                    $composer.S();
                } else {
                    // Counts the List in state; with 12 entries the text warns that all 12 words
                    // will be deleted and that this cannot be undone. A non-List value fails the
                    // cast.
                    O.e3_2.b("将删除全部 " + ((List) state.getValue()).size() + " 条词语。此操作不可撤销。", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                R.p_2 $composer = (R.p_2) object;
                int n = ((Number) object1).intValue();
                if ((n & 3) == 2 && $composer.E()) {
                    $composer.S();
                } else {
                    $composer.Y(475501864);
                    Object object2 = $composer.O();
                    if (object2 == R.l_2.a) {
                        object2 = new ResetStateAction(state, 13);
                        $composer.i0(object2);
                    }
                    C3.a_2 actionCallback = (C3.a_2) object2;
                    $composer.q(false);
                    O.O0_2.i(actionCallback, null, false, null, null, null, null, null, null, SettingsComposables.lambda9, $composer, 6 | 805306368 | 0, 510);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                R.p_2 $composer = (R.p_2) object;
                int n = ((Number) object1).intValue();
                if ((n & 3) == 2 && $composer.E()) {
                    $composer.S();
                } else {
                    $composer.Y(-312916596);
                    Object object2 = $composer.O();
                    if (object2 == R.l_2.a) {
                        object2 = new ResetStateAction(state, 15);
                        $composer.i0(object2);
                    }
                    C3.a_2 actionCallback = (C3.a_2) object2;
                    $composer.q(false);
                    O.O0_2.i(actionCallback, null, false, null, null, null, null, null, null, SettingsComposables.lambda6, $composer, 6 | 805306368 | 0, 510);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                R.p_2 $composer = (R.p_2) object;
                int n = ((Number) object1).intValue();
                if ((n & 3) == 2 && $composer.E()) {
                    $composer.S();
                } else {
                    $composer.Y(-1086148863);
                    Object object2 = $composer.O();
                    if (object2 == R.l_2.a) {
                        object2 = new ResetStateAction(state, 16);
                        $composer.i0(object2);
                    }
                    C3.a_2 actionCallback = (C3.a_2) object2;
                    $composer.q(false);
                    // Kind 7 passes an extra layout argument and composable content built over
                    // SettingsContentSlots, so its flag and default masks differ from the other
                    // buttons.
                    O.O0_2.i(actionCallback, null, false, null, null, null, null, androidx.compose.foundation.layout.a_2.a(2, 8), null, Z.f_2.b(-2012195138, new SettingsContentSlots(state, 4), $composer), $composer, 6 | 817889286, 382);
                }
                return kotlin.Unit.INSTANCE;
            }
            // Every kind outside 0–7 takes this branch, which shows the history cancel label.
            default: {
                R.p_2 $composer = (R.p_2) object;
                int n = ((Number) object1).intValue();
                if ((n & 3) == 2 && $composer.E()) {
                    $composer.S();
                } else {
                    $composer.Y(-896798645);
                    Object object2 = $composer.O();
                    if (object2 == R.l_2.a) {
                        object2 = new ResetStateAction(this.state, 20);
                        $composer.i0(object2);
                    }
                    C3.a_2 actionCallback = (C3.a_2) object2;
                    $composer.q(false);
                    O.O0_2.i(actionCallback, null, false, null, null, null, null, null, null, HistoryComposables.cancelButtonLabel, $composer, 6 | 805306368 | 0, 510);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
