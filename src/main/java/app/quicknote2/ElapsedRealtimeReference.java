/*
 * A shared, no-argument function object that returns SystemClock.elapsedRealtime, the milliseconds
 * since boot including deep sleep, boxed as a Long.
 */
package app.quicknote2;

import android.os.SystemClock;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Function reference to SystemClock.elapsedRealtime()
public final class ElapsedRealtimeReference extends FunctionReferenceImpl implements Function0 {
   /**
    * The arity 0, owner class, name and JVM signature describe the referenced method for the
    * reference's equality and string form. invoke calls the method directly and does not use them.
    */
   public static final ElapsedRealtimeReference INSTANCE = new ElapsedRealtimeReference(0, SystemClock.class, "elapsedRealtime", "elapsedRealtime()J", 0);

   @Override
   public final Object invoke() {
      return SystemClock.elapsedRealtime();
   }

   public ElapsedRealtimeReference(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
