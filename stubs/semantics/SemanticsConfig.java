// Stand-in for androidx.compose.ui.semantics.SemanticsConfiguration under an invented name: the node's properties by key.
package semantics;

import java.util.LinkedHashMap;

public final class SemanticsConfig {
    public final LinkedHashMap props = new LinkedHashMap();
}
