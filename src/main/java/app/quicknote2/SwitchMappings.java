/*
 * Fills a static table when the class loads: positions 0, 1 and 2 of $SwitchMap$U2$E_2 hold 1, 2
 * and 3, and the table is sized by E_2.values().length.
 */
package app.quicknote2;

public abstract class SwitchMappings {
    public static final int[] $SwitchMap$U2$E_2;

    static {
        int[] switchMap = new int[E_2.values().length];
        // Each store has its own try, so a NoSuchFieldError at one position leaves the others
        // filled.
        try {
            switchMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$U2$E_2 = switchMap;
        int[] secondMap = new int[D7.values().length];
        try {
            secondMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            secondMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            secondMap[0] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            secondMap[3] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
