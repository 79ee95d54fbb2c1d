package app.export;

public final class UnsupportedPayloadSchemaException extends ImportException {
   public final int schemaVersion;

   /**
    * Only schemaVersion is kept as a field. supportedVersion appears just in the message, for
    * example "Payload schema v3 newer than supported v2".
    */
   public UnsupportedPayloadSchemaException(int schemaVersion, int supportedVersion) {
      StringBuilder builder = new StringBuilder("Payload schema v");
      builder.append(schemaVersion);
      builder.append(" newer than supported v");
      builder.append(supportedVersion);
      super(builder.toString());
      this.schemaVersion = schemaVersion;
   }
}
