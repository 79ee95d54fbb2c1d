/*
 * Zero-argument callback that flushes an AsrCaptureLogger with Unit and then returns Unit.
 */
package app.keyboard.ui;

import app.async.AsrCaptureLogger;
import kotlin.Unit;
import app.function.ActionCallback;

import org.jetbrains.annotations.NotNull;

/** Callback that passes {@link Unit} to its target; every kind behaves alike. */
public final class DeferredFlush implements ActionCallback {
  @NotNull public final AsrCaptureLogger scope;
  public final int kind;

  public DeferredFlush(@NotNull AsrCaptureLogger scope, int variant) {
    super();
    this.kind = variant;
    this.scope = scope;
  }

  @Override public final Object invoke() {
    switch (this.kind) {
      case 0:
      Unit flushClone = Unit.INSTANCE;
        // flush runs before the return, so an exception thrown by it reaches the caller instead of
        // a result.
        scope.flush(Unit.INSTANCE);
        return flushClone;
      default:
      Unit triggerResult = Unit.INSTANCE;
        scope.flush(Unit.INSTANCE);
        return triggerResult;
    }
  }
}
