package app.ui2;

import androidx.compose.runtime.Composer;

import kotlin.coroutines.CoroutineContext;

/**
 * Helpers the screens, layouts and comparators share: the composer's node setter and changed
 * flags (handed on to the runtime stand-in), nullable comparisons, packed float pairs and
 * constraints, and context joining.
 */
public final class ComposeHelpers {

    public static void set(Object block, Composer composer, Object value) {
        runtime.ComposeHelpers.set(block, composer, value);
    }

    public static int updateChangedFlags(int flags) {
        return runtime.ComposeHelpers.updateChangedFlags(flags);
    }

    /** Compares two values where null sorts first, as kotlin's compareValues does. */
    public static int compareNullable(Comparable a, Comparable b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }

    /** Two floats in one long: the first in the high 32 bits, the second in the low. */
    public static long packFloats(float first, float second) {
        return AppHelpersKt.packFloatPair(first, second);
    }

    /** A corner radius: its x and y packed like an offset. */
    public static long cornerRadius(float x, float y) {
        return AppHelpersKt.packFloatPair(x, y);
    }

    public static long packConstraints(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return X0.a_2.k(minWidth, maxWidth, minHeight, maxHeight);
    }

    public static CoroutineContext combineContext(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }

    public static CoroutineContext plusContext(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }

    public static boolean sameType(int first, int second) {
        return first == second;
    }

    /** The text a numeral segment match stands for: the matched text. */
    public static String describe(app.rewrite.SegmentMatch segment) {
        return segment.match().c();
    }

    /**
     * A settings page's body inside the scaffold's padding (PaddedContainer): the content is laid
     * out in a column that the padding insets (recorded; nothing is drawn).
     */
    public static void PaddedContainer(z.b0_2 padding, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function2 content,
            Composer composer, int changed) {
        androidx.compose.runtime.ScreenTree.open("column");
        try {
            content.invoke(composer, 0);
        } finally {
            androidx.compose.runtime.ScreenTree.close();
        }
    }

    /** A dialog asking whether to throw away an unsaved edit: its keep (dismiss) and discard buttons; dismissing it keeps the edit. */
    public static void DiscardDialog(C3.a_2 onDismiss, C3.a_2 onDiscard, Composer composer, int changed) {
        androidx.compose.runtime.ScreenNode dialog = C0.Nodes.open("dialog", null);
        try {
            dialog.value = C0.Nodes.action(onDismiss);
            androidx.compose.runtime.ScreenTree.add("button").onClick = C0.Nodes.action(onDismiss);
            androidx.compose.runtime.ScreenTree.add("button").onClick = C0.Nodes.action(onDiscard);
        } finally {
            androidx.compose.runtime.ScreenTree.close();
        }
    }

    /** An empty box laid out by modifier (RestartLambda kind 5 redraws it). */
    public static void ModifiedContent(d0.q_2 modifier, R.p_2 composer, int changed) {
        C0.Nodes.leaf("box", null, modifier);
    }

    /**
     * The service list's editor: its title, a row per provider with a kept key (its name, its edit icon handing it to
     * onEdit: the wizard at its key; its delete icon handing it to onDelete: the delete's confirm), and a button that
     * adds a service (onAdd: the set-up wizard, nothing prefilled).
     */
    public static void ServiceListEditor(app.settings.AppSettings settings, kotlin.jvm.functions.Function1 onEdit,
            kotlin.jvm.functions.Function1 onDelete, kotlin.jvm.functions.Function0 onAdd, Composer composer, int changed) {
        androidx.compose.runtime.ScreenTree.add("text", "服务列表");
        for (Object provider : settings.providerKeys.keys.keySet()) {
            app.settings.ProviderId id = (app.settings.ProviderId) provider;
            androidx.compose.runtime.ScreenTree.add("text", app.settings.ProviderRegistry.displayName(id));
            O.O0_2.e((C3.a_2) () -> onEdit.invoke(id), null, false, null, null, new EditOrDeleteTitle(id, 0), composer, 0, 30);
            O.O0_2.e((C3.a_2) () -> onDelete.invoke(id), null, false, null, null, new EditOrDeleteTitle(id, 1), composer, 0, 30);
        }
        androidx.compose.runtime.ScreenTree.add("button", "添加").onClick = C0.Nodes.action(onAdd);
    }
}
