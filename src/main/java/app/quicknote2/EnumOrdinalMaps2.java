/*
 * Builds, once at class load, two lookup tables indexed by enum ordinal. The first gives
 * ShareFormat ordinals 0 to 2 the case numbers 1 to 3, and the second gives ScreenRoute ordinals 0
 * to 5 the numbers 1 to 6.
 */
package app.quicknote2;

// ordinal-to-case tables for switches over enums (the share formats and the screen routes)
public abstract class EnumOrdinalMaps2 {
    public static final int[] $SwitchMap$app$quicknote2$ShareFormat;

    static {
        // The table length follows the enum's constant count, so any slot not written below stays
        // 0.
        int[] iArr = new int[ShareFormat.values().length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[2] = 3;
        } catch (NoSuchFieldError e) {}
        // A switch looks up a constant's ordinal here to choose its case. A value of 0 means no
        // case was assigned.
        $SwitchMap$app$quicknote2$ShareFormat = iArr;
        int[] iArr2 = new int[ScreenRoute.values().length];
        try {
            iArr2[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[5] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
