/*
 * Immutable pair describing what a target accepts: a markdown capability mode and a flag saying
 * whether markdown is allowed. Both fields take part in equality and in the hash.
 */
package app.rewrite;

public final class TargetCapabilityContext {
    public final AutoResolveMode markdownCapability;
    public final boolean markdownAllowed;

    public TargetCapabilityContext(AutoResolveMode authority, boolean markdownAllowed) {
        this.markdownCapability = authority;
        this.markdownAllowed = markdownAllowed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TargetCapabilityContext)) {
            return false;
        }
        TargetCapabilityContext targetCapabilityContext = (TargetCapabilityContext) obj;
        return this.markdownCapability == targetCapabilityContext.markdownCapability && this.markdownAllowed == targetCapabilityContext.markdownAllowed;
    }

    @Override
    public final int hashCode() {
        // markdownCapability must be non-null, since its hashCode is called. Its hash is
        // multiplied by 31 and the boolean's hash is added.
        return Boolean.hashCode(this.markdownAllowed) + (this.markdownCapability.hashCode() * 31);
    }

    public final String toString() {
        return "TargetCapabilityContext(markdownCapability=" + this.markdownCapability + ", markdownAllowed=" + this.markdownAllowed + ")";
    }
}
