/*
 * Import failure for a too-new envelope: version 2 gives "Envelope format v2 newer than supported
 * v1", and version keeps the 2.
 */
package app.export;

public final class UnsupportedEnvelopeVersionException extends ImportException {
   public final int version;

   public UnsupportedEnvelopeVersionException(int version) {
      super("Envelope format v" + version + " newer than supported v1");
      this.version = version;
   }
}
