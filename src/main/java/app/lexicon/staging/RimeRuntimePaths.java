/*
 * Validated pair of root directory strings. The constructor throws IllegalArgumentException when
 * q_2.I0 holds for either root, or when l_2.a reports the two roots equal. Equality and hash use
 * both fields.
 */
package app.lexicon.staging;

import D3.l_2;
import L3.q_2;

/**
 * Shared and user root directories of the librime runtime.
 */
public final class RimeRuntimePaths {

    public final String sharedRoot;
    public final String userRoot;

    public RimeRuntimePaths(String sharedRoot, String userRoot) {
        l_2.f(sharedRoot, "sharedRoot");
        l_2.f(userRoot, "userRoot");

        this.sharedRoot = sharedRoot;
        this.userRoot = userRoot;

        // These checks run only after both fields are assigned, and a failure leaves no instance
        // for the caller.
        if (q_2.I0(sharedRoot)) throw new IllegalArgumentException("Failed requirement.");

        if (q_2.I0(userRoot)) throw new IllegalArgumentException("Failed requirement.");

        if ((l_2.a(sharedRoot, userRoot))) throw new IllegalArgumentException("Failed requirement.");

    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RimeRuntimePaths)) {
            return false;
        } else {
            RimeRuntimePaths that = (RimeRuntimePaths)other;
            if (!l_2.a(this.sharedRoot, that.sharedRoot)) {
                return false;
            } else {
                return l_2.a(this.userRoot, that.userRoot);
            }
        }
    }

    public final int hashCode() {
        // The sharedRoot hash times 31 plus the userRoot hash, so swapping the two roots changes
        // the hash.
        return this.userRoot.hashCode() + this.sharedRoot.hashCode() * 31;
    }

    public final String toString() {
        return "RimeRuntimePaths(sharedRoot=" + this.sharedRoot  + ", userRoot=" + this.userRoot + ")";
    }

}
