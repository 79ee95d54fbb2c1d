// Stands in for an R8 outline holder: Icons getters, kotlin.time unit conversion.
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
}
