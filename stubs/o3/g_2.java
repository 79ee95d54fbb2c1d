// Stands in for kotlin.LazyThreadSafetyMode: its constants are the real enum's.
package o3;

import kotlin.LazyThreadSafetyMode;

public final class g_2 {
    private g_2() {}

    public static final LazyThreadSafetyMode SYNCHRONIZED = LazyThreadSafetyMode.SYNCHRONIZED;
    public static final LazyThreadSafetyMode PUBLICATION = LazyThreadSafetyMode.PUBLICATION;
    public static final LazyThreadSafetyMode NONE = LazyThreadSafetyMode.NONE;
}
