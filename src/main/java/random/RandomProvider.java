/*
 * Creates both shared random sources once, at class load.
 */
package random;

import H3.a_2;

public abstract class RandomProvider {
    public static final DefaultRandomSource defaultProvider = new DefaultRandomSource();
    public static final RandomSource provider;

    static {
        Integer num = y3.a_2.a;
        // A null value or one of 34 and above picks a_2, while 33 picks RandomHolder.
        provider = (num == null || num.intValue() >= 34) ? new a_2() : new RandomHolder();
    }
}
