// Stands in for kotlin.Result, the boxed form of a result (final in Kotlin, so a class of its own;
// minified: a = exceptionOrNull). A failure inside is a real kotlin.Result.Failure.
package o3;

import java.io.Serializable;

public final class l_2 implements Serializable {
    public final Object d;

    public l_2(Object value) {
        this.d = value;
    }

    /** The failure's exception, or null when the (unboxed or boxed) result is a success. */
    public static Throwable a(Object result) {
        if (result instanceof l_2) {
            result = ((l_2) result).d;
        }
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof l_2 && java.util.Objects.equals(d, ((l_2) other).d);
    }

    @Override
    public int hashCode() {
        return d == null ? 0 : d.hashCode();
    }

    @Override
    public String toString() {
        return d instanceof kotlin.Result.Failure ? d.toString() : "Success(" + d + ')';
    }
}
