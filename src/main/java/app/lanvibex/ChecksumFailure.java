/*
 * Immutable value holding a file name, an expected SHA-256 string and an actual one that may be
 * null; equality, hashing and the text form all use these three fields.
 */
package app.lanvibex;

import strings.StringUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ChecksumFailure {
	public final String fileName;
	public final String expectedSha256;
	public final String actualSha256;

	/**
	 * fileName and expectedSha256 are checked at once and throw if null; actualSha256 is not
	 * checked, so it may be null.
	 */
	public ChecksumFailure(String fileName, String expectedSha256, String actualSha256) {
		Intrinsics.checkNotNullParameter((Object)fileName, (String)"fileName");
		Intrinsics.checkNotNullParameter((Object)expectedSha256, (String)"expectedSha256");
		this.fileName = fileName;
		this.expectedSha256 = expectedSha256;
		this.actualSha256 = actualSha256;
	}

	public final boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (!(object instanceof ChecksumFailure)) {
			return false;
		}
		ChecksumFailure checksumFailure = (ChecksumFailure)object;
		if (!Intrinsics.areEqual((Object)this.fileName, (Object)checksumFailure.fileName)) {
			return false;
		}
		if (!Intrinsics.areEqual((Object)this.expectedSha256, (Object)checksumFailure.expectedSha256)) {
			return false;
		}
		// Intrinsics.areEqual returns true when both actual digests are null.
		return Intrinsics.areEqual((Object)this.actualSha256, (Object)checksumFailure.actualSha256);
	}

	public final int hashCode() {
		int n = StringUtils.combine(this.fileName.hashCode() * 31, 31, this.expectedSha256);
		// A null actual digest adds 0, which keeps the hash consistent with equals.
		return (this.actualSha256 == null ? 0 : this.actualSha256.hashCode()) + n;
	}

	public final String toString() {
		return StringUtils.appendAndClose(new StringBuilder("ChecksumFailure(fileName=").append(this.fileName).append(", expectedSha256=").append(this.expectedSha256)
				.append(", actualSha256="), this.actualSha256, ")");
	}
}
