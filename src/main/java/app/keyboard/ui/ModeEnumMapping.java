/*
 * Lookup table from Alignment ordinals to switch case numbers: ordinal 2 maps to 1, 0 to 2, 1 to
 * 3, and any other ordinal to 0, with each store guarded against NoSuchFieldError.
 */
package app.keyboard.ui;

import app.voice.Alignment;

public abstract class ModeEnumMapping {
    public static final int[] alignmentCases;

    static {
        int[] is = new int[Alignment.values().length];
        try {
            is[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[1] = 3;
        } catch (NoSuchFieldError e) {}
        alignmentCases = is;
    }
}
