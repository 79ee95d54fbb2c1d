package app.ui;

import androidx.compose.runtime.ScreenNode;
import androidx.compose.runtime.ScreenTree;

import app.backup.PasswordValidationMessage;

/**
 * The backup export wizard's password step (ComposableContentLambda draws it), the local speech
 * model's section and a settings row.
 */
public final class SettingsScreensKt {
    private SettingsScreensKt() {
    }

    /**
     * The export password, typed twice; under the fields the page's message (PasswordValidationMessage: at least 12
     * characters, the second the same as the first, or that both meet it), and Next, while they meet it, handing both
     * (as characters) to onSubmit.
     */
    public static void PasswordStep(C3.d_2 onSubmit, R.p_2 composer, int changed) {
        R.Z_2 password = rememberText(composer, 1324979832);
        R.Z_2 confirm = rememberText(composer, 1324979833);
        ScreenTree.add("text", "设置导出密码");
        passwordField("密码", password);
        passwordField("确认密码", confirm);
        String typed = (String) password.getValue();
        String again = (String) confirm.getValue();
        boolean longEnough = typed.codePointCount(0, typed.length()) >= 12;
        boolean same = typed.equals(again);
        new PasswordValidationMessage(longEnough, same, longEnough && same, password, confirm).k(composer, 0);
        ScreenNode submit = ScreenTree.add("button", "下一步");
        submit.enabled = longEnough && same;
        submit.onClick = submit.enabled ? () -> onSubmit.k(typed.toCharArray(), again.toCharArray()) : () -> null;
    }

    private static void passwordField(String label, R.Z_2 text) {
        ScreenNode field = ScreenTree.add("field", label);
        field.value = text.getValue();
        field.onValueChange = v -> {
            text.setValue(String.valueOf(v));
            return null;
        };
    }

    /**
     * The local speech model's section (ComposableWrapper kind 3 redraws it and ContentLambda kind 2
     * draws it; no file held it): its title, why the model can't be used when the state gives a
     * reason, and a button that runs onOpen.
     */
    public static void LanveVelSettings(app.settings.AppSettings settings, app.ui2.LanveVelSetupViewModel viewModel,
            app.ui2.LanveVelSettingsUiState state, C3.a_2 onOpen, R.p_2 composer, int changed) {
        ScreenTree.add("text", "本地语音模型");
        if (state != null && state.blockingReason != null) {
            ScreenTree.add("text", state.blockingReason);
        }
        ScreenTree.add("button", "语音模型").onClick = onOpen;
    }

    private static R.Z_2 rememberText(R.p_2 composer, int key) {
        composer.Y(key);
        Object held = composer.O();
        if (held == R.l_2.a) {
            held = R.d_2.R("", R.T_2.i);
            composer.i0(held);
        }
        composer.q(false);
        return (R.Z_2) held;
    }

    /** A settings row (ComposableWrapper kind 5 redraws it): the item, a click opening it, and its two actions as buttons. */
    public static void SettingsItemRow(SettingsItem item, C3.a_2 onOpen, C3.a_2 onFirst, C3.a_2 onSecond, R.p_2 composer, int changed) {
        ScreenNode row = ScreenTree.open("item");
        try {
            row.value = item;
            row.onClick = onOpen;
            ScreenTree.add("button", "编辑").onClick = onFirst;
            ScreenTree.add("button", "删除").onClick = onSecond;
        } finally {
            ScreenTree.close();
        }
    }
}
