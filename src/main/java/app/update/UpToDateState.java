/*
 * An UpdateState with no fields, so all instances are equal. hashCode returns one constant and
 * toString reports a fixed version name.
 */
package app.update;

public final /* data */ class UpToDateState
        implements UpdateState {
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpToDateState)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 1447054320;
    }

    public final String toString() {
        return "UpToDate(versionName=1.9.42)";
    }
}
