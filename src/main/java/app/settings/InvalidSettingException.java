/*
 * IllegalArgumentException subtype that only carries a message string.
 */
package app.settings;

public final class InvalidSettingException extends IllegalArgumentException {
   public InvalidSettingException(String message) {
      super(message);
   }
}
