/*
 * Import failure whose message is "Invalid envelope: " followed by the given reason, which must be
 * non-null.
 */
package app.export;

import kotlin.jvm.internal.Intrinsics;

public final class InvalidEnvelopeException extends ImportException {
   public InvalidEnvelopeException(String reason) {
      super("Invalid envelope: " + reason);
      Intrinsics.checkNotNullParameter(reason, "reason");
   }
}
