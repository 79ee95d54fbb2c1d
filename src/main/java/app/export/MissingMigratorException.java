/*
 * Import failure for an unregistered migration step: (2, 3) gives "Required migrator 2 → 3 not
 * registered", and both versions stay readable as fields.
 */
package app.export;

public final class MissingMigratorException extends ImportException {
   public final int fromVersion;
   public final int toVersion;

   public MissingMigratorException(int fromVersion, int toVersion) {
      super("Required migrator " + fromVersion + " \u2192 " + toVersion + " not registered");
      this.fromVersion = fromVersion;
      this.toVersion = toVersion;
   }
}
