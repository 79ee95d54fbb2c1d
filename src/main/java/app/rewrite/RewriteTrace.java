/*
 * Bundles twelve facts about one rewrite run, from mode and prompt route through layout, markdown
 * and source details to the plan identity, into a value object. Eleven fields are compared with ==
 * and planIdentity through D3.l_2.a. Hashing chains all twelve fields in constructor order, and
 * toString lists them in the same order.
 */
package app.rewrite;

public final class RewriteTrace {
    
    public final AutoResolveMode markdownCapability;
    public final BooleanFlag markdownAllowed;
    public final RewritePlanIdentity planIdentity;
    public final InputBucket sourceBucket;
    public final LengthBucket sourceLength;
    public final ParagraphLayout sourceStructure;
    public final CountBucket itemCount;
    public final ListStyle requestedLayout;
    public final LayoutMode2 effectivePromptFormat;
    public final ListShape detectedLayout;
    public final CleanStyle mode;
    public final TranslationMode promptRoute;

    /**
     * No argument is checked. Only requestedLayout and planIdentity may be null without breaking
     * hashCode; a null in any other field makes hashCode throw.
     */
    public RewriteTrace(
            CleanStyle mode,
            TranslationMode promptRoute,
            ListStyle requestedLayout,
            LayoutMode2 effectivePromptFormat,
            ListShape detectedLayout,
            AutoResolveMode markdownCapability,
            BooleanFlag markdownAllowed,
            InputBucket sourceBucket,
            LengthBucket sourceLength,
            ParagraphLayout sourceStructure,
            CountBucket itemCount,
            RewritePlanIdentity planIdentity
    ) {
        this.mode = mode;
        this.promptRoute = promptRoute;
        this.requestedLayout = requestedLayout;
        this.effectivePromptFormat = effectivePromptFormat;
        this.detectedLayout = detectedLayout;
        this.markdownCapability = markdownCapability;
        this.markdownAllowed = markdownAllowed;
        this.sourceBucket = sourceBucket;
        this.sourceLength = sourceLength;
        this.sourceStructure = sourceStructure;
        this.itemCount = itemCount;
        this.planIdentity = planIdentity;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RewriteTrace)) {
            return false;
        }
        RewriteTrace trace = (RewriteTrace) obj;
        // Reference comparison means that equal traces must share the same instances, such as enum
        // constants, for these eleven fields. Only planIdentity is compared through D3.l_2.a.
        return this.mode == trace.mode && 
        this.promptRoute == trace.promptRoute && 
        this.requestedLayout == trace.requestedLayout && 
        this.effectivePromptFormat == trace.effectivePromptFormat && 
        this.detectedLayout == trace.detectedLayout && 
        this.markdownCapability == trace.markdownCapability && 
        this.markdownAllowed == trace.markdownAllowed && 
        this.sourceBucket == trace.sourceBucket && 
        this.sourceLength == trace.sourceLength && 
        this.sourceStructure == trace.sourceStructure && 
        this.itemCount == trace.itemCount && 
        D3.l_2.a(this.planIdentity, trace.planIdentity);
    }

    @Override
    public final int hashCode() {
        int routeHash = this.promptRoute.hashCode();
        int modeHash = this.mode.hashCode();
        ListStyle list = this.requestedLayout;
        // This is the usual h = h * 31 + fieldHash chain in constructor order, with a null
        // requestedLayout adding 0. Example: if mode hashes to 1, promptRoute to 2 and
        // requestedLayout is null, layoutHash is (1 * 31 + 2) * 31 = 1023.
        int layoutHash = (list == null ? 0 : list.hashCode()) + (modeHash * 31 + routeHash) * 31;
        LayoutMode2 prompt = this.effectivePromptFormat;
        int promptHash = (prompt.hashCode() + layoutHash * 31) * 31;
        ListShape detected = this.detectedLayout;
        int detectedHash = (detected.hashCode() + promptHash) * 31;
        AutoResolveMode markdown = this.markdownCapability;
        int capabilityHash = (markdown.hashCode() + detectedHash) * 31;
        int allowedHash = this.markdownAllowed.hashCode();
        int bucketHash = this.sourceBucket.hashCode();
        int lengthHash = this.sourceLength.hashCode();
        int structureHash = this.sourceStructure.hashCode();
        int itemCountHash = this.itemCount.hashCode();
        // The nested form goes on with the same chain: markdownAllowed, sourceBucket,
        // sourceLength, sourceStructure and itemCount are each added and then multiplied by 31.
        int combined = (itemCountHash + ((structureHash + ((lengthHash + ((bucketHash + ((allowedHash + capabilityHash) * 31)) * 31)) * 31)) * 31)) * 31;
        RewritePlanIdentity plan = this.planIdentity;
        // planIdentity is added last with no further multiply, and a null adds 0.
        int result = combined + (plan == null ? 0 : plan.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        // Prints every field in constructor order under the label RewriteContractTrace.
        return "RewriteContractTrace(mode=" + this.mode + ", promptRoute=" + this.promptRoute + ", requestedLayout=" + this.requestedLayout + ", effectivePromptFormat=" + this.effectivePromptFormat + ", detectedLayout=" + this.detectedLayout + ", markdownCapability=" + this.markdownCapability + ", markdownAllowed=" + this.markdownAllowed + ", sourceBucket=" + this.sourceBucket + ", sourceLength=" + this.sourceLength + ", sourceStructure=" + this.sourceStructure + ", itemCount=" + this.itemCount + ", planIdentity=" + this.planIdentity + ")";
    }
}
