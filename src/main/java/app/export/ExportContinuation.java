package app.export;

/** Continuation state for {@link CatalogBaselineException#buildBackupPayload}. */
public final class ExportContinuation extends u3.c_2 {
    public final CatalogBaselineException owner;
    public Object L$0;
    public Object L$1;
    public Object result;
    public int label;

    public ExportContinuation(CatalogBaselineException owner, u3.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // Sets the top bit of label and leaves the low bits as they were, then calls
        // buildBackupPayload again with this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.buildBackupPayload(this);
    }
}
