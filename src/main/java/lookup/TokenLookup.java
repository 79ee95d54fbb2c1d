/*
 * Combines J3.e_2 with Function1 and adds one get method taking and returning Object.
 */
package lookup;

import J3.e_2;
import kotlin.jvm.functions.Function1;

public interface TokenLookup extends e_2, Function1 {
    Object get(Object obj);
}
