package app.quicknote2;

public final class ContinuationWrapper extends u3.c_2 {
    public Object value;
    public int label;
    public final QuickNoteAsrService owner;


    public ContinuationWrapper(QuickNoteAsrService paged, u3.c_2 continuation) {
        super(continuation);
        this.owner = paged;
    }

    @Override
    public final Object o(Object result) {
        this.value = result;
        // Stores the result and sets label's top bit before re-entering isLanveVelAvailable with
        // this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.isLanveVelAvailable(this);
    }
}
