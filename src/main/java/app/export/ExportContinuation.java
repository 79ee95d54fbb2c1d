package app.export;

/** Continuation state for {@link SnapshotProvider#loadSnapshot} (its settings and user terms kept across the reads). */
public final class ExportContinuation extends u3.c_2 {
    public final SnapshotProvider owner;
    public Object L$0;
    public Object L$1;
    public Object result;
    public int label;

    public ExportContinuation(SnapshotProvider owner, u3.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // Sets the top bit of label and leaves the low bits as they were, then calls
        // loadSnapshot again with this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadSnapshot(this);
    }
}
