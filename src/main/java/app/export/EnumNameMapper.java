/*
 * Function object that returns the constant name of any enum value passed to invoke. Thirteen
 * shared instances with indexes 0 to 12 exist, and invoke gives the same result for every index.
 */
package app.export;

import kotlin.jvm.functions.Function1;

/** Maps an enum value to its name. */
public final class EnumNameMapper implements Function1 {

    public static final EnumNameMapper nameOfEnum0 = new EnumNameMapper(0);

    public static final EnumNameMapper nameOfEnum1 = new EnumNameMapper(1);

    public static final EnumNameMapper nameOfEnum10 = new EnumNameMapper(10);

    public static final EnumNameMapper nameOfEnum11 = new EnumNameMapper(11);

    public static final EnumNameMapper nameOfEnum12 = new EnumNameMapper(12);

    public static final EnumNameMapper nameOfEnum2 = new EnumNameMapper(2);

    public static final EnumNameMapper nameOfEnum3 = new EnumNameMapper(3);

    public static final EnumNameMapper nameOfEnum4 = new EnumNameMapper(4);

    public static final EnumNameMapper nameOfEnum5 = new EnumNameMapper(5);

    public static final EnumNameMapper nameOfEnum6 = new EnumNameMapper(6);

    public static final EnumNameMapper nameOfEnum7 = new EnumNameMapper(7);

    public static final EnumNameMapper nameOfEnum8 = new EnumNameMapper(8);

    public static final EnumNameMapper nameOfEnum9 = new EnumNameMapper(9);

    /**
     * Selects the switch branch in invoke; any value other than 0 takes the default branch.
     */
    public final int index;

    public EnumNameMapper(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both branches cast to Enum and return name(). For example, ExportSection.SETTINGS gives
        // SETTINGS, not its key settings. A non-enum argument fails the cast with
        // ClassCastException.
        switch (this.index) {
            case 0: {
                Enum value = (Enum) obj;
                D3.l_2.f(value, "it");
                return value.name();
            }
            default: {
                Enum value = (Enum) obj;
                D3.l_2.f(value, "it");
                return value.name();
            }
        }
    }
}
