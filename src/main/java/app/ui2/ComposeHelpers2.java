package app.ui2;

import app.settings.ProviderId;

import kotlin.jvm.functions.Function0;

/** Settings rows no other holder has (DeferredContentRenderer's calls). */
public final class ComposeHelpers2 {
    private ComposeHelpers2() {
    }

    /**
     * A provider's draft row (DeferredContentRenderer mode 5 redraws it): the provider, its title and
     * detail, a button that opens it (onOpen) and one that removes it (onRemove).
     */
    public static void DraftItemRow(ProviderId provider, String title, String detail, Function0 onOpen, Function0 onRemove,
            R.p_2 composer, int changed) {
        androidx.compose.runtime.ScreenTree.open("row");
        try {
            androidx.compose.runtime.ScreenTree.add("text", provider.name());
            androidx.compose.runtime.ScreenTree.add("text", title);
            if (detail != null) {
                androidx.compose.runtime.ScreenTree.add("text", detail);
            }
            androidx.compose.runtime.ScreenTree.add("button", "打开").onClick = C0.Nodes.action(onOpen);
            androidx.compose.runtime.ScreenTree.add("button", "删除").onClick = C0.Nodes.action(onRemove);
        } finally {
            androidx.compose.runtime.ScreenTree.close();
        }
    }
}
