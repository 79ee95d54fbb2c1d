/*
 * Signal source that wraps a composed scene text and always reports PromptSection.SceneDelta as
 * its kind.
 */
package app.rewrite;

import checks.Checks;

public final class SceneDelta implements SignalSource {

    public final PromptSection kind = PromptSection.SceneDelta;

    public final ComposedText scene;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SceneDelta)) {
            return false;
        }
        // Compares scene by reference, so two deltas that wrap equal but distinct text objects are
        // unequal, although hashCode uses scene.hashCode().
        return scene == ((SceneDelta) other).scene;
    }

    @Override
    public final int hashCode() {
        return scene.hashCode();
    }

    @Override
    public final String toString() {
        return "SceneDelta(scene=" + scene + ")";
    }

    public SceneDelta(ComposedText scene) {
        Checks.paramNotNull(scene, "scene");
        this.scene = scene;
    }

    @Override
    public final PromptSection kind() {
        return kind;
    }
}
