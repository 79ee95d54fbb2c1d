// Stands in for androidx.collection.SimpleArrayMap under its minified name (get, put), over a HashMap.
package q;

public class K_2<K, V> extends java.util.HashMap<K, V> {
}
