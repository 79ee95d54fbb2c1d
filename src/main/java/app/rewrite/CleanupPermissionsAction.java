/*
 * Stateless SignalSource whose kind is always the CleanupPermissions prompt section; INSTANCE is
 * the shared instance, and any two instances compare equal.
 */
package app.rewrite;

/** Singleton source for the CleanupPermissions prompt section. */
public final class CleanupPermissionsAction implements SignalSource {
  public static final CleanupPermissionsAction INSTANCE = new CleanupPermissionsAction();
  public static final PromptSection ACTION = PromptSection.CleanupPermissions;

  @Override
  public final PromptSection kind() {
    return ACTION;
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof CleanupPermissionsAction)) {
      return false;
    }
    return true;
  }

  public final int hashCode() {
    // A fixed hash, consistent with equals treating every instance of this class as equal.
    return 1838004313;
  }

  public final String toString() {
    return "CleanupPermissions";
  }
}
