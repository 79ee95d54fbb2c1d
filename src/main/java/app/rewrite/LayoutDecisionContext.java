/*
 * Immutable value bundling the inputs of one layout decision: the requested list style, the prompt
 * format in effect, the list shape detected in the output and a legacy serialized layout
 * preference. The constructor only stores its arguments, with no checks. Equality compares all
 * four fields by reference, and the hash folds them in declaration order with multiplier 31.
 */
package app.rewrite;

public final class LayoutDecisionContext {
    public final ListStyle requestedPreference;
    public final LayoutMode2 effectivePromptFormat;
    public final ListShape detectedOutputLayout;
    public final LayoutMode legacySerializedPreference;

    public LayoutDecisionContext(ListStyle listStyle, LayoutMode2 layoutMode2, ListShape spacingHint, LayoutMode layoutMode) {
        this.requestedPreference = listStyle;
        this.effectivePromptFormat = layoutMode2;
        this.detectedOutputLayout = spacingHint;
        this.legacySerializedPreference = layoutMode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LayoutDecisionContext)) {
            return false;
        }
        LayoutDecisionContext layoutDecisionContext = (LayoutDecisionContext) obj;
        if (this.requestedPreference != layoutDecisionContext.requestedPreference) {
            return false;
        }
        if (this.effectivePromptFormat != layoutDecisionContext.effectivePromptFormat) {
            return false;
        }
        // Both nullable fields compare fine with ==, since two nulls are equal and a null never
        // equals a set value.
        return this.detectedOutputLayout == layoutDecisionContext.detectedOutputLayout && this.legacySerializedPreference == layoutDecisionContext.legacySerializedPreference;
    }

    @Override
    public final int hashCode() {
        ListStyle listStyle = this.requestedPreference;
        // requestedPreference and legacySerializedPreference may be null and then hash as 0.
        // effectivePromptFormat and detectedOutputLayout are dereferenced here, so they must be
        // non-null.
        int hashCode = (this.detectedOutputLayout.hashCode() + ((this.effectivePromptFormat.hashCode() + ((listStyle == null ? 0 : listStyle.hashCode()) * 31)) * 31)) * 31;
        LayoutMode layoutMode = this.legacySerializedPreference;
        return hashCode + (layoutMode != null ? layoutMode.hashCode() : 0);
    }

    public final String toString() {
        return "LayoutDecisionContext(requestedPreference=" + this.requestedPreference + ", effectivePromptFormat=" + this.effectivePromptFormat + ", detectedOutputLayout=" + this.detectedOutputLayout + ", legacySerializedPreference=" + this.legacySerializedPreference + ")";
    }
}
