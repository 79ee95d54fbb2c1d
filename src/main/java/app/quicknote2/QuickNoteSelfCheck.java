/*
 * Holds a named logger and isSlow, which compares weighted text length against a duration.
 */
package app.quicknote2;

import java.util.logging.Logger;
import kotlin.jvm.internal.Intrinsics;

public abstract class QuickNoteSelfCheck {
    public static final Logger logger = Logger.getLogger("VimeQuickNoteSelfCheck");

    public static final boolean isSlow(Long l, String str) {
        Intrinsics.checkNotNullParameter(str, "text");
        // A null duration or one below 30000 is never slow; 60000 sets a threshold of 180, so 150
        // weighted characters counts as slow.
        return l != null && l.longValue() >= 30000 && ((double) TextMetrics.countWeightedChars(str)) < ((double) l.longValue()) * ((double) 3) / ((double) 1000);
    }
}
