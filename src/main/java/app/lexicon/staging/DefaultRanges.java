/*
 * Holds one shared constant, SEGMENT_COUNT_RANGE, built from the numbers 4, 12 and 1.
 */
package app.lexicon.staging;

public abstract class DefaultRanges {
    public static final I3.g_2 SEGMENT_COUNT_RANGE = new I3.g_2(4, 12, 1);
}
