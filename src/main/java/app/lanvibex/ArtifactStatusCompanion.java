/*
 * Hands out the status serializer by calling getValue() on the delegate held in ArtifactStatus.
 */
package app.lanvibex;

public final class ArtifactStatusCompanion {
    public final X3.a_2 serializer() {
        return (X3.a_2) ((o3.f_2) ArtifactStatus.$cachedSerializer$delegate).getValue();
    }
}
