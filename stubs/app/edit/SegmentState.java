// Stand-in for kotlin.collections.builders.MapBuilder (a map filled, then handed on), under the name the app files use.
package app.edit;

import java.util.LinkedHashMap;

public final class SegmentState<K, V> extends LinkedHashMap<K, V> {
    public SegmentState() {
        super();
    }

    public java.util.Map build() {
        return this;
    }
}
