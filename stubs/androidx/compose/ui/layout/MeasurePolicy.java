// Stand-in for androidx.compose.ui.layout.MeasurePolicy: how a custom layout measures and places its children (no layout pass runs under the stand-in).
package androidx.compose.ui.layout;

import java.util.List;

public interface MeasurePolicy {
    MeasureResult measure(MeasureScope scope, List measurables, long constraints);
}
