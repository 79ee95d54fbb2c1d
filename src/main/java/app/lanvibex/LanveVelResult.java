/*
 * Immutable result value carrying text, a nullable language, an elapsed time in milliseconds and a
 * quality; equals, hashCode and toString cover all four fields.
 */
package app.lanvibex;

import kotlin.jvm.internal.Intrinsics;
import hashing.HashHelper;

public final class LanveVelResult {
	public final String text;
	public final String language;
	public final long elapsedMs;
	public final LanveVelQuality quality;

	/**
	 * Nothing is null-checked here, but hashCode calls text.hashCode() and quality.hashCode(), so
	 * both must be non-null before the object is hashed.
	 */
	public LanveVelResult(String text, String language, long elapsedMs, LanveVelQuality quality) {
		this.text = text;
		this.language = language;
		this.elapsedMs = elapsedMs;
		this.quality = quality;
	}

	public final boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (!(object instanceof LanveVelResult)) {
			return false;
		}
		LanveVelResult lanveVelResult = (LanveVelResult)object;
		if (!Intrinsics.areEqual((Object)this.text, (Object)lanveVelResult.text)) {
			return false;
		}
		if (!Intrinsics.areEqual((Object)this.language, (Object)lanveVelResult.language)) {
			return false;
		}
		// elapsedMs is a primitive long and is compared directly.
		if (this.elapsedMs != lanveVelResult.elapsedMs) {
			return false;
		}
		return Intrinsics.areEqual(quality, (Object)lanveVelResult.quality);
	}

	public final int hashCode() {
		int n = this.text.hashCode() * 31;
		String string = this.language;
		// A null language contributes 0 before the total is multiplied by 31.
		int n2 = (n + (string == null ? 0 : string.hashCode())) * 31;
		long l = this.elapsedMs;
		return HashHelper.combine(n2, 31, l) + this.quality.hashCode();
	}

	public final String toString() {
		return "LanveVelResult(text=" + this.text + ", language=" + this.language + ", elapsedMs=" + this.elapsedMs + ", quality=" + this.quality + ")";
	}
}
