/*
 * Resume record for AppHelpers.openTranscriptionSessionChecked. o keeps the value it receives,
 * sets the sign bit of labelBits and calls that method again, with this object and with null or
 * false for the other arguments.
 */
package app.asr2;

import app.lanvevel.AppHelpers;
import app.lanvibex.AsrException;

public final class MediaStageContinuation extends u3.c_2 {

   public final AppHelpers stage;
   public StreamingSession owner;
   public Object result;
   public int labelBits;


   public MediaStageContinuation(AppHelpers stage, u3.c_2 completion) {
      super(completion);
      this.stage = stage;
   }

   @Override
   public final Object o(Object result) throws AsrException, ProviderFailureException {
      this.result = result;
      this.labelBits |= Integer.MIN_VALUE;
      return this.stage.openTranscriptionSessionChecked(null, false, null, null, null, this);
   }
}
