/*
 * Gives access to the serializer for PresenceBucket.
 */
package app.presence;

import kotlinx.serialization.KSerializer;

public final class PresenceBucketCompanion {

    public final KSerializer serializer() {
        return PresenceBucketSerializer.INSTANCE;
    }

}
