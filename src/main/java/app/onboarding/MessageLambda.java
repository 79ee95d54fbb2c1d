package app.onboarding;

import androidx.compose.material3.SnackbarData;
import androidx.compose.material3.SnackbarVisuals;
import androidx.compose.runtime.ScreenNode;
import androidx.compose.runtime.ScreenTree;
import kotlin.jvm.functions.Function3;

/**
 * A screen's snackbar as its host shows it (kind 1: the note screens' MessageContent): the message,
 * its action as a button, and, when the message asks for one, a dismiss button under the label the
 * screen gives.
 */
public final class MessageLambda implements Function3 {
    public final String label;
    public final int kind;

    public MessageLambda(String label, int kind) {
        this.label = label;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dataArg, Object composerArg, Object changedArg) {
        SnackbarData data = (SnackbarData) dataArg;
        D3.l_2.f(data, "it");
        SnackbarVisuals visuals = data.getVisuals();
        ScreenTree.open("snackbar");
        try {
            ScreenTree.add("text", visuals.getMessage());
            if (visuals.getActionLabel() != null) {
                ScreenNode action = ScreenTree.add("button", visuals.getActionLabel());
                action.onClick = () -> {
                    data.performAction();
                    return kotlin.Unit.INSTANCE;
                };
            }
            if (visuals.getWithDismissAction()) {
                ScreenNode dismiss = ScreenTree.add("button", label);
                dismiss.onClick = () -> {
                    data.dismiss();
                    return kotlin.Unit.INSTANCE;
                };
            }
        } finally {
            ScreenTree.close();
        }
        return kotlin.Unit.INSTANCE;
    }
}
