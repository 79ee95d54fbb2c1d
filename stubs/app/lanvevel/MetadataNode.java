// Stands in for androidx.emoji2's MetadataRepo.Node: children by code point, and the emoji data when a sequence ends here.
package app.lanvevel;

import android.util.SparseArray;

public final class MetadataNode {
    public final EmojiRasterizer data;
    public SparseArray<MetadataNode> children;

    public MetadataNode(EmojiRasterizer data) {
        this.data = data;
    }

    public void put(int codePoint, MetadataNode node) {
        if (children == null) {
            children = new SparseArray<>(1);
        }
        children.put(codePoint, node);
    }
}
