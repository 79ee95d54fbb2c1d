// Stands in for an R8 merged holder: Compose's sp TextUnit packing, ContextCompat permission checks, Compose's error helper.
package W2;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

public abstract class A0_2 {
    /** TextUnitType.Sp in the upper word of a packed TextUnit, as Compose packs it. */
    private static final long UNIT_SP = 0x100000000L;
    private static final long UNIT_MASK = 0xFF00000000L;

    protected A0_2() {
    }

    /** Int.sp: the value as float bits in the lower word, the unit Sp in the upper word. */
    public static long v(int value) {
        return UNIT_SP | (Float.floatToRawIntBits((float) value) & 0xFFFFFFFFL);
    }

    /** TextUnit.isUnspecified. */
    public static boolean y(long textUnit) {
        return (textUnit & UNIT_MASK) == 0L;
    }

    /** ContextCompat.checkSelfPermission: 0 when granted, -1 when denied. */
    public static int o(Context context, String permission) {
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
}
