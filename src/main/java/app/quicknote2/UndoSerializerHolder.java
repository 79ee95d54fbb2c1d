/*
 * Hands out the shared ManifestSerializer.INSTANCE as the serializer.
 */
package app.quicknote2;

public final class UndoSerializerHolder {
   public final X3.a_2 serializer() {
      return ManifestSerializer.INSTANCE;
   }
}
