// Stand-in for kotlin.Pair (one link of the pair chain that starts at app.core.ValuePair), under the name the app files use.
package base;

public class ValuePair extends app.core.ValuePair {
    public ValuePair(Object first, Object second) {
        super(first, second);
    }
}
