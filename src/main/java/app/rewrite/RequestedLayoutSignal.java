package app.rewrite;

import D3.Intrinsics;

/**
 * SignalSource for PromptSection.RequestedLayout that keeps two OutputFormat values, the requested
 * one and the effective one, which nothing here forces to be equal.
 */
public final class RequestedLayoutSignal implements SignalSource {
    public final OutputFormat requested;
    public final OutputFormat effective;
    public final PromptSection kind;

    public RequestedLayoutSignal(OutputFormat requested, OutputFormat effective) {
        Intrinsics.f(requested, "requested");
        Intrinsics.f(effective, "effective");
        this.requested = requested;
        this.effective = effective;
        this.kind = PromptSection.RequestedLayout;
    }

    @Override
    public PromptSection kind() {
        return this.kind;
    }

    public String toString() {
        return "RequestedLayout(requested=" + this.requested + ", effective=" + this.effective + ")";
    }

    public int hashCode() {
        int result = this.requested.hashCode();
        // Order-sensitive: swapping requested and effective usually changes the hash.
        return (result * 31) + this.effective.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RequestedLayoutSignal)) {
            return false;
        }
        RequestedLayoutSignal requestedLayoutSignal = (RequestedLayoutSignal) other;
        // Both formats are compared by reference and in their own slots, so a signal with (A, B)
        // is not equal to one with (B, A).
        if (this.requested != requestedLayoutSignal.requested) {
            return false;
        }
        return this.effective == requestedLayoutSignal.effective;
    }
}
