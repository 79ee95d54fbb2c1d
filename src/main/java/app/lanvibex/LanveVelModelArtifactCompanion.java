/*
 * Returns the shared LanveVelModelArtifactSerializer.INSTANCE as the artifact's serializer.
 */
package app.lanvibex;

public final class LanveVelModelArtifactCompanion {
    public final X3.a_2 serializer() {
        return LanveVelModelArtifactSerializer.INSTANCE;
    }
}
