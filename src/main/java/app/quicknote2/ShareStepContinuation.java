package app.quicknote2;

import java.util.Iterator;
import java.util.Set;

public final class ShareStepContinuation extends u3.c_2 {
    public QuickNoteStore store;
    public W3.a_2 sourceFlow;
    public Set visitedTerms;
    public Iterator termIterator;
    public Object result;
    public int label;
    public final QuickNoteStore outer;

    public ShareStepContinuation(QuickNoteStore quickNoteStore, u3.c_2 completion) {
        super(completion);
        this.outer = quickNoteStore;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        // Stores the resumed value and sets label's top bit, keeping its other bits, before
        // passing this object back to organizeNotes.
        this.label |= Integer.MIN_VALUE;
        return outer.organizeNotes(this);
    }
}
