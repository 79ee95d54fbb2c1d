// Stands in for SafeIterableMap's ascending iterator under its minified name: walks the entries as they
// stood when it was made, so the map may change meanwhile.
package o;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class d_2 implements Iterator<Map.Entry<Object, Object>> {
    private final Iterator<Map.Entry<Object, Object>> entries;

    public d_2(f_2 map) {
        List<Map.Entry<Object, Object>> copy = new ArrayList<>(map.map.entrySet());
        this.entries = copy.iterator();
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Map.Entry<Object, Object> next() {
        return entries.next();
    }
}
