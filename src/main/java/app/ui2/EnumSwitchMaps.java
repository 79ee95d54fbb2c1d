/*
 * Static tables that turn enum ordinals into branch numbers starting at 1. They are filled once,
 * while the class is initialized.
 */
package app.ui2;

import app.settings.ConfigMode;

/**
 * ProperNounSource、RecognitionMode、SetupStep 序号到 switch 分支编号的映射表。
 */
public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$app$ui2$ProperNounSource;
    public static final int[] $SwitchMap$app$ui2$RecognitionMode;
    public static final int[] $SwitchMap$app$ui2$SetupStep;

    static {
        // Each array is sized by its enum's values().length, so an ordinal not assigned below
        // keeps 0, a number that no branch here uses.
        int[] roleMap = new int[ProperNounSource.values().length];
        try {
            // ProperNounSource ordinal 0 gives 1 and ordinal 1 gives 2.
            roleMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            roleMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui2$ProperNounSource = roleMap;
        int[] rangeMap = new int[RecognitionMode.values().length];
        // RecognitionMode ordinal 0 maps to branch 3, after ordinals 1 and 2.
        try {
            rangeMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            rangeMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            rangeMap[0] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui2$RecognitionMode = rangeMap;
        int[] stepMap = new int[SetupStep.values().length];
        // SetupStep ordinals 0 to 3 map in order to 1 to 4; for example, ordinal 2 gives 3.
        try {
            stepMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stepMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            stepMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            stepMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        // This ConfigMode table uses the same layout as RecognitionMode: ordinal 1 gives 1,
        // ordinal 2 gives 2 and ordinal 0 gives 3.
        int[] modeMap = new int[ConfigMode.values().length];
        try {
            modeMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[0] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui2$SetupStep = stepMap;
    }
}
