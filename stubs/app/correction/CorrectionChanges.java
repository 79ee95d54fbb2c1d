// Stand-in for kotlin.collections.builders.ListBuilder (a list filled, then handed on), under the name the app files use.
package app.correction;

import java.util.ArrayList;

public final class CorrectionChanges<E> extends ArrayList<E> {
    public CorrectionChanges() {
        super();
    }
}
