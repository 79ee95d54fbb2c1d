// Stand-in for androidx.compose.foundation.gestures.snapping.SnapFlingBehavior: the layout info, decay and snap animation specs a snapping fling uses (no fling happens under the stand-in).
package x;

public final class h_2 {
    public final b_2 snapLayoutInfo;
    public final Object decayAnimationSpec;
    public final Object snapAnimationSpec;

    public h_2(b_2 snapLayoutInfo, Object decayAnimationSpec, Object snapAnimationSpec) {
        this.snapLayoutInfo = snapLayoutInfo;
        this.decayAnimationSpec = decayAnimationSpec;
        this.snapAnimationSpec = snapAnimationSpec;
    }
}
