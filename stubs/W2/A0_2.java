// Stands in for an R8 merged holder (app.ui2.AppSupport's, with the library code R8 put beside it): its setting rows (e, f, i, handing on to AppSupport), Compose's sp TextUnit packing, ContextCompat permission checks, Compose's error helper, the nullable serializer, createCoroutineUnintercepted, Grouping.eachCount; androidx.biometric's AuthenticationCallback.
package W2;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Process;

public abstract class A0_2 {
    protected A0_2() {
    }

    /** Int.sp */
    public static long v(int value) {
        return X0.TextUnitBits.f((float) value);
    }

    /** TextUnit.isUnspecified. */
    public static boolean y(long textUnit) {
        return X0.TextUnitBits.e(textUnit);
    }

    /**
     * ContextCompat.checkSelfPermission: 0 when granted, -1 when denied. Before API 33 POST_NOTIFICATIONS is no runtime
     * permission, so whether notifications are enabled answers for it.
     */
    public static int o(Context context, String permission) {
        if (permission == null) {
            throw new NullPointerException("permission must be non-null");
        }
        if (Build.VERSION.SDK_INT < 33 && "android.permission.POST_NOTIFICATIONS".equals(permission)) {
            android.app.NotificationManager manager = context.getSystemService(android.app.NotificationManager.class);
            return manager != null && manager.areNotificationsEnabled() ? 0 : -1;
        }
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    /** ActivityCompat.shouldShowRequestPermissionRationale for the microphone. */
    public static boolean M(Activity activity) {
        return activity.shouldShowRequestPermissionRationale("android.permission.RECORD_AUDIO");
    }

    /** Compose's throwIllegalStateException. */
    public static void P(String message) {
        throw new IllegalStateException(message);
    }

    /** BiometricPrompt.AuthenticationCallback.onAuthenticationError: nothing unless overridden. */
    public void A(int errorCode, CharSequence errString) {
    }

    /** BiometricPrompt.AuthenticationCallback.onAuthenticationSucceeded: nothing unless overridden. */
    public void B(p.q_2 result) {
    }

    /** BuiltinSerializersKt.getNullable(serializer), seen as the serializer stand-in. */
    public static X3.a_2 s(kotlinx.serialization.KSerializer serializer) {
        return X3.a_2.of(kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(serializer));
    }

    /** createCoroutineUnintercepted(block, receiver, completion): the suspended start of a sequence builder's block. */
    public static kotlin.coroutines.Continuation p(kotlin.jvm.functions.Function2 block, Object receiver, kotlin.coroutines.Continuation completion) {
        return kotlin.coroutines.intrinsics.IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion);
    }

    /** Grouping.eachCount() */
    public static java.util.Map q(kotlin.collections.Grouping grouping) {
        return kotlin.collections.GroupingKt.eachCount(grouping);
    }

    /** AppSupport.inputField (expandableValueRow): a row showing value that opens the content below it. */
    public static void e(String title, String value, String subtitle, q0.ImageVector icon, boolean enabled, androidx.compose.ui.Modifier modifier,
            Object content, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        app.ui2.AppSupport.inputField(title, value, subtitle, icon, enabled, modifier, content, composer, changed, defaults);
    }

    /** AppSupport.verticalDivider (settingsDivider). */
    public static void f(float startPadding, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        app.ui2.AppSupport.verticalDivider(startPadding, composer, changed, defaults);
    }

    /** AppSupport.switchRow. */
    public static void i(String title, boolean checked, kotlin.jvm.functions.Function1 onCheckedChange, String subtitle, q0.f_2 icon,
            boolean enabled, R.p_2 composer, int changed, int defaults) {
        app.ui2.AppSupport.switchRow(title, checked, onCheckedChange, subtitle, icon, enabled, composer, changed, defaults);
    }

    /** BackHandler(enabled, onBack). */
    public static void a(boolean enabled, kotlin.jvm.functions.Function0 onBack, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        androidx.activity.compose.BackHandlerKt.BackHandler(enabled, onBack, composer, changed, defaults);
    }

    /**
     * Modifier.scrollingContainer(state, orientation, enabled, reverseScrolling, flingBehavior, interactionSource):
     * no pointer events arrive under the stand-in, so the modifier is handed back.
     */
    public static d0.q_2 H(d0.q_2 modifier, Object state, w.b0_2 orientation, boolean enabled, boolean reverseScrolling,
            Object flingBehavior, Object interactionSource, Object composer) {
        return modifier;
    }
}
