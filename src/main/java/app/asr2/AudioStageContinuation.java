/*
 * Resume record for AppHelpers.openTranscriptionSession. o stores the value it receives, sets the
 * sign bit of labelBits and calls that method again, passing this object and null for every other
 * argument.
 */
package app.asr2;

import app.lanvevel.AppHelpers;
import app.lanvibex.AsrException;
import app.lanvibex.ProviderSession;

public final class AudioStageContinuation extends u3.c_2 {

   public final AppHelpers owner;
   public Object result;
   public ProviderSession stage;
   public int labelBits;


   public AudioStageContinuation(AppHelpers owner, u3.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object o(Object result) throws AsrException, ProviderFailureException {
      this.result = result;
      this.labelBits |= Integer.MIN_VALUE;
      return this.owner.openTranscriptionSession(null, null, null, this);
   }
}
