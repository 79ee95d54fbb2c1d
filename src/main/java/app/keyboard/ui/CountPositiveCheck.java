/*
 * Calls surfaceActions.moveCursorStep with whether count is positive and returns the Boolean it
 * gives back.
 */
package app.keyboard.ui;

public final class CountPositiveCheck implements C3.a_2 {
  public final int kind;
  public final SurfaceActions actions;
  public final int count;

  public CountPositiveCheck(SurfaceActions surfaceActions, int count, int kind) {
    this.kind = kind;
    this.actions = surfaceActions;
    this.count = count;
  }

  @Override
  public final Object b() {
    // Both branches are identical, so kind does not change the result; a count of 3 passes true,
    // while 0 or -2 pass false.
    switch (this.kind) {
      case 0:
        return (Boolean) this.actions.moveCursorStep.invoke(this.count > 0);
      default:
        return (Boolean) this.actions.moveCursorStep.invoke(this.count > 0);
    }
  }
}
