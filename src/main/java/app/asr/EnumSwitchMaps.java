package app.asr;

/**
 * The branch StateReducerFunction's error case takes for a field's CharacterSet (javac's switch map):
 * Numbers is branch 1, LettersEnglish branch 2.
 */
public final class EnumSwitchMaps {
    public static final int[] $SwitchMap$app$asr$CharacterSet = new int[CharacterSet.values().length];

    static {
        $SwitchMap$app$asr$CharacterSet[CharacterSet.Numbers.ordinal()] = 1;
        $SwitchMap$app$asr$CharacterSet[CharacterSet.LettersEnglish.ordinal()] = 2;
    }

    private EnumSwitchMaps() {
    }
}
