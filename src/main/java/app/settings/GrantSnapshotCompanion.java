/*
 * Hands out the single GrantSnapshotSerializer instance as the snapshot's serializer.
 */
package app.settings;

public final class GrantSnapshotCompanion {

   public final X3.a_2 serializer() {
      return (X3.a_2)GrantSnapshotSerializer.INSTANCE;
   }
}
