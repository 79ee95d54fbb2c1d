/*
 * Import failure whose message is "Invalid payload: " followed by the given reason, which must be
 * non-null.
 */
package app.export;

import kotlin.jvm.internal.Intrinsics;

public final class InvalidPayloadException extends ImportException {
   public InvalidPayloadException(String reason) {
      super("Invalid payload: " + reason);
      Intrinsics.checkNotNullParameter(reason, "reason");
   }
}
