/*
 * Holds what PromptParser.parse extracts: an optional hint text and the list of required terms,
 * with equality and hashing over both fields.
 */
package app.lanvibex;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ParsedPrompt {
	public final String promptHint;
	public final List requiredTerms;

	public ParsedPrompt(String promptHint, List requiredTerms) {
		this.promptHint = promptHint;
		this.requiredTerms = requiredTerms;
	}

	public final boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (!(object instanceof ParsedPrompt)) {
			return false;
		}
		ParsedPrompt prompt = (ParsedPrompt)object;
		if (!Intrinsics.areEqual(this.promptHint, prompt.promptHint)) {
			return false;
		}
		return Intrinsics.areEqual(this.requiredTerms, prompt.requiredTerms);
	}

	public final int hashCode() {
		int n = 0;
		if (this.promptHint != null) {
			n = this.promptHint.hashCode();
		}
		// A null hint hashes as 0, but requiredTerms must be non-null; parse passes an empty list
		// when the prompt is null or blank.
		return n * 31 + this.requiredTerms.hashCode();
	}

	public final String toString() {
		return "Parsed(promptHint=" + this.promptHint + ", requiredTerms=" + this.requiredTerms + ")";
	}
}
