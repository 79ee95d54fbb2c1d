// Stand-in for androidx.compose.runtime.MutableLongState.
package R;

public interface e0_2 extends Z_2<Long> {
    long getLongValue();

    void setLongValue(long value);

    /** f = getLongValue */
    default long f() {
        return getLongValue();
    }

    default void g(long value) {
        setLongValue(value);
    }
}
