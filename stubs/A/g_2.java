// Stand-in for androidx.compose.foundation.lazy.LazyListScope (LazyListIntervalContent): collects the items a lazy list's content declares.
package A;

import java.util.ArrayList;
import java.util.List;

public class g_2 {
    final List<Object[]> intervals = new ArrayList<>();

    /** items(count, key, contentType, itemContent: (LazyItemScope, index) -> Unit) */
    public void W(int count, Object key, Object contentType, Object itemContent) {
        intervals.add(new Object[] {count, key, itemContent});
    }

    /** item(key, contentType, content: LazyItemScope.() -> Unit) */
    public void a(Object key, Object contentType, Object content) {
        intervals.add(new Object[] {-1, key, content});
    }

    /** Runs every item's content under the open node and returns the keys in order. */
    List<Object> emit(Object composer) {
        List<Object> keys = new ArrayList<>();
        for (Object[] in : intervals) {
            int count = (Integer) in[0];
            if (count < 0) {
                keys.add(in[1] != null ? in[1] : keys.size());
                androidx.compose.runtime.ScreenTree.open("item");
                try {
                    C0.Nodes.call(in[2], c_2.a, composer, 0);
                } finally {
                    androidx.compose.runtime.ScreenTree.close();
                }
                continue;
            }
            for (int i = 0; i < count; i++) {
                keys.add(in[1] != null ? C0.Nodes.call(in[1], i) : keys.size());
                androidx.compose.runtime.ScreenTree.open("item");
                try {
                    C0.Nodes.call(in[2], c_2.a, i, composer, 0);
                } finally {
                    androidx.compose.runtime.ScreenTree.close();
                }
            }
        }
        return keys;
    }
}
