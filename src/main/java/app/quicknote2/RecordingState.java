/*
 * Four recording states in declaration order, plus a companion and a shared value built from
 * DefaultValueProvider(22).
 */
package app.quicknote2;

public enum RecordingState {
    Recording,
    Closing,
    Complete,
    Incomplete;

    public static final SegmentStatusCompanion Companion = new SegmentStatusCompanion();
    public static final Object lazyValue$delegate = o3.a_2.c(o3.g_2.PUBLICATION, new DefaultValueProvider(22));
}
