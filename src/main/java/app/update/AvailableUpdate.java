/*
 * One kind of ManifestResult: it pairs the local build description with a remote channel entry.
 * equals compares current first and then remote, and hashCode folds the two together with a
 * multiplier of 31.
 */
package app.update;

public final /* data */ class AvailableUpdate implements ManifestResult {
    public final CurrentBuildInfo current;
    public final UpdateChannelInfo remote;

    public AvailableUpdate(CurrentBuildInfo current, UpdateChannelInfo remote) {
        this.current = current;
        this.remote = remote;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AvailableUpdate)) {
            return false;
        }
        AvailableUpdate other = (AvailableUpdate) obj;
        if (!D3.l_2.a(this.current, other.current)) {
            return false;
        }
        return D3.l_2.a(this.remote, other.remote);
    }

    public final int hashCode() {
        // Example: a current hash of 2 and a remote hash of 5 give 5 + 2 * 31 = 67.
        return this.remote.hashCode() + (this.current.hashCode() * 31);
    }

    public final String toString() {
        return "Available(current=" + this.current + ", remote=" + this.remote + ")";
    }
}
