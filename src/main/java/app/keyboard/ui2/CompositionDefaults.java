/*
 * Builds one R.R0_2 when the class loads, from a DefaultValueProvider made with 9, and exposes it
 * as DEFAULT_PROVIDABLE.
 */
package app.keyboard.ui2;

import app.asr.DefaultValueProvider;

public abstract class CompositionDefaults {
    public static final R.R0_2 DEFAULT_PROVIDABLE;

    static {
        DefaultValueProvider factory = new DefaultValueProvider(9);
        DEFAULT_PROVIDABLE = new R.R0_2(factory);
    }
}
