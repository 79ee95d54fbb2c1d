// Stand-in for androidx.compose.animation.AnimatedContentMeasurePolicy: every visible content is measured with the
// same constraints, the layout takes the largest width and height, and each content is placed by the scope's alignment.
package s;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class f_2 implements MeasurePolicy {
    public final m_2 scope;

    public f_2(m_2 scope) {
        this.scope = scope;
    }

    @Override
    public MeasureResult measure(MeasureScope measureScope, List measurables, long constraints) {
        List<A0.S_2> placeables = new ArrayList<>();
        int width = 0;
        int height = 0;
        // Each content here is measured in list order with the same constraints, whereas the
        // library's AnimatedContent measures the target content first and the outgoing contents
        // after it.
        for (Object measurable : measurables) {
            A0.S_2 placeable = ((Measurable) measurable).measure(constraints);
            placeables.add(placeable);
            width = Math.max(width, placeable.d);
            height = Math.max(height, placeable.e);
        }
        long space = ((long) width << 32) | (height & 0xFFFFFFFFL);
        Function1<Object, Object> placement = placementScope -> {
            for (A0.S_2 placeable : placeables) {
                long size = ((long) placeable.d << 32) | (placeable.e & 0xFFFFFFFFL);
                long offset = ((d0.i_2) scope.b).a(size, space, (X0.k_2) scope.c);
                A0.Q_2.d((A0.Q_2) placementScope, placeable, (int) (offset >> 32), (int) offset);
            }
            return kotlin.Unit.INSTANCE;
        };
        return measureScope.layout(width, height, Collections.emptyMap(), placement);
    }
}
