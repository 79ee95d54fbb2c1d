package app.quicknote2;

import app.asr.SettingsMapper;

public final class NoteContinuation extends u3.c_2 {
   public Object result;
   public int label;
   public final SettingsMapper mapper;

   public NoteContinuation(SettingsMapper mapper, s3.d_2 completion) {
      super(completion);
      this.mapper = mapper;
   }

   @Override
   public final Object o(Object value) {
      this.result = value;
      // Sets the top bit of label before re-entering mapper.emit with this continuation.
      this.label |= Integer.MIN_VALUE;
      return this.mapper.emit(null, this);
   }
}
