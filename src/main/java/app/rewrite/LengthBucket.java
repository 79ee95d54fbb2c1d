/*
 * Five ordered buckets from Empty to VeryLong, with a static Companion.
 */
package app.rewrite;

/** Text length buckets. */
public enum LengthBucket {
    Empty,
    Short,
    Medium,
    Long,
    VeryLong;

    public static final androidx.lifecycle.U_2 Companion = new androidx.lifecycle.U_2(28);
}
