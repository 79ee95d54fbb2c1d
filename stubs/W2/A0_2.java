// Stands in for an R8 merged holder: Compose's sp TextUnit packing, ContextCompat permission checks, Compose's error helper, the nullable serializer, createCoroutineUnintercepted, Grouping.eachCount; androidx.biometric's AuthenticationCallback.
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
}
