// Stand-in for kotlin.Pair (Java reads first and second as fields; one link of the pair chain that starts at app.core.ValuePair), under the name the app files use.
package app.lang;

public class Pair extends pairs.ValuePair {
    public Pair(Object first, Object second) {
        super(first, second);
    }
}
