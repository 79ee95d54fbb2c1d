/*
 * Import failure that carries only the message its caller passes in.
 */
package app.export;

public final class GenericHistoryException extends ImportException {
   public GenericHistoryException(String message) {
      super(message);
   }
}
