/*
 * Captures arguments for one of two render calls and replays them when k is called with a
 * composer. The String constructor leads to VoiceNoteScreens.ChecklistItem, and the Function1
 * constructor leads to AsrSettingsUi.buildMenuList.
 */
package app.quicknote2;

import app.ui2.AsrSettingsUi;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RenderLambda implements C3.d_2 {
    /**
     * 0 takes the checklist branch; every other value, 1 here, takes the default menu branch.
     */
    public final int kind;
    public final int changed;
    /**
     * Holds a String for kind 0 and a Function1 for kind 1; k casts it back accordingly.
     */
    public final Object value;
    public final boolean flagOne;
    public final boolean flagTwo;

    public RenderLambda(String str, boolean z, boolean z2, int i) {
        this.kind = 0;
        this.value = str;
        this.flagOne = z;
        this.flagTwo = z2;
        this.changed = i;
    }

    public RenderLambda(boolean z, boolean z2, Function1 function1, int i) {
        this.kind = 1;
        this.flagOne = z;
        this.flagTwo = z2;
        this.value = function1;
        this.changed = i;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        int i = this.kind;
        switch (i) {
            case 0:
                // The second argument must be an Integer, but its value is not used; the stored
                // changed value, with its lowest bit set, goes through R.d_2.e0 instead.
                R.p_2 composer = (R.p_2) obj;
                ((Integer) obj2).intValue();
                VoiceNoteScreens.ChecklistItem((String) this.value, this.flagOne, this.flagTwo, composer, R.d_2.e0(this.changed | 1));
            return Unit.INSTANCE;

            default:
                R.p_2 composer2 = (R.p_2) obj;
                ((Integer) obj2).intValue();
                AsrSettingsUi.buildMenuList(this.flagOne, this.flagTwo, (Function1) this.value, composer2, R.d_2.e0(this.changed | 1));
                return Unit.INSTANCE;
        } // switch
    } // k
}
