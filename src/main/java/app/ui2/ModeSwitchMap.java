/*
 * Static table from ConfigMode ordinals to branch numbers: ordinal 1 gives 1, ordinal 2 gives 2,
 * and ordinal 0 or any other ordinal stays 0.
 */
package app.ui2;

import app.settings.ConfigMode;

/**
 * ConfigMode 序号到 switch 分支编号的映射表。
 */
public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$app$settings$ConfigMode;

    static {
        int[] map = new int[ConfigMode.values().length];
        try {
            map[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[2] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$settings$ConfigMode = map;
    }
}
