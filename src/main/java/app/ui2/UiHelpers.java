package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Helpers the screens share: whether the system is in dark theme and clipping a modifier to a
 * shape, handed on to the Compose stand-ins; the checks that every editor-write receipt shares.
 */
public final class UiHelpers {

    public static boolean isDarkTheme(Composer composer) {
        return W2.p0_2.J(composer);
    }

    public static d0.q_2 clip(Modifier modifier, Object shape) {
        return W2.p0_2.z((d0.q_2) modifier, shape);
    }

    /** The rules every editor-write receipt shares: VoiceBridge.kt's checkMessageRequirement. */
    public static void checkReceiptSource(app.ime.PostStatus disposition, app.ime.WriteProof proof, int hostPostCount) {
        VoiceBridgeKt.checkMessageRequirement(disposition, proof, hostPostCount);
    }

    /** The box the onboarding checklist (and the keyboard's restart of it) shows its content in. */
    public static void LogoBox(d0.q_2 modifier, app.state2.ComposableLambda content, androidx.compose.runtime.Composer composer, int changed) {
        C0.Nodes.open("box", C0.Nodes.mod(modifier));
        try {
            content.k(composer, 0);
        } finally {
            androidx.compose.runtime.ScreenTree.close();
        }
    }

    /**
     * A row with a checkbox: its label and, when there is one, the description under it; a click on the
     * row or the box hands the opposite of checked to onCheckedChange (ActionLambda2 kind 1 redraws it).
     */
    public static void CheckboxRow(int changed, int defaults, R.p_2 composer, String label, String description,
            kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> onCheckedChange, boolean checked) {
        toggleRow(label, description, onCheckedChange, checked, "checkbox");
    }

    /** A labelled row ending in a toggle of the given kind ("checkbox", "switch"); row and toggle hand on the change. */
    public static void toggleRow(String label, String description,
            kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> onCheckedChange, boolean checked, String control) {
        androidx.compose.runtime.ScreenNode row = C0.Nodes.open("row", null);
        try {
            row.text = label;
            row.onClick = () -> onCheckedChange.invoke(!checked);
            androidx.compose.runtime.ScreenTree.add("text", label);
            if (description != null && !description.isEmpty()) {
                androidx.compose.runtime.ScreenTree.add("text", description);
            }
            androidx.compose.runtime.ScreenNode toggle = androidx.compose.runtime.ScreenTree.add(control);
            toggle.value = checked;
            toggle.onClick = row.onClick;
            toggle.onValueChange = v -> onCheckedChange.invoke((Boolean) v);
        } finally {
            androidx.compose.runtime.ScreenTree.close();
        }
    }

    /**
     * A settings row: its icon, title and description, shown selected or not; a click runs onToggle; the
     * trailing content sits at its end (SettingsRowContent4 redraws it).
     */
    public static void SettingsRow(String title, String description, q0.f_2 icon, d0.q_2 modifier, boolean selected,
            C3.a_2 onToggle, kotlin.jvm.functions.Function3 trailing, R.p_2 composer, int changed) {
        androidx.compose.runtime.ScreenNode row = C0.Nodes.open("row", C0.Nodes.mod(modifier));
        try {
            row.text = title;
            row.value = selected;
            row.onClick = onToggle;
            if (icon != null) {
                androidx.compose.runtime.ScreenTree.add("icon").value = icon;
            }
            androidx.compose.runtime.ScreenTree.add("text", title);
            if (description != null && !description.isEmpty()) {
                androidx.compose.runtime.ScreenTree.add("text", description);
            }
            if (trailing != null) {
                trailing.invoke(z.l0_2.a, composer, 0);
            }
        } finally {
            androidx.compose.runtime.ScreenTree.close();
        }
    }

    /**
     * Vertical space between the blocks of a page (SpacedContent redraws it); default bits: 1 modifier,
     * 2 spacing (16 dp).
     */
    public static void VerticalSpacer(Modifier modifier, float spacing, Composer composer, int changed, int defaults) {
        if ((defaults & 2) != 0) {
            spacing = 16.0F;
        }
        androidx.compose.runtime.ScreenTree.add("spacer").value = spacing;
    }

    /**
     * The service source of each role before the settings are read: preferences that hold nothing
     * yet (a fresh install) start on the hosted default service, any others on the user's own
     * configuration; a role whose source is stored keeps it.
     */
    public static void ensureSourceDefaults(app.prefs.PreferenceEditor prefs) {
        app.settings.PolicyOrigin origin = ((androidx.datastore.preferences.core.Preferences) prefs).asMap().isEmpty()
                ? app.settings.PolicyOrigin.Official : app.settings.PolicyOrigin.UserConfigured;
        if (prefs.get(app.settings.ServiceSettingKeys.asrServiceSource) == null) {
            prefs.set(app.settings.ServiceSettingKeys.asrServiceSource, origin.name());
        }
        if (prefs.get(app.settings.ServiceSettingKeys.llmServiceSource) == null) {
            prefs.set(app.settings.ServiceSettingKeys.llmServiceSource, origin.name());
        }
    }
}
