// Stand-in for an R8-merged class in androidx.compose.ui.input.key that the app's input filters extend (they add no members to it);
// u is kotlin.text.RegexKt's findNext (the next match of a matcher's pattern from an index, or null), which R8 merged into it; so is k, a text composable (text, font size, colour, modifier), the keyboard's action-key face T and tier w, its scroll rail l, and the keyboard (P) and refresh (Q) icons.
package u0;

public class c_2 {
    public static L3.k_2 u(java.util.regex.Matcher matcher, int from, CharSequence input) {
        kotlin.text.MatchResult match = new kotlin.text.Regex(matcher.pattern()).find(input, from);
        return match == null ? null : new L3.k_2(match);
    }
    /** A text composable R8 merged into it: text at fontSize in color (Text with only those set). */
    public static void k(String text, long fontSize, long color, Object modifier, Object composer, int changed, int defaults) {
        O.e3_2.b(text, modifier, color, fontSize, null, null, null, 0L, null, null, 0L, 0, true, Integer.MAX_VALUE, 1, null, null, composer, 0, 0, 0);
    }

    /** StateFlow.collectAsState (R8 merged it here): the flow's value as composition state, a read-only view (R3.K_2) read through the flow it shows. */
    @SuppressWarnings("unchecked")
    public static R.Z_2 E(Object flow, Object composer, int changed) {
        kotlinx.coroutines.flow.StateFlow<Object> stateFlow = flow instanceof R3.K_2 ? ((R3.K_2) flow).d : (kotlinx.coroutines.flow.StateFlow<Object>) flow;
        return (R.Z_2) androidx.compose.runtime.Effects.collect((androidx.compose.runtime.Composer) composer, stateFlow, kotlin.coroutines.EmptyCoroutineContext.INSTANCE);
    }

    /** The keyboard icon of the settings rows (layout, key haptics). */
    public static q0.f_2 P() {
        return icons.MaterialIcons.get("Outlined.Keyboard");
    }

    /** The refresh icon (Icons.Filled.Refresh), an inlined icon getter R8 merged into it. */
    public static q0.f_2 Q() {
        return icons.MaterialIcons.get("Filled.Refresh");
    }

    /**
     * The action key's face, app code R8 merged into it (the files also call it
     * ComposeUtils.actionKeyInfo, toActionButton and iconAndLabel): the editor action's icon and
     * label; an action the field defines by its own code confirms.
     */
    public static o3.i_2 T(app.actions.Action action) {
        if (!(action instanceof app.actions.ActionType)) {
            return new o3.i_2(icons.MaterialIcons.get("Filled.Check"), "确定");
        }
        switch ((app.actions.ActionType) action) {
            case NEWLINE:
                return new o3.i_2(icons.MaterialIcons.get("AutoMirrored.Filled.KeyboardReturn"), "换行");
            case SEND:
                return new o3.i_2(icons.MaterialIcons.get("AutoMirrored.Filled.Send"), "发送");
            case SEARCH:
                return new o3.i_2(icons.MaterialIcons.get("Filled.Search"), "搜索");
            case GO:
                return new o3.i_2(icons.MaterialIcons.get("AutoMirrored.Filled.ArrowForward"), "前往");
            case NEXT:
                return new o3.i_2(icons.MaterialIcons.get("AutoMirrored.Filled.ArrowForward"), "下一项");
            case PREVIOUS:
                return new o3.i_2(icons.MaterialIcons.get("AutoMirrored.Filled.ArrowBack"), "上一项");
            default:
                return new o3.i_2(icons.MaterialIcons.get("Filled.Check"), "完成");
        }
    }

    /**
     * The action key's tier, merged beside it (ComposeUtils.actionVariant, actionToType): a new
     * line is a Function key, an action the field asks for the Action key.
     */
    public static app.keyboard.ui2.ButtonVariant w(app.actions.Action action) {
        return action == app.actions.ActionType.NEWLINE ? app.keyboard.ui2.ButtonVariant.Function
                : app.keyboard.ui2.ButtonVariant.Action;
    }

    /**
     * The keyboard's scroll rail, app code R8 merged into it (the files also call it
     * ComposeUtils.HintScrollRail): a lazy column of the content's items under the given tag, the
     * rail railHeight high, its items itemHeight high and spacing apart. Nothing is measured under
     * the stand-in: every item goes into the screen tree.
     */
    public static void l(A.E_2 state, float railHeight, float itemHeight, String tag, d0.q_2 modifier, float spacing,
            kotlin.jvm.functions.Function1 content, Object composer, int changed, int defaults) {
        d0.q_2 tagged = androidx.compose.ui.platform.a_2.a(modifier == null ? d0.n_2.a : modifier, tag);
        A.LazyLists.list("column", tagged, state, content, composer);
    }

    /**
     * LazyLayout(itemProvider, modifier, prefetchState, measurePolicy): the provider's items (a lazy grid's scope,
     * B.j) are all shown under one grid node, as LazyVerticalGrid's stand-in shows them; nothing is measured.
     */
    public static void h(J3.c_2 itemProvider, d0.q_2 modifier, Object prefetchState, Object measurePolicy, Object composer, int changed) {
        B.j.show((B.j) itemProvider.get(), modifier, null, composer);
    }
}
