/*
 * Returns the shared LocalProviderConfigurationSerializer instance for LocalProviderConfiguration.
 */
package app.settings;

public final class LocalProviderConfigurationCompanion {
   public final X3.a_2 serializer() {
      return LocalProviderConfigurationSerializer.INSTANCE;
   }
}
