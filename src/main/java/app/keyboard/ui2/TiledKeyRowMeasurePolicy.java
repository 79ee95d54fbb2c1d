/*
 * Measures a row of keys whose widths follow the given weights. It subtracts padding at both ends
 * and a gap between neighbours, splits the rest in proportion to the weights, and spreads the
 * rounding leftover one pixel per key from the left. Each child is then measured to fill a slot
 * that reaches the midpoints of the gaps around its key. The children and the slot placements go
 * together, in index order, to the placement block.
 */
package app.keyboard.ui2;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Measurable;
import app.asr.DispatchLambda;
import kotlin.jvm.internal.Intrinsics;
import app.ui2.ArgumentChecks;
import app.ui2.ComposeHelpers;
import app.util.AppUtilsKt;
import app.util.collections.AttributeMaps;
import app.util.collections.CollectionMapper;
import app.util.collections.ListUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TiledKeyRowMeasurePolicy implements MeasurePolicy {

    public final List weights;
    public final float horizontalPadding;
    public final float keyGap;

    public TiledKeyRowMeasurePolicy(List weights, float horizontalPadding, float keyGap) {
        this.weights = weights;
        this.horizontalPadding = horizontalPadding;
        this.keyGap = keyGap;
    }

    @Override
    public final MeasureResult measure(MeasureScope Layout, List measurables, long constraints) {
        Intrinsics.checkNotNullParameter(Layout, "$this$Layout");
        Intrinsics.checkNotNullParameter(measurables, "measurables");
        List weights = this.weights;
        // Requires one child per weight; any other count throws IllegalStateException. An empty
        // child list with empty weights passes this check and is rejected just below.
        if (measurables.size() != weights.size()) {
            String message = "TiledKeyRow expects " + weights.size() + " children, got " + measurables.size();
            throw new IllegalStateException(message.toString());
        }
        int outerWidth = X0.a_2.d(constraints) ? X0.a_2.h(constraints) : X0.a_2.j(constraints);
        int outerHeight = X0.a_2.c(constraints) ? X0.a_2.g(constraints) : X0.a_2.i(constraints);
        int leftPad = Layout.roundToPx(this.horizontalPadding);
        int gap = Layout.roundToPx(this.keyGap);
        if (weights.isEmpty()) {
            throw new IllegalArgumentException("a tiled key row needs at least one key");
        }
        if (!weights.isEmpty()) {
            Iterator it = weights.iterator();
            while (it.hasNext()) {
                // The not-greater-than-zero test rejects NaN weights as well as zero and negative
                // ones, which keeps totalWeight positive for the division below.
                if (!(((Number) it.next()).floatValue() > 0.0f)) {
                    throw new IllegalArgumentException("every key in a tiled row carries a positive weight");
                }
            }
        }
        int innerWidth = outerWidth - leftPad * 2;
        // Padding counts twice, once per side, and n keys have n-1 gaps. Both steps clamp at zero,
        // so a row too narrow for its padding and gaps gets zero-width keys that are still
        // separated by gaps.
        int availableWidth = (innerWidth < 0 ? 0 : innerWidth) - (weights.size() - 1) * gap;
        if (availableWidth < 0) {
            availableWidth = 0;
        }
        float totalWeight = 0.0f;
        Iterator it2 = weights.iterator();
        while (it2.hasNext()) {
            totalWeight += ((Number) it2.next()).floatValue();
        }
        float weightUnit = availableWidth / totalWeight;
        // This first pass only finds the leftover: the available width minus the sum of the
        // rounded shares, which is negative when rounding up overshoots.
        long remainderPx = availableWidth;
        Iterator it3 = weights.iterator();
        while (it3.hasNext()) {
            int share = AppUtilsKt.roundFloatToInt(((Number) it3.next()).floatValue() * weightUnit);
            long remainder = remainderPx;
            remainderPx = remainder - share;
        }
        // Spread the rounding remainder one pixel at a time over the keys, left to right.
        int cursor = leftPad;
        ArrayList spans = new ArrayList(CollectionMapper.sizeOrDefault(weights, 10));
        for (Object item : weights) {
            float weight = ((Number) item).floatValue();
            long remainder2 = remainderPx;
            // Each key moves the leftover one step toward zero and takes that step's sign, so a
            // positive leftover widens the first keys and a negative one narrows them. Example:
            // width 100, padding 5, gap 2 and three equal weights give 86 available and a unit of
            // about 28.67; if each share rounds to 29 the leftover is -1, and the keys span 5..33,
            // 35..64 and 66..95.
            remainderPx = remainder2 - Long.signum(remainder2);
            int start = cursor;
            int width = AppUtilsKt.roundFloatToInt(weight * weightUnit) + Long.signum(remainder2);
            // A zero share minus one pixel would be -1, so the width is floored at zero.
            if (width < 0) {
                width = 0;
            }
            int end = start + width;
            spans.add(new KeySpan(start, end));
            // The next key starts one gap after this one ends.
            cursor = end + gap;
        }
        if (spans.isEmpty()) {
            throw new IllegalArgumentException("a tiled key row needs at least one keycap");
        }
        // Each slot reaches halfway into the gaps beside its key; the outer slots reach the row edges.
        ArrayList placements = new ArrayList(CollectionMapper.sizeOrDefault(spans, 10));
        int spanIndex = 0;
        for (Object spanItem : spans) {
            int index = spanIndex;
            if (index < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            KeySpan span = (KeySpan) spanItem;
            int slotStart = index == 0 ? 0 : (((KeySpan) spans.get(index - 1)).end + span.start) / 2;
            // Midpoints use integer division and round down, and neighbouring slots share each
            // midpoint, so the slots cover 0..outerWidth, padding included, without gaps or
            // overlap. In the example above the slots are 0..34, 34..65 and 65..100, with widths
            // 34, 31 and 35.
            int slotEnd = index == ListUtils.lastIndex(spans) ? outerWidth : (span.end + ((KeySpan) spans.get(index + 1)).start) / 2;
            // Each placement keeps both the slot and the key span, so the placement block has
            // both.
            placements.add(new KeycapPlacement(slotStart, slotEnd, span.start, span.end));
            spanIndex = index + 1;
        }
        ArrayList placeables = new ArrayList(CollectionMapper.sizeOrDefault(measurables, 10));
        int measurableIndex = 0;
        for (Object measurableItem : measurables) {
            int index2 = measurableIndex;
            if (index2 < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            Measurable measurable = (Measurable) measurableItem;
            KeycapPlacement cap = (KeycapPlacement) placements.get(index2);
            int slotWidth = cap.slotEnd - cap.slotStart;
            if (slotWidth < 0) {
                slotWidth = 0;
            }
            if (slotWidth < 0 || outerHeight < 0) {
                ArgumentChecks.throwIllegalArgument("width(" + slotWidth + ") and height(" + outerHeight + ") must be >= 0");
                throw null;
            }
            // The child is measured at exactly its slot width and the full row height, not at its
            // key width.
            placeables.add(measurable.measure(ComposeHelpers.packConstraints(slotWidth, slotWidth, outerHeight, outerHeight)));
            measurableIndex = index2 + 1;
        }
        DispatchLambda placementBlock = new DispatchLambda(placeables, 14, placements);
        // The row takes the full outer width and height, and positioning happens later in the
        // placement block.
        return Layout.layout(outerWidth, outerHeight, AttributeMaps.EMPTY, placementBlock);
    }
}
