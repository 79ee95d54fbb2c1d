package app.asr2;

import app.rewrite.LengthBoundState;

public final class RecognitionContinuation extends u3.c_2 {

   public EventCallback owner;
   public RewriteRequest request;
   public LengthBoundState session;
   public Object result;
   public int labelBits;


   @Override
   public final Object o(Object result) {
      this.result = result;
      // The sign bit marks a resume. enhanceWithTrace is re-entered with this continuation.
      this.labelBits |= Integer.MIN_VALUE;
      return TranscriptPipelineKt.enhanceWithTrace(null, null, null, null, this);
   }

   public RecognitionContinuation(s3.d_2 completion) {
      super(completion);
   }
}
