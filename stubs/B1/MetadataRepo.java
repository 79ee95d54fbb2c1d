// Stands in for androidx.emoji2.text.MetadataRepo as an emoji's metadata sees it: the metadata list it was read from.
package B1;

public interface MetadataRepo {
    C1.b_2 metadataList();
}
