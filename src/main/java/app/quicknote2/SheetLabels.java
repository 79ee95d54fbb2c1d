package app.quicknote2;

import kotlin.jvm.functions.Function2;

/** The replace-word sheet's field labels (ReplaceSheetContent): the word to find is the original word. */
public final class SheetLabels {
    public static final Z.a_2 inputLabel = new Z.a_2(-1160354621, (Function2) (composer, changed) -> {
        androidx.compose.runtime.ScreenTree.add("text", "原词");
        return kotlin.Unit.INSTANCE;
    }, false);

    private SheetLabels() {
    }
}
