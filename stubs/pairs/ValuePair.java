// Stand-in for kotlin.Pair (one link of the pair chain that starts at app.core.ValuePair), under the name the app files use.
package pairs;

public class ValuePair extends result.ValuePair {
    public ValuePair(Object first, Object second) {
        super(first, second);
    }
}
