/*
 * Exposes the shared UpdateChannelInfoSerializer singleton as the type's serializer.
 */
package app.update;

public final class UpdateChannelInfoCompanion {
    public final X3.a_2 serializer() {
        return UpdateChannelInfoSerializer.INSTANCE;
    }
}
