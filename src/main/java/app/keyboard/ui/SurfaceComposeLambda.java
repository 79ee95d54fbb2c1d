package app.keyboard.ui;

/** Restart lambda that re-invokes CandidateLayouts.modeKey with its captured arguments. */
public final class SurfaceComposeLambda implements C3.d_2 {
  public final boolean isEnabled;
  public final boolean isVisible;
  public final C3.a_2 content;
  public final d0.q_2 modifier;
  public final float leftDp;
  public final float topDp;
  public final float rightDp;
  public final int changedFlags;

  /**
   * A restart re-runs modeKey with exactly these captured values, so any changed argument needs
   * a new lambda.
   */
  public SurfaceComposeLambda(boolean isEnabled, boolean isVisible, C3.a_2 content, d0.q_2 modifier, float leftDp, float topDp, float rightDp, int changedFlags) {
    this.isEnabled = isEnabled;
    this.isVisible = isVisible;
    this.content = content;
    this.modifier = modifier;
    this.leftDp = leftDp;
    this.topDp = topDp;
    this.rightDp = rightDp;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object k(Object rawComposer, Object changed) {
    R.p_2 composer = (R.p_2)rawComposer;
    ((Number)changed).intValue();
    // The flags come from the captured changedFlags with bit 0 set; the changed argument plays no
    // part in them.
    int updatedFlags = R.d_2.e0(changedFlags | 1);
    CandidateLayouts.modeKey(isEnabled, isVisible, content, modifier, leftDp, topDp, rightDp, composer, updatedFlags);
    return kotlin.Unit.INSTANCE;
  }
}
