/*
 * Import failure for a too-new payload: (4, 2) gives "Payload schema v4 newer than supported v2",
 * and schemaVersion keeps the 4.
 */
package app.export;

public final class UnsupportedPayloadSchemaException extends ImportException {
   public final int schemaVersion;

   public UnsupportedPayloadSchemaException(int schemaVersion, int supportedVersion) {
      super("Payload schema v" + schemaVersion + " newer than supported v" + supportedVersion);
      this.schemaVersion = schemaVersion;
   }
}
