/*
 * Describes the running build without holding any fields, so every instance equals every other.
 * toString prints fixed build details, and hashCode mixes the Release constant's hash with the
 * version code 374.
 */
package app.update;

public final /* data */ class CurrentBuildInfo {
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CurrentBuildInfo)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return BuildChannel.Release.hashCode() + t.h_2.a(374, -1109349847, 31);
    }

    public final String toString() {
        return "CurrentBuildInfo(packageName=com.prirofen.android, versionName=1.9.42, versionCode=374, channel=" + BuildChannel.Release + ")";
    }
}
