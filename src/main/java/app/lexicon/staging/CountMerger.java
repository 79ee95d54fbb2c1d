/*
 * Combines two weights for one map key by delegating to MaxFunction, as HashMap.merge requires.
 */
package app.lexicon.staging;

import java.util.function.BiFunction;

public final class CountMerger implements BiFunction<Integer, Integer, Integer> {

    @Override // java.util.function.BiFunction
    public final Integer apply(Integer t, Integer u) {
        return (Integer) MaxFunction.INSTANCE.invoke(t, u);
    }
}
