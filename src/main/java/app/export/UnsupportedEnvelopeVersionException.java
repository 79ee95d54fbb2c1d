package app.export;

public final class UnsupportedEnvelopeVersionException extends ImportException {
   public final int version;

   /**
    * The supported version is fixed at 1 in the message; version keeps the rejected number.
    */
   public UnsupportedEnvelopeVersionException(int version) {
      StringBuilder builder = new StringBuilder("Envelope format v");
      builder.append(version);
      builder.append(" newer than supported v1");
      super(builder.toString());
      this.version = version;
   }
}
