/*
 * Value describing a target term by canonical form, surface key, skeleton, metaphone string, first
 * letter and guarded flag; equality and hashing cover all six, the char and boolean compared with
 * ==.
 */
package app.rewrite;

import strings.StringUtils;
import hashing.HashHelper;

public final class SceneTarget {
    public final String canonical;
    public final char firstLetter;
    public final boolean guarded;
    public final String metaphone;
    public final String skeleton;
    public final String surfaceKey;

    /**
     * No argument is checked, but hashCode calls canonical.hashCode directly, so canonical must be
     * non-null to hash, while the other three strings go through StringUtils.combineHash.
     */
    public SceneTarget(String canonical, String surfaceKey, String skeleton, String metaphone, char firstLetter, boolean guarded) {
        this.canonical = canonical;
        this.surfaceKey = surfaceKey;
        this.skeleton = skeleton;
        this.metaphone = metaphone;
        this.firstLetter = firstLetter;
        this.guarded = guarded;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SceneTarget)) {
            return false;
        }
        SceneTarget sceneTarget = (SceneTarget) obj;
        return D3.l_2.a(this.canonical, sceneTarget.canonical) && D3.l_2.a(this.surfaceKey, sceneTarget.surfaceKey) && D3.l_2.a(this.skeleton, sceneTarget.skeleton) && D3.l_2.a(this.metaphone, sceneTarget.metaphone) && this.firstLetter == sceneTarget.firstLetter && this.guarded == sceneTarget.guarded;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.guarded) + ((Character.hashCode(this.firstLetter) + StringUtils.combineHash(StringUtils.combineHash(StringUtils.combineHash(this.canonical.hashCode() * 31, 31, this.surfaceKey), 31, this.skeleton), 31, this.metaphone)) * 31);
    }

    public final String toString() {
        // The printed label is Target, not the class name, so a log search for SceneTarget will
        // not find these strings.
        StringBuilder sb = new StringBuilder("Target(canonical=");
        sb.append(this.canonical);
        sb.append(", surfaceKey=");
        sb.append(this.surfaceKey);
        sb.append(", skeleton=");
        sb.append(this.skeleton);
        sb.append(", metaphone=");
        sb.append(this.metaphone);
        sb.append(", firstLetter=");
        sb.append(this.firstLetter);
        sb.append(", guarded=");
        return HashHelper.appendAndToString(sb, this.guarded, ")");
    }
}
