/*
 * Immutable value grouping a ComposedText scene, a FillerProfiles length bucket and a Language,
 * compared and hashed on all three fields.
 */
package app.rewrite;


public final class InputPerception {
    public final ComposedText scene;
    public final FillerProfiles lengthBucket;
    public final Language language;

    public InputPerception(ComposedText scene, FillerProfiles lengthBucket, Language language) {
        this.scene = scene;
        this.lengthBucket = lengthBucket;
        this.language = language;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InputPerception)) {
            return false;
        }
        InputPerception that = (InputPerception) other;
        // scene and language are compared by reference, while lengthBucket goes through D3.l_2.a.
        if (this.scene != that.scene) {
            return false;
        }
        if (!D3.l_2.a(this.lengthBucket, that.lengthBucket)) {
            return false;
        }
        return this.language == that.language;
    }

    public int hashCode() {
        // hashCode calls hashCode on every field, so none may be null when hashed; with field
        // hashes s, b and l the result is (s*31+b)*31+l.
        int result = this.scene.hashCode();
        result = result * 31 + this.lengthBucket.hashCode();
        return result * 31 + this.language.hashCode();
    }

    public String toString() {
        return "InputPerception(scene=" + this.scene + ", lengthBucket=" + this.lengthBucket + ", language=" + this.language + ")";
    }
}
