package app.keyboard.ui;

public abstract class InputStateSwitchMap {

    public static final int[] $SwitchMap$app$keyboard$ui$RailKind;

    static {
        // The array is sized by RailKind's constant count, so slot 3 needs at least four
        // constants or the class fails to initialise.
        int[] is = new int[RailKind.values().length];
        try {
            // Slot 3 maps to 1; every other slot stays 0.
            is[3] = 1;
        } catch (NoSuchFieldError e) {
            // A missing constant leaves its slot unmapped.
        }
        $SwitchMap$app$keyboard$ui$RailKind = is;
    }
}
