/*
 * Function reference to the two-argument int maxOf, exposed as the singleton INSTANCE. invoke
 * unboxes both arguments as ints and returns the larger one boxed; for example, invoke(3, 7)
 * returns 7.
 */
package app.lexicon.staging;

import app.collect.ReferenceBase;
import functions.Action2;
import math.MathHelpers;

public final class MaxFunction extends ReferenceBase implements Action2 {
    public static final MaxFunction INSTANCE = new MaxFunction(2, MathHelpers.class, "maxOf", "maxOf(II)I", 1);

    @Override
    public final Object invoke(Object obj, Object other) {
        return Integer.valueOf(Math.max(((Number) obj).intValue(), ((Number) other).intValue()));
    }

    public MaxFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
