package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScreenNode;
import androidx.compose.runtime.ScreenTree;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The window's system-bar appearance controller (setVisibleState / setEnabledState, one subclass a
 * platform level: app.view.insets.AppSupportApi35, Api30, Legacy) and the static helpers the files
 * call on AppSupport: text sizes, permission checks, prompt clause steps and the setting rows.
 * AppSupport.kt, the Kotlin form of this holder, stays out of the build (its rewrite planner waits
 * on the rewrite classes); the members the callers use follow it, under the names they call.
 */
public abstract class AppSupport {

    /** Light status bars on or off. */
    public abstract void setVisibleState(boolean isVisible);

    /** Light navigation bars on or off. */
    public abstract void setEnabledState(boolean isEnabled);

    /** Int.sp: value in the low 32 bits as float bits, the sp type bit above them. */
    public static long packIntBits(int value) {
        return 4294967296L | (Float.floatToRawIntBits((float) value) & 0xffffffffL);
    }

    public static long sp(int value) {
        return packIntBits(value);
    }

    public static long toSp(int value) {
        return packIntBits(value);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** Continuation.intercepted() */
    public static kotlin.coroutines.Continuation intercepted(kotlin.coroutines.Continuation continuation) {
        return kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation);
    }

    /** KSerializer.nullable: the serializer itself when its descriptor is already nullable. */
    public static X3.a_2 nullable(X3.a_2 serializer) {
        return serializer.d().g() ? serializer : new b4.M(serializer);
    }

