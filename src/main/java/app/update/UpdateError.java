/*
 * UpdateState carrying a non-null error message. Two errors are equal when their messages are
 * equal, and toString renders Error(message=...).
 */
package app.update;

import kotlin.jvm.internal.Intrinsics;
import strings.StringUtils;

public final class UpdateError implements UpdateState {
	public final String message;

	public UpdateError(String message) {
		// Rejecting null up front lets hashCode call message.hashCode without a null check.
		Intrinsics.checkNotNullParameter(message, "message");
		this.message=message;
	}

	@Override
	public final boolean equals(Object other) {
		if (this==other)
			return true;
		if (!(other instanceof UpdateError))return false;
		UpdateError error=(UpdateError) other;
		if (!Intrinsics.areEqual(message, error.message))return false;
		return true;
	}

	@Override
	public final int hashCode() {
		return message.hashCode();
	}

	@Override
	public final String toString() {
		return StringUtils.appendAll(new StringBuilder("Error(message="), message, ")");
	}
}
