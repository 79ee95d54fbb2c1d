package app.export;

public final class MissingMigratorException extends ImportException {
   public final int fromVersion;
   public final int toVersion;

   /**
    * The message shows the missing step, for example "Required migrator 1 → 2 not registered".
    * Both ends are kept as fields.
    */
   public MissingMigratorException(int fromVersion, int toVersion) {
      StringBuilder builder = new StringBuilder("Required migrator ");
      builder.append(fromVersion);
      builder.append(" \u2192 ");
      builder.append(toVersion);
      builder.append(" not registered");
      super(builder.toString());
      this.fromVersion = fromVersion;
      this.toVersion = toVersion;
   }
}
