/*
 * Companion holder whose serializer() returns the single QuickNotePreviousSerializer instance.
 */
package app.quicknote2;

public final class SerializerHolder {
    public final X3.a_2 serializer() {
        return QuickNotePreviousSerializer.INSTANCE;
    }
}
