package app.keyboard.ui;

import app.actions.Action;
import kotlin.Unit;
import app.function.ActionCallback;
import app.lanvibex.ResultLambda;
import app.navigation.NavController;
import androidx.compose.runtime.MutableState;

/** Zero-argument callback whose behaviour is selected by {@code kind}. */
public final class DeferredAction3 implements C3.a_2 {
  public final boolean enabled;
  public final Object target;
  public final Object payload;
  public final int kind;

  public DeferredAction3(boolean value, Object target, Object payload, int discriminator) {
    super();
    kind = discriminator;
    this.enabled = value;
    this.target = target;
    this.payload = payload;
  }

  /**
   * Kind 0 returns a boolean: when enabled, whether the keyboard's actions (target) commit the literal
   * "@"; otherwise, whether they perform the editor action payload. Kind 1 invokes target or navigates to "settings". Any other kind either sets the
   * payload state to true or invokes target.
   */
  @Override public final Object b() {
    switch (kind) {
      case 0:
        if (enabled) return ((Boolean) ((SurfaceActions) target).commitPunctuationOrLiteral.invoke("@")).booleanValue();
        else return ((Boolean) ((SurfaceActions) target).performAction.invoke((Action) payload)).booleanValue();
      case 1:
        if (enabled) ((ActionCallback) target).invoke();
        else ((NavController) payload).navigate("settings", new ResultLambda(19));
        return Unit.INSTANCE;
      default:
        if (enabled) ((MutableState) payload).setValue(Boolean.TRUE);
        else ((ActionCallback) target).invoke();
        return Unit.INSTANCE;
    }
  }
}
