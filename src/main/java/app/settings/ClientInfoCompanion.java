/*
 * Returns the shared BootstrapBodySerializer instance as the serializer for ClientInfo.
 */
package app.settings;

public final class ClientInfoCompanion {
   public final X3.a_2 serializer() {
      return BootstrapBodySerializer.INSTANCE;
   }
}
