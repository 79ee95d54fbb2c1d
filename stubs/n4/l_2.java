// Stands in for an R8 outline holder: Icons getters, kotlin.time unit conversion, kotlinx.coroutines Channel().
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
    public static kotlinx.coroutines.channels.Channel b(int capacity, int mask, Object onBufferOverflow) {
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
}
