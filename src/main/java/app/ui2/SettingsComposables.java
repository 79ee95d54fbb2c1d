package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScreenNode;
import androidx.compose.runtime.ScreenTree;
import icons.MaterialIcons;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Static helpers of the settings sheets and dialogs of app.ui2: scrolling, text sizes, icons, the
 * proper-noun sheet's chips and fields, and the dialog buttons' content.
 */
public final class SettingsComposables {
    /** Button content of the user terms' app bar action, the clear-all (ComposableContentLambda kind 5). */
    public static final kotlin.jvm.functions.Function3 lambda3 = new ButtonText("清空");
    /** Button content of the user terms' clear-all dialog's dismiss button (ActionDialogContent kind 6). */
    public static final kotlin.jvm.functions.Function3 lambda6 = new ButtonText("取消");
    /** Button content of the user terms' delete dialog's dismiss button (ActionDialogContent kind 5). */
    public static final kotlin.jvm.functions.Function3 lambda9 = new ButtonText("取消");

    private SettingsComposables() {
    }

    /** Int.sp */
    public static long packIntBits(int value) {
        return W2.A0_2.v(value);
    }

    /** rememberScrollState() */
    public static u.D0_2 rememberScroll(Composer composer) {
        return W2.z0.Z(composer);
    }

    /** Modifier.verticalScroll(state) */
    public static d0.q_2 scrollModifier(androidx.compose.ui.Modifier modifier, Object scrollState) {
        return C0.Nodes.mod(modifier).h(new androidx.compose.foundation.layout.LayoutElement("verticalScroll", scrollState, true));
    }

    public static q0.f_2 getDeleteOutlineIcon() {
        return MaterialIcons.get("Outlined.Delete");
    }

    public static q0.f_2 addIcon() {
        return MaterialIcons.get("Filled.Add");
    }

    // Screens.

    /** Content padded by padding: a column running content(composer, changed). */
    public static void paddedContent(Object padding, androidx.compose.ui.Modifier modifier, Object content, Composer composer, int changed) {
        C0.Nodes.within("column", androidx.compose.foundation.layout.a_2.h(C0.Nodes.mod(modifier), (z.b0_2) padding), content, composer, 0);
    }

    /** A hint line. */
    public static void NoticeText(String text, Composer composer, int changed) {
        ScreenTree.add("text", text);
    }

    /** One chip per candidate, the selected one marked; a click hands the candidate to onSelect. */
    public static void CandidateChips(List candidates, String selected, Function1 onSelect, Composer composer, int changed) {
        ScreenTree.open("row");
        try {
            for (Object candidate : candidates) {
                String text = String.valueOf(candidate);
                ScreenNode chip = ScreenTree.add("button", text);
                chip.value = text.equals(selected);
                chip.onClick = () -> onSelect.invoke(text);
            }
        } finally {
            ScreenTree.close();
        }
    }

    /** The suggestion's text field and the button that applies it. */
    public static void SuggestionField(String value, Function1 onValueChange, Function0 onApply, Composer composer, int changed) {
        ScreenTree.open("row");
        try {
            ScreenNode field = ScreenTree.add("field");
            field.value = value;
            field.onValueChange = v -> onValueChange.invoke(String.valueOf(v));
            ScreenNode apply = ScreenTree.add("button");
            apply.enabled = !value.trim().isEmpty();
            apply.onClick = apply.enabled ? onApply : () -> null;
        } finally {
            ScreenTree.close();
        }
    }

    /** One chip per item with a remove button that hands the item to onRemove. */
    public static void RemovableChips(List items, Function1 onRemove, Composer composer, int changed) {
        ScreenTree.open("row");
        try {
            for (Object item : items) {
                ScreenNode chip = ScreenTree.open("item");
                try {
                    chip.text = String.valueOf(item);
                    ScreenTree.add("text", String.valueOf(item));
                    ScreenNode remove = ScreenTree.open("button");
                    remove.onClick = () -> onRemove.invoke(item);
                    ScreenTree.add("icon").value = MaterialIcons.get("Filled.Close");
                    ScreenTree.close();
                } finally {
                    ScreenTree.close();
                }
            }
        } finally {
            ScreenTree.close();
        }
    }

    /** A button's content: its text. */
    private static final class ButtonText implements kotlin.jvm.functions.Function3 {
        private final String text;

        ButtonText(String text) {
            this.text = text;
        }

        @Override
        public Object invoke(Object rowScope, Object composer, Object changed) {
            ScreenTree.add("text", text);
            return kotlin.Unit.INSTANCE;
        }
    }
}
