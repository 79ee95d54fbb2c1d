// Stands in for kotlin.time.Duration's companion; the files read g only to initialise the class, so g
// is Duration.ZERO's raw value, 0.
package M3;

public final class a_2 {
    private a_2() {}

    public static final int g = 0;
}
