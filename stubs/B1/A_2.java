// Stands in for androidx.emoji2.text.MetadataRepo.Node (minified): a codepoint trie; a(data, start, end) puts the
// emoji whose codepoints start..end lead here, the last one keeping data.
package B1;

import java.util.HashMap;

public final class A_2 {
    public final HashMap<Integer, A_2> children;
    public D_2 data;

    public A_2(int capacity) {
        this.children = new HashMap<>(capacity);
    }

    public void a(D_2 metadata, int start, int end) {
        int codepoint = metadata.a(start);
        A_2 node = children.get(codepoint);
        if (node == null) {
            node = new A_2(1);
            children.put(codepoint, node);
        }
        if (end > start) {
            node.a(metadata, start + 1, end);
        } else {
            node.data = metadata;
        }
    }
}
