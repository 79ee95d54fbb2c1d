// Stands in for kotlin.sequences.TransformingSequence (see K3.y_2).
package K3;

import kotlin.jvm.functions.Function1;

public class TransformingSequence extends y_2 {
    public TransformingSequence(kotlin.sequences.Sequence sequence, Function1 transformer) {
        super(sequence, transformer);
    }
}
