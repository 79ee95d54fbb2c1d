/*
 * Gives callers the shared UpdateManifestSerializer, as UpdateChecker does when decoding.
 */
package app.update;

import kotlinx.serialization.KSerializer;

public final class UpdateManifestCompanion {
	public final KSerializer serializer() {
		return UpdateManifestSerializer.INSTANCE;
	}
}
