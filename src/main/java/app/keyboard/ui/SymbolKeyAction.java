/*
 * Zero-argument action that passes one fixed value to callback when b() runs and returns Unit;
 * caseIndex chooses the value. The values mix key strings, Alignment and ProperNounSource
 * constants, Booleans and null. So the Function1 supplied must accept the type its index sends.
 * Several indices send the same value, and the groups are listed at their cases below.
 */
package app.keyboard.ui;

import app.voice.Alignment;
import app.ui2.ProperNounSource;
import kotlin.jvm.functions.Function1;

public final class SymbolKeyAction implements C3.a_2 {
    public final int caseIndex;
    public final Function1 callback;

    public SymbolKeyAction(int caseIndex, Function1 callback) {
        this.caseIndex = caseIndex;
        this.callback = callback;
    }

    @Override // C3.a_2
    public final Object b() {
        switch (this.caseIndex) {
            // Digit strings: "1" for cases 0 and 1, and "0" for cases 2, 10 and 17.
            case 0:
                this.callback.invoke("1");
                return kotlin.Unit.INSTANCE;
            case 1:
                this.callback.invoke("1");
                return kotlin.Unit.INSTANCE;
            case 2:
                this.callback.invoke("0");
                return kotlin.Unit.INSTANCE;
            // Alignment values: Letters for 3, 15, 16 and 20, Numbers for 4 and 19, and Symbols
            // for 5 and 9.
            case 3:
                this.callback.invoke(Alignment.Letters);
                return kotlin.Unit.INSTANCE;
            case 4:
                this.callback.invoke(Alignment.Numbers);
                return kotlin.Unit.INSTANCE;
            case 5:
                this.callback.invoke(Alignment.Symbols);
                return kotlin.Unit.INSTANCE;
            // Punctuation and space: "," for 6 and 13, " " for 7 and 12, and "." for 8, 11, 14 and
            // 18.
            case 6:
                this.callback.invoke(",");
                return kotlin.Unit.INSTANCE;
            case 7:
                this.callback.invoke(" ");
                return kotlin.Unit.INSTANCE;
            case 8:
                this.callback.invoke(".");
                return kotlin.Unit.INSTANCE;
            case 9:
                this.callback.invoke(Alignment.Symbols);
                return kotlin.Unit.INSTANCE;
            case 10:
                this.callback.invoke("0");
                return kotlin.Unit.INSTANCE;
            case 11:
                this.callback.invoke(".");
                return kotlin.Unit.INSTANCE;
            case 12:
                this.callback.invoke(" ");
                return kotlin.Unit.INSTANCE;
            case 13:
                this.callback.invoke(",");
                return kotlin.Unit.INSTANCE;
            case 14:
                this.callback.invoke(".");
                return kotlin.Unit.INSTANCE;
            case 15:
                this.callback.invoke(Alignment.Letters);
                return kotlin.Unit.INSTANCE;
            case 16:
                this.callback.invoke(Alignment.Letters);
                return kotlin.Unit.INSTANCE;
            case 17:
                this.callback.invoke("0");
                return kotlin.Unit.INSTANCE;
            case 18:
                this.callback.invoke(".");
                return kotlin.Unit.INSTANCE;
            case 19:
                this.callback.invoke(Alignment.Numbers);
                return kotlin.Unit.INSTANCE;
            case 20:
                this.callback.invoke(Alignment.Letters);
                return kotlin.Unit.INSTANCE;
            // Booleans: FALSE for 21 and 24, and TRUE for 22 and 23. The callback used with these
            // indices receives a Boolean, not a String.
            case 21:
                this.callback.invoke(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 22:
                this.callback.invoke(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 23:
                this.callback.invoke(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 24:
                this.callback.invoke(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 25:
                // Case 25 sends an empty String, which is a String instance, unlike the null of
                // the default branch.
                this.callback.invoke("");
                return kotlin.Unit.INSTANCE;
            case 26:
                // Cases 26 and 27 send ProperNounSource constants instead of strings.
                this.callback.invoke(ProperNounSource.Asr);
                return kotlin.Unit.INSTANCE;
            case 27:
                this.callback.invoke(ProperNounSource.Llm);
                return kotlin.Unit.INSTANCE;
            // Any index above 27, or a negative one, sends null, so the callback must accept a
            // null argument for such indices.
            default:
                this.callback.invoke(null);
                return kotlin.Unit.INSTANCE;
        }
    }
}
