/*
 * Count buckets Zero, One, Two, ThreeOrMore and Unknown, plus a shared lookup object.
 */
package app.rewrite;

import androidx.lifecycle.U_2;

public enum CountBucket {
    Zero,
    One,
    Two,
    ThreeOrMore,
    Unknown;

    public static final U_2 lookup = new U_2(24);
}
