// Stands in for androidx.compose.foundation.lazy.layout.IntervalList.Interval under its minified name: the
// interval's start index (a), its size (b) and its value (c), a lazy layout interval's key and type functions.
package C;

import kotlin.jvm.functions.Function1;

public final class h_2 {
    public final int a;
    public final int b;
    public final Content c;

    public h_2(int startIndex, int size, Content value) {
        this.a = startIndex;
        this.b = size;
        this.c = value;
    }

    /** LazyLayoutIntervalContent.Interval: the item key by local index (null: the default key) and the content type (a). */
    public interface Content {
        Function1 getKey();

        Type a();
    }

    /** The content type function, invoke named l. */
    public interface Type {
        Object l(int index);
    }
}
