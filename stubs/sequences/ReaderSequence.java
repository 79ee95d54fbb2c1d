// Stand-in for kotlin.io.LinesSequence (the lines of a reader), under the name the app files use.
package sequences;

import java.io.BufferedReader;
import java.util.Iterator;
import kotlin.io.TextStreamsKt;
import kotlin.sequences.Sequence;

public final class ReaderSequence implements Sequence {
    private final Sequence delegate;

    public ReaderSequence(int kind, BufferedReader reader) {
        this.delegate = TextStreamsKt.lineSequence(reader);
    }

    @Override
    public Iterator iterator() {
        return delegate.iterator();
    }
}
