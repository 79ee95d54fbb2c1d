package app.backup;

/**
 * The export wizard's top bar parts that capture nothing (its composable singletons): the
 * navigation button's content (the word 返回, the button has no icon here) and the bar's title.
 */
public final class CandidateComparator {
    public static final C3.d_2 interactionSource = (composer, changed) -> {
        androidx.compose.runtime.ScreenTree.add("text", "返回");
        return kotlin.Unit.INSTANCE;
    };

    public static final C3.d_2 contentLambda = (composer, changed) -> {
        androidx.compose.runtime.ScreenTree.add("text", "导出数据");
        return kotlin.Unit.INSTANCE;
    };

    private CandidateComparator() {
    }
}