    /**
     * ContextCompat.checkSelfPermission: before API 33 POST_NOTIFICATIONS is granted when
     * notifications are enabled; any other permission is checked for this process.
     */
    public static int checkPermissionStatus(Context context, String permission) {
        if (permission == null) {
            throw new NullPointerException("permission must be non-null");
        }
        if (Build.VERSION.SDK_INT < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
            android.app.NotificationManager manager = (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            return manager != null && manager.areNotificationsEnabled() ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    /** ActivityCompat.shouldShowRequestPermissionRationale for RECORD_AUDIO (API 31 asks the PackageManager). */
    public static boolean shouldShowRecordAudioRationale(Activity activity) {
        if (Build.VERSION.SDK_INT == 31) {
            try {
                PackageManager packageManager = activity.getApplication().getPackageManager();
                return (Boolean) PackageManager.class.getMethod("shouldShowRequestPermissionRationale", String.class)
                        .invoke(packageManager, "android.permission.RECORD_AUDIO");
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                return activity.shouldShowRequestPermissionRationale("android.permission.RECORD_AUDIO");
            }
        }
        return activity.shouldShowRequestPermissionRationale("android.permission.RECORD_AUDIO");
    }

    /**
     * Inserts each clause, followed by a blank line, in front of every occurrence of marker, in
     * list order: "A<M>B" with ["x", "y"] becomes "Ax\n\ny\n\n<M>B". An empty marker or a blank
     * clause is rejected.
     */
    public static String insertClausesBeforeMarker(String prompt, String marker, ArrayList<String> clauses) {
        String updated = prompt;
        if (marker.isEmpty()) {
            throw new IllegalArgumentException("prompt_input_envelope_marker_empty");
        }
        for (String text : clauses) {
            if (text.trim().isEmpty()) {
                throw new IllegalArgumentException("prompt_pre_input_clause_blank");
            }
            if (!updated.contains(marker)) {
                continue;
            }
            StringBuilder builder = new StringBuilder(updated.length() + text.length());
            int index = 0;
            while (index < updated.length()) {
                int found = updated.indexOf(marker, index);
                if (found < 0) {
                    break;
                }
                builder.append(updated, index, found).append(text).append("\n\n").append(marker);
                index = found + marker.length();
            }
            updated = builder.append(updated, index, updated.length()).toString();
        }
        return updated;
    }

    /** Appends each clause and a blank line; a blank clause is rejected. */
    public static void appendClauses(StringBuilder builder, ArrayList<String> clauses) {
        for (String text : clauses) {
            if (text.trim().isEmpty()) {
                throw new IllegalArgumentException("prompt_pre_input_clause_blank");
            }
            builder.append(text).append('\n').append('\n');
        }
    }

    // Setting rows (AppSupport.kt's settingRow, actionRow, radioRow, switchRow, settingsDivider and
    // expandableValueRow). Bits of defaults mark omitted arguments, as the Kotlin compiler sets them.

    /**
     * A setting row: icon, title, subtitle and value, then the trailing content; clickable only
     * when onClick is given. Default bits: 2 subtitle, 8 value, 0x10 enabled, 0x20 onClick, 0x100 trailing.
     */
    public static void textRow(String title, String subtitle, q0.ImageVector icon, String value, boolean enabled, Function0 onClick,
            androidx.compose.ui.Modifier modifier, long iconTint, kotlin.jvm.functions.Function3 trailing, Composer composer, int changed,
            int defaults) {
        if ((defaults & 2) != 0) {
            subtitle = null;
        }
        if ((defaults & 8) != 0) {
            value = null;
        }
        if ((defaults & 0x10) != 0) {
            enabled = true;
        }
        if ((defaults & 0x20) != 0) {
            onClick = null;
        }
        if ((defaults & 0x100) != 0) {
            trailing = null;
        }
        ScreenNode row = C0.Nodes.open("row", C0.Nodes.mod(modifier));
        try {
            row.text = title;
            row.enabled = enabled;
            if (onClick != null) {
                Function0 click = onClick;
                row.onClick = enabled ? click : () -> null;
            }
            if (icon != null) {
                ScreenTree.add("icon").value = icon;
            }
            ScreenTree.add("text", title);
            if (subtitle != null && !subtitle.isEmpty()) {
                ScreenTree.add("text", subtitle);
            }
            if (value != null) {
                ScreenTree.add("text", value);
            }
            if (trailing != null) {
                trailing.invoke(z.l0_2.a, composer, 0);
            }
        } finally {
            ScreenTree.close();
        }
    }

    /**
     * A row that runs onClick, with its trailing icon; a highlighted row is drawn in the error
     * colour. Default bits: 4 subtitle, 8 value, 0x40 enabled, 0x80 highlighted.
     */
    public static void actionButton(String title, Function0 onClick, String subtitle, String value, q0.ImageVector icon,
            q0.ImageVector trailingIcon, boolean enabled, boolean highlighted, Composer composer, int changed, int defaults) {
        if ((defaults & 0x40) != 0) {
            enabled = true;
        }
        q0.ImageVector trailingValue = trailingIcon;
        textRow(title, (defaults & 4) != 0 ? null : subtitle, icon, (defaults & 8) != 0 ? null : value, enabled, onClick, null, 0L,
                trailingValue == null ? null : new kotlin.jvm.functions.Function3() {
                    @Override
                    public Object invoke(Object scope, Object c, Object ch) {
                        ScreenTree.add("icon").value = trailingValue;
                        return kotlin.Unit.INSTANCE;
                    }
                }, composer, 0, 0);
    }

    /** A radio button with its label and description; default bits: 8 description, 0x10 enabled. */
    public static void labeledCheckbox(String label, boolean selected, Function0 onClick, String description, boolean enabled,
            Composer composer, int changed, int defaults) {
        if ((defaults & 8) != 0) {
            description = null;
        }
        if ((defaults & 0x10) != 0) {
            enabled = true;
        }
        ScreenNode row = ScreenTree.open("row");
        try {
            row.text = label;
            row.enabled = enabled;
            ScreenNode radio = ScreenTree.add("radio");
            radio.value = selected;
            radio.enabled = enabled;
            Function0 click = onClick;
            if (click != null) {
                row.onClick = enabled ? click : () -> null;
                radio.onClick = row.onClick;
            }
            ScreenTree.add("text", label);
            if (description != null && !description.trim().isEmpty()) {
                ScreenTree.add("text", description);
            }
        } finally {
            ScreenTree.close();
        }
    }

    /** A setting row with a switch; a click toggles it. Default bits: 8 subtitle, 0x20 enabled. */
    public static void switchRow(String title, boolean checked, Function1 onCheckedChange, String subtitle, q0.ImageVector icon,
            boolean enabled, Composer composer, int changed, int defaults) {
        if ((defaults & 8) != 0) {
            subtitle = null;
        }
        if ((defaults & 0x20) != 0) {
            enabled = true;
        }
        boolean on = enabled;
        Function0 toggle = () -> onCheckedChange.invoke(!checked);
        textRow(title, subtitle, icon, null, on, toggle, null, 0L, new kotlin.jvm.functions.Function3() {
            @Override
            public Object invoke(Object scope, Object c, Object ch) {
                ScreenNode s = ScreenTree.add("switch");
                s.value = checked;
                s.enabled = on;
                if (on) {
                    s.onClick = toggle;
                    s.onValueChange = v -> onCheckedChange.invoke(v);
                }
                return kotlin.Unit.INSTANCE;
            }
        }, composer, 0, 0);
    }

    /** The same row as switchRow. */
    public static void toggleRow(String title, boolean checked, Function1 onCheckedChange, String subtitle, q0.ImageVector icon,
            boolean enabled, Composer composer, int changed, int defaults) {
        switchRow(title, checked, onCheckedChange, subtitle, icon, enabled, composer, changed, defaults);
    }

    /** The divider between setting rows, indented by startPadding (default bit 1: none). */
    public static void verticalDivider(float startPadding, Composer composer, int changed, int defaults) {
        ScreenTree.add("divider");
    }

    public static void verticalDivider2(float startPadding, Composer composer, int changed, int defaults) {
        verticalDivider(startPadding, composer, changed, defaults);
    }

    /**
     * A setting row showing value that opens and closes the content below it (closed at first,
     * remembered at this place of the screen). Default bit 4: subtitle.
     */
    public static void inputField(String title, String value, String subtitle, q0.ImageVector icon, boolean enabled,
            androidx.compose.ui.Modifier modifier, Object content, Composer composer, int changed, int defaults) {
        R.Z_2 expanded = (R.Z_2) composer.cache(false, () -> R.d_2.R(Boolean.FALSE, R.T_2.i));
        ScreenTree.open("column");
        try {
            textRow(title, (defaults & 4) != 0 ? null : subtitle, icon, value, true, () -> {
                expanded.setValue(!(Boolean) expanded.getValue());
                return kotlin.Unit.INSTANCE;
            }, null, 0L, null, composer, 0, 0);
            if ((Boolean) expanded.getValue()) {
                C0.Nodes.slot(content, null, composer, 0);
            }
        } finally {
            ScreenTree.close();
        }
    }
}
