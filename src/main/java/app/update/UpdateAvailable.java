/*
 * Value type wrapping one UpdateChannelInfo as an UpdateState. Equality and hash code depend only
 * on that info, and toString prints it as Available(info=...).
 */
package app.update;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateAvailable implements UpdateState {
	public final UpdateChannelInfo info;

	public UpdateAvailable(UpdateChannelInfo info) {
		this.info=info;
	}

	@Override
	public final boolean equals(Object other) {
		if (this==other)
			return true;
		if (!(other instanceof UpdateAvailable))return false;
		UpdateAvailable available=(UpdateAvailable) other;
		if (!Intrinsics.areEqual(info, available.info))return false;
		return true;
	}

	@Override
	public final int hashCode() {
		return info.hashCode();
	}

	@Override
	public final String toString() {
		return "Available(info=" + info + ")";
	}
}
