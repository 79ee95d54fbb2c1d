/*
 * Immutable pairing of a Kotlin Regex and the string it is replaced with, compared and hashed by
 * both fields.
 */
package app.lanvibex;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class Rule {
	public final Regex pattern;
	public final String replacement;

	public Rule(Regex pattern, String replacement) {
		this.pattern = pattern;
		this.replacement = replacement;
	}

	public final boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (!(object instanceof Rule)) {
			return false;
		}
		Rule rule = (Rule)object;
		if (!Intrinsics.areEqual(this.pattern, rule.pattern)) {
			return false;
		}
		return Intrinsics.areEqual(this.replacement, rule.replacement);
	}

	public final int hashCode() {
		// Both fields must be non-null, since each is dereferenced here and the constructor checks
		// neither.
		return this.pattern.hashCode() * 31 + this.replacement.hashCode();
	}

	public final String toString() {
		return "Rule(pattern=" + this.pattern + ", replacement=" + this.replacement + ")";
	}
}
