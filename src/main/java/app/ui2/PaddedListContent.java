/*
 * Each call reads the current items list and chooses between the empty placeholder and the term
 * list, forwarding the padding to whichever it draws. The edit handler carries the edit, input and
 * dialog states, and the remove handler carries the remove state. Each handler is recreated only
 * when composer.g(onEvent) reports true or the stored value is R.l_2.a, and it is then saved with
 * composer.i0.
 */
package app.ui2;

import java.util.List;

import app.asr.MultiLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Padded screen body. With no items it shows StoreUpdate.EmptyTermsPlaceholder, and otherwise a StoreUpdate.TermList with
 * edit and remove handlers.
 */
public final class PaddedListContent implements Function3 {
    public final Function1 onEvent;
    public final R.Z_2 items;
    public final R.Z_2 editState;
    public final R.Z_2 inputState;
    public final R.Z_2 dialogState;
    public final R.Z_2 removeState;

    public PaddedListContent(Function1 function1, R.Z_2 items, R.Z_2 editState, R.Z_2 inputState, R.Z_2 dialogState, R.Z_2 removeState) {
        this.onEvent = function1;
        this.items = items;
        this.editState = editState;
        this.inputState = inputState;
        this.dialogState = dialogState;
        this.removeState = removeState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i;
        z.b0_2 paddingValues = (z.b0_2) obj;
        R.p_2 composer = (R.p_2) obj2;
        int intValue = ((Number) obj3).intValue();
        D3.l_2.f(paddingValues, "padding");
        // If the bits under mask 6 are clear, this records the padding result: 4 when
        // composer.g(padding) is true and 2 otherwise, so 0 becomes 4.
        if ((intValue & 6) == 0) {
            if (composer.g(paddingValues)) {
                i = 4;
            } else {
                i = 2;
            }
            intValue |= i;
        }
        // When intValue & 19 equals 18 and composer.E() is true, nothing is drawn and only
        // composer.S() runs; 18 can skip, while 4 (4 & 19 = 4) always draws.
        if ((intValue & 19) != 18 || !composer.E()) {
            R.Q0_2 itemsState = this.items;
            if (((List) itemsState.getValue()).isEmpty()) {
                composer.Y(-1112269636);
                // intValue & 14 keeps only the padding bits for the placeholder's single argument.
                StoreUpdate.EmptyTermsPlaceholder(paddingValues, composer, intValue & 14);
                composer.q(false);
            } else {
                composer.Y(-1112200134);
                List list = (List) itemsState.getValue();
                composer.Y(-312968617);
                Function1 function1 = this.onEvent;
                boolean changed = composer.g(function1);
                Object rememberedValue = composer.O();
                R.T_2 empty = R.l_2.a;
                if (changed || rememberedValue == empty) {
                    rememberedValue = new MultiLambda(function1, this.editState, this.inputState, this.dialogState, 6);
                    composer.i0(rememberedValue);
                }
                Function1 function12 = (Function1) rememberedValue;
                boolean changed2 = c1.a_2.x(-312961511, composer, function1, false);
                Object rememberedValue2 = composer.O();
                if (changed2 || rememberedValue2 == empty) {
                    rememberedValue2 = new ValueChangeHandler(function1, this.removeState, 2);
                    composer.i0(rememberedValue2);
                }
                Function1 function13 = (Function1) rememberedValue2;
                composer.q(false);
                // Shifting left by 3 and masking with 112 moves the padding bits into the second
                // argument's slot, so 4 becomes 32 and 2 becomes 16.
                StoreUpdate.TermList(list, paddingValues, function12, function13, composer, (intValue << 3) & 112);
                composer.q(false);
            }
        } else {
            composer.S();
        }
        return kotlin.Unit.INSTANCE;
    }
}
