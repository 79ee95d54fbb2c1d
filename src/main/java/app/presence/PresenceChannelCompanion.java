/*
 * Gives access to the serializer for PresenceChannel.
 */
package app.presence;

import kotlinx.serialization.KSerializer;

public final class PresenceChannelCompanion {

    public final KSerializer serializer() {
        return PresenceChannelSerializer.INSTANCE;
    }

}
