/*
 * Holds one layout verdict in final fields: the shape, the paragraph and item counts as buckets,
 * the exact item count and a Markdown flag. equals compares all five fields, with == for the
 * reference-typed ones. hashCode folds the same five fields with a multiply-by-31 step, so equal
 * instances hash alike.
 */
package app.rewrite;

public final class RenderedLayoutEvidence {
	public final DocumentShape layout;
	public final CountBucket paragraphCount;
	public final CountBucket itemCount;
	/**
	 * The raw count kept beside the itemCount bucket; LayoutClassifier fills it with the size of
	 * its item index list.
	 */
	public final int exactItemCount;
	public final BooleanFlag markdownSyntaxPresent;

	public RenderedLayoutEvidence(DocumentShape layout, CountBucket paragraphCount, CountBucket itemCount, int exactItemCount, BooleanFlag markdownSyntaxPresent) {
		this.layout = layout;
		this.paragraphCount = paragraphCount;
		this.itemCount = itemCount;
		this.exactItemCount = exactItemCount;
		this.markdownSyntaxPresent = markdownSyntaxPresent;
	}

	public final boolean equals(Object object) {
		if (this == object) {
			return true;
		}

		if (!(object instanceof RenderedLayoutEvidence)) {
			return false;
		}

		RenderedLayoutEvidence evidence = (RenderedLayoutEvidence) object;

		if (this.layout != evidence.layout) {
			return false;
		}

		if (this.paragraphCount != evidence.paragraphCount) {
			return false;
		}

		if (this.itemCount != evidence.itemCount) {
			return false;
		}

		if (this.exactItemCount != evidence.exactItemCount) {
			return false;
		}

		return this.markdownSyntaxPresent == evidence.markdownSyntaxPresent;
	}

	public final int hashCode() {
		int result = this.layout.hashCode() * 31;
		result = (this.paragraphCount.hashCode() + result) * 31;
		result = (this.itemCount.hashCode() + result) * 31;
		result = t.h_2.a(this.exactItemCount, result, 31);
		return this.markdownSyntaxPresent.hashCode() + result;
	}

	public final String toString() {
		return "RenderedLayoutEvidence(layout=" + this.layout + ", paragraphCount=" + this.paragraphCount + ", itemCount=" + this.itemCount + ", exactItemCount=" + this.exactItemCount + ", markdownSyntaxPresent=" + this.markdownSyntaxPresent + ")";
	}
}
