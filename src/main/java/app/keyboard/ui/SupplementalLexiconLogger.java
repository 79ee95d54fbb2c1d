/*
 * Coroutine body that writes one warning to the Android log for each ReadDiagnostic in a list,
 * giving its locator and reason. invoke obtains a fresh instance through create, which carries
 * over the same extension and list, and runs it at once with Unit. The body rethrows a failed
 * result and touches the extension's typing engine before the loop.
 */
package app.keyboard.ui;

import android.util.Log;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import app.function.Action2;
import app.lexicon.staging.ReadDiagnostic;
import kotlin.coroutines.Continuation;
import app.suspend.SuspendLambdaBase;

import com.prirofen.android.ime.typing.FullKeyboardDogfoodExtensionImpl;

import java.util.ArrayList;
import java.util.Iterator;

/** Logs each supplemental lexicon degradation with its locator and reason. */
public final class SupplementalLexiconLogger extends SuspendLambdaBase implements Action2 {
  public final FullKeyboardDogfoodExtensionImpl extension;
  public final ArrayList degradations;

  public SupplementalLexiconLogger(FullKeyboardDogfoodExtensionImpl extensionImpl, ArrayList degradations, Continuation continuation) {
    super(2, continuation);
    this.degradations = degradations;
    this.extension = extensionImpl;
  }

  @Override public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    // getClass is called only for its side effect: a null typingEngine throws NullPointerException
    // before anything is logged.
    extension.typingEngine.getClass();
    Iterator iterator = degradations.iterator();
    while (iterator.hasNext()) {
      ReadDiagnostic degradation = (ReadDiagnostic) iterator.next();
      Log.w("NimboTypingFallback", "supplemental lexicon degradation locator=" + degradation.locator
          + " reason=" + degradation.reason);
    }
    return Unit.INSTANCE;
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    return ((SupplementalLexiconLogger) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    // The list is passed on by reference, so items added to it before the body runs are also
    // logged.
    return new SupplementalLexiconLogger(extension, degradations, continuation);
  }
}
