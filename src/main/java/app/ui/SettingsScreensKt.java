package app.ui;

import androidx.compose.runtime.ScreenNode;
import androidx.compose.runtime.ScreenTree;

import app.backup.ExportFlowState;
import app.export.ExportSection;

/**
 * The backup export wizard's steps (ComposableContentLambda draws them by the wizard's step): the
 * sections to export, the export password, and the outcome, done or failed.
 */
public final class SettingsScreensKt {
    private SettingsScreensKt() {
    }

    /**
     * The sections to export, each a checkbox handing the section and its new choice to onToggle;
     * next goes on while at least one section is chosen.
     */
    public static void SectionSelectionStep(ExportFlowState state, C3.d_2 onToggle, C3.a_2 onNext, R.p_2 composer, int changed) {
        ScreenTree.add("text", "选择要导出的内容");
        for (ExportSection section : ExportSection.values()) {
            boolean chosen = state.sections.contains(section);
            ScreenNode row = ScreenTree.open("row");
            try {
                row.text = sectionLabel(section);
                row.onClick = () -> onToggle.k(section, !chosen);
                ScreenTree.add("text", row.text);
                ScreenNode box = ScreenTree.add("checkbox");
                box.value = chosen;
                box.onClick = row.onClick;
                box.onValueChange = v -> onToggle.k(section, v);
            } finally {
                ScreenTree.close();
            }
        }
        ScreenNode next = ScreenTree.add("button", "下一步");
        next.enabled = !state.sections.isEmpty();
        next.onClick = next.enabled ? onNext : () -> null;
    }

    /** The export password, typed twice; the button hands both (as characters) to onSubmit once the first is not empty. */
    public static void PasswordStep(C3.d_2 onSubmit, R.p_2 composer, int changed) {
        R.Z_2 password = rememberText(composer, 1324979832);
        R.Z_2 confirm = rememberText(composer, 1324979833);
        ScreenTree.add("text", "设置导出密码");
        ScreenNode first = ScreenTree.add("field", "密码");
        first.value = password.getValue();
        first.onValueChange = v -> {
            password.setValue(String.valueOf(v));
            return null;
        };
        ScreenNode second = ScreenTree.add("field", "再次输入密码");
        second.value = confirm.getValue();
        second.onValueChange = v -> {
            confirm.setValue(String.valueOf(v));
            return null;
        };
        ScreenNode submit = ScreenTree.add("button", "下一步");
        submit.enabled = !((String) password.getValue()).isEmpty();
        submit.onClick = submit.enabled
                ? () -> onSubmit.k(((String) password.getValue()).toCharArray(), ((String) confirm.getValue()).toCharArray())
                : () -> null;
    }

    /** The export is done: the file it wrote, and the button that closes the wizard (onDone). */
    public static void ExportProgressStep(ExportFlowState state, C3.a_2 onDone, R.p_2 composer, int changed) {
        ScreenTree.add("text", "导出完成");
        if (state.exportedFileUri != null) {
            ScreenTree.add("text", state.exportedFileUri.toString());
        }
        ScreenTree.add("button", "完成").onClick = onDone;
    }

    /** The export failed: its error, and the button that starts the wizard again (onRetry). */
    public static void ExportResultStep(ExportFlowState state, C3.a_2 onRetry, R.p_2 composer, int changed) {
        ScreenTree.add("text", "导出失败");
        if (state.error != null) {
            ScreenTree.add("text", state.error);
        }
        ScreenTree.add("button", "重试").onClick = onRetry;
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

    private static String sectionLabel(ExportSection section) {
        switch (section) {
            case SETTINGS:
                return "设置";
            case PROVIDER_KEYS:
                return "服务密钥";
            case USER_TERMS:
                return "自定义词条";
            default:
                return "历史记录";
        }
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
