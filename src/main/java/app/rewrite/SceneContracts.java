/*
 * Serves the resolved contract for each ComposedText scene from SceneContractTable.contracts, and
 * at class load checks that the table's key set equals what p3.n_2.n1 builds from
 * ComposedText.entries. A scene without a contract therefore fails class initialization instead of
 * a later lookup.
 */
package app.rewrite;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public abstract class SceneContracts {

    public static final Object contracts = SceneContractTable.contracts;

    static {
        // Looking up Generic first makes initialization throw if that scene's contract is absent.
        contractFor(ComposedText.Generic);

        // Every scene must have a contract.
        if (!Intrinsics.areEqual(
                ((Map) contracts).keySet(),
                p3.n_2.n1(ComposedText.entries))) {
            throw new IllegalStateException("clean_r1_scene_contract_incomplete_scenes");
        }
    }

    /**
     * Casts the stored map value to CleanR1ResolvedSceneContract; a scene with no entry throws
     * IllegalStateException naming that scene.
     */
    public static CleanR1ResolvedSceneContract contractFor(ComposedText scene) {
        Intrinsics.checkNotNullParameter(scene, "scene");
        Object contract = ((Map) contracts).get(scene);
        if (contract != null) {
            return (CleanR1ResolvedSceneContract) contract;
        }
        throw new IllegalStateException(
                ("clean_r1_scene_contract_missing_scene:".concat(String.valueOf(scene))).toString());
    }
}
