/*
 * Decoded update manifest: a format version, a generation timestamp string, the package name and a
 * map from channel name to UpdateChannelInfo. Instances come from UpdateManifestSerializer, which
 * passes the constructor a bitmask of the fields it saw. The static childSerializers array
 * supplies a serializer only for the channels map, and Companion exposes the serializer for
 * decoding calls.
 */
package app.update;

import b4.F_2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;
import strings.StringUtils;

import java.util.Map;

public final class UpdateManifest {
	public static final UpdateManifestCompanion Companion = new UpdateManifestCompanion();

	public static final KSerializer[] childSerializers;
	public final int formatVersion;
	public final String generatedAt;
	public final String packageName;
	public final Map<String,UpdateChannelInfo> channels;

	static {
		StringSerializer keySerializer = StringSerializer.INSTANCE;
		UpdateChannelInfoSerializer channelSerializer = UpdateChannelInfoSerializer.INSTANCE;
		// Only slot 3, channels, holds a custom serializer; the null slots belong to fields whose
		// serializers UpdateManifestSerializer supplies itself.
		childSerializers = new KSerializer[]{null, null, null, new F_2(channelSerializer)};
	}

	public UpdateManifest(int seen1, int formatVersion, String generatedAt, String packageName, Map<String,UpdateChannelInfo> channels) {
		// All four low bits must be set, one per field; for example, seen1 0b0111 without channels
		// fails and reports the missing field.
		if (15!=(seen1&15)) {
			PluginExceptionsKt.throwMissingFieldException(seen1, 15, UpdateManifestSerializer.INSTANCE.getDescriptor());
			throw null;
		}
		this.formatVersion=formatVersion;
		this.generatedAt=generatedAt;
		this.packageName=packageName;
		this.channels=channels;
	}

	@Override
	public final boolean equals(Object other) {
		if (this==other)
			return true;
		if (!(other instanceof UpdateManifest))return false;
		UpdateManifest manifest=(UpdateManifest) other;
		if (formatVersion!=manifest.formatVersion)return false;
		if (!Intrinsics.areEqual(generatedAt, manifest.generatedAt))return false;
		if (!Intrinsics.areEqual(packageName, manifest.packageName))return false;
		if (!Intrinsics.areEqual(channels, manifest.channels))return false;
		return true;
	}

	@Override
	public final int hashCode() {
		return this.channels.hashCode()
			+ StringUtils.combineHash(StringUtils.combineHash(Integer.hashCode(formatVersion) * 0x1f, 0x1f, generatedAt), 0x1f, packageName);
	}

	@Override
	public final String toString() {
		return "UpdateManifest(formatVersion=" + formatVersion + ", generatedAt=" + generatedAt + ", packageName=" + packageName
			+ ", channels=" + channels + ")";
	}
}
