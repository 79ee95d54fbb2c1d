/*
 * Holds the fetcher, slots for values saved between steps, the latest result and a state word.
 * Resuming stores the result and re-enters the fetch.
 */
package app.settings;

import java.io.Serializable;

// Continuation state of ConfigFetcher.fetchConfig.
public final class RetryState extends u3.c_2 {
   // Values kept across suspension points.
   public Object savedFirst;
   public Object savedSecond;
   public D3.s_2 savedRef;
   public Serializable savedSerializable;
   public Object savedThird;
   public boolean savedFlag;
   public Object result;
   public int resultState;
   public final ConfigFetcher fetcher;

   public RetryState(ConfigFetcher fetcher, u3.c_2 continuation) {
      super(continuation);
      this.fetcher = fetcher;
   }

   @Override
   public final Object o(Object result) {
      this.result = result;
      // Marks the call as a resumption.
      this.resultState |= Integer.MIN_VALUE;
      // Re-entry passes null and false as the first two arguments and this object as the
      // continuation.
      return this.fetcher.fetchConfig(null, false, this);
   }
}
