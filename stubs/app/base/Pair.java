// Stand-in for kotlin.Pair (Java reads first and second as fields; a link of the pair chain that starts at app.core.ValuePair), under the name the app files use.
package app.base;

public class Pair extends app.core.ValuePair {
    public Pair(Object first, Object second) {
        super(first, second);
    }
}
