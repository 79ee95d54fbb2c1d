// Stand-in for kotlin.Pair (Java reads first and second as fields; a link of the pair chain that starts at app.core.ValuePair), under the name the app files use.
package core;

public class Pair extends app.lang.Pair {
    public Pair(Object first, Object second) {
        super(first, second);
    }
}
