/*
 * Returns the shared SettingsSectionSerializer instance to callers that go through the companion.
 */
package app.export;

public final class SettingsSectionCompanion {
    public final X3.a_2 serializer() {
        return SettingsSectionSerializer.INSTANCE;
    }
}
