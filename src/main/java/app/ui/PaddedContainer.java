package app.ui;

import androidx.compose.runtime.ScreenNode;
import androidx.compose.runtime.ScreenTree;

import app.settings.AppSettings;

import kotlin.jvm.functions.Function1;

/** A settings panel (ComposableWrapper kind 4 redraws it). */
public final class PaddedContainer {
    private PaddedContainer() {
    }

    /**
     * The settings it is given, with the two changes handed on: a new value goes to onChange, a
     * confirmed one to onConfirm; close runs onClose.
     */
    public static void SettingsPanel(AppSettings settings, Function1 onChange, Function1 onConfirm, C3.a_2 onClose, R.p_2 composer,
            int changed) {
        ScreenNode panel = ScreenTree.open("panel");
        try {
            panel.value = settings;
            panel.onValueChange = v -> onChange.invoke(v);
            ScreenTree.add("button", "确定").onClick = () -> onConfirm.invoke(settings);
            ScreenTree.add("button", "关闭").onClick = onClose;
        } finally {
            ScreenTree.close();
        }
    }
}
