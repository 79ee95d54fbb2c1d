/*
 * Static helpers around composer-held lambdas: a bit shift for slots, a lookup that keeps one
 * ComposableLambda per composer.O() result and notifies scope owners when its block changes, two
 * names routing to that lookup, a scope compatibility test and a shared empty LongObjectTable.
 */
package app.state2;

import R.T_2;
import R.l_2;
import R.n0_2;
import R.p_2;
import R.t_2;

import java.util.ArrayList;

public abstract class StateUtils {

  // Shifts the bits into the three-bit group of the given slot, ten slots per int.
  public static final int shl(int index, int shift) {
    // Precedence makes this index << ((shift % 10) * 3 + 1): slot 0 shifts by 1, slot 2 by 7, slot
    // 9 by 28, and slot 12 wraps to slot 2.
    return index << shift % 10 * 3 + 1;
  }

  // Reuses the remembered lambda; when an existing block is replaced, its scopes are invalidated.
  public static final ComposableLambda composableLambdaInstance(int key, kotlin.Function block, p_2 composer) {
        Object cached = composer.O();
        T_2 empty = l_2.a;
        // When composer.O() yields the l_2.a object, a new lambda built with true as its third
        // argument is passed to composer.i0 and used.
        if (cached == empty) {
            cached = new ComposableLambda(key, block, true);
            composer.i0(cached);
        }
        ComposableLambda lambda = (ComposableLambda) cached;
        if (!D3.l_2.a(lambda.f, block)) {
            boolean hadNoBlock = lambda.f == null;
            lambda.f = block;
            // Only replacing a non-null block on a lambda whose e is true notifies anyone; the
            // first block, or any change while e is false, just overwrites f. g's owner and then
            // each scope in h get p with null, and g and h are emptied after, so no scope is
            // notified twice for one change.
            if (!hadNoBlock && lambda.e) {
                final n0_2 current = lambda.g;
                if (current != null) {
                    t_2 owner = current.b;
                    if (owner != null) {
                        owner.p(current, (Object) null);
                    }
                    lambda.g = null;
                }
                ArrayList scopes = lambda.h;
                if (scopes != null) {
                    int size = scopes.size();
                    for (int i = 0; i < size; i++) {
                        n0_2 scope;
                        scope = (n0_2) scopes.get(i);
                        t_2 invalidationSink = scope.b;
                        if (invalidationSink != null) {
                            invalidationSink.p(scope, (Object) null);
                        }
                    }
                    scopes.clear();
                }
            }
        }
        return lambda;
  }

  // The callers reach composableLambdaInstance under these two names.
  public static final ComposableLambda getOrCreateState(int key, Object block, androidx.compose.runtime.Composer composer) {
      // The casts throw ClassCastException unless block is a kotlin.Function and composer a p_2.
      return composableLambdaInstance(key, (kotlin.Function) block, (p_2) composer);
  }

  public static final ComposableLambda composableLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
      return composableLambdaInstance(key, (kotlin.Function) block, (p_2) composer);
  }

  public static final boolean isCompatible(
      n0_2 thisRef,
      n0_2 other
  ) {
      // A null thisRef is compatible with anything. Otherwise the pair passes when thisRef.b() is
      // false, when thisRef equals other, or when the c fields pass D3.l_2.a.
      return thisRef == null || (thisRef instanceof n0_2 && (!thisRef.b() || thisRef.equals(other) || D3.l_2.a(thisRef.c, other.c)));
  }

    /**
     * One shared table built from 0 and two zero-length arrays.
     */
    public static final LongObjectTable EMPTY = new LongObjectTable(0, new long[0], new Object[0]);
}
