// Stands in for androidx.emoji2.text.TypefaceEmojiRasterizer (minified): entry index of the repo's metadata list;
// c = getMetadataItem, b = getCodepointsLength, a(i) = getCodepointAt.
package B1;

import java.nio.ByteBuffer;

public final class D_2 {
    public final MetadataRepo repo;
    public final int index;

    public D_2(MetadataRepo repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    public C1.b_2 c() {
        C1.b_2 list = repo.metadataList();
        int field = list.b(6);
        return new C1.b_2((ByteBuffer) list.g, list.indirect(list.vector(field) + index * 4));
    }

    public int b() {
        C1.b_2 item = c();
        int field = item.b(16);
        return field != 0 ? item.vectorLength(field) : 0;
    }

    public int a(int i) {
        C1.b_2 item = c();
        int field = item.b(16);
        return field != 0 ? ((ByteBuffer) item.g).getInt(item.vector(field) + i * 4) : 0;
    }
}
