// Stands in for an R8 outline holder: Icons getters, kotlin.time unit conversion, kotlinx.coroutines Channel(), the keyboard's weighted row n and its keys' insets V.
package n4;

public final class l_2 {
    private l_2() {
    }

    public static q0.f_2 F() {
        return icons.MaterialIcons.get("Filled.Clear");
    }

    /** kotlin.time's convertDurationUnitOverflow(value, sourceUnit, targetUnit) */
    public static long A(long value, M3.c_2 sourceUnit, M3.c_2 targetUnit) {
        return kotlin.time.DurationUnitKt.toTimeUnit(targetUnit.unit).convert(value, kotlin.time.DurationUnitKt.toTimeUnit(sourceUnit.unit));
    }

    /**
     * Channel(capacity, onBufferOverflow) with Kotlin's default mask: bit 2 leaves the overflow at SUSPEND. The overflow may come
     * as the real BufferOverflow or as a stand-in enum of the same constant names.
     */
    public static Q3.g_2 b(int capacity, int mask, Object onBufferOverflow) {
        kotlinx.coroutines.channels.BufferOverflow overflow;
        if ((mask & 2) != 0 || onBufferOverflow == null) {
            overflow = kotlinx.coroutines.channels.BufferOverflow.SUSPEND;
        } else if (onBufferOverflow instanceof kotlinx.coroutines.channels.BufferOverflow) {
            overflow = (kotlinx.coroutines.channels.BufferOverflow) onBufferOverflow;
        } else {
            overflow = kotlinx.coroutines.channels.BufferOverflow.valueOf(((Enum<?>) onBufferOverflow).name());
        }
        return new Q3.g_2(capacity, overflow);
    }

    /**
     * A row of weighted cells, app code R8 merged into it (its restart block LayoutInvoker calls it
     * QuickNoteUiKt.WeightedRowLayout): the content laid out in one row of the given height, its
     * cells sized by the weights with the gap between them and the inset at both ends. Nothing is
     * measured under the stand-in: the row and what the content shows go into the screen tree.
     */
    public static void n(java.util.List weights, float gap, float height, d0.q_2 modifier, float inset, Z.a_2 content,
            R.p_2 composer, int changed, int defaults) {
        androidx.compose.runtime.ScreenTree.within("row", () -> content.k(composer, 0));
    }

    /**
     * The start and end touch insets of a row's keys, app code R8 merged into this holder: half the
     * gap towards each neighbour and the row's inset at both ends, remembered while the count, inset
     * and gap stay the same.
     */
    public static java.util.List V(int count, float inset, float gap, R.p_2 composer, int changed) {
        boolean keysChanged = composer.e(count) | composer.d(inset) | composer.d(gap);
        Object cached = composer.O();
        if (keysChanged || cached == R.l_2.a) {
            java.util.ArrayList insets = new java.util.ArrayList(count);
            for (int index = 0; index < count; index++) {
                insets.add(new app.keyboard.ui2.KeyInsets(index == 0 ? inset : gap / 2, index == count - 1 ? inset : gap / 2));
            }
            cached = insets;
            composer.i0(cached);
        }
        return (java.util.List) cached;
    }
}
