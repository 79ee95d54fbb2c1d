/*
 * Maps each OutputMode to a fixed Chinese label and lists Clean, then Verbatim, as preferredModes.
 */
package app.rewrite;

import java.util.List;

public abstract class OutputModeLabels {
    public static final List preferredModes = p3.o_2.j0(new OutputMode[]{OutputMode.Clean, OutputMode.Verbatim});

    public static final String labelOf(OutputMode outputMode) {
        D3.l_2.f(outputMode, "<this>");
        // Keyed on ordinal, so reordering OutputMode's constants changes which label each one
        // receives.
        int ordinal = outputMode.ordinal();
        if (ordinal == 0) {
            return "逐字稿";
        }
        if (ordinal == 1) {
            return "保留语气";
        }
        if (ordinal == 2) {
            return "智能整理";
        }
        throw new F1.v_2(0);
    }
}
