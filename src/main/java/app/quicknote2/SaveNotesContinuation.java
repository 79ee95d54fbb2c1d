package app.quicknote2;

import java.util.List;
import java.util.Set;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps the locals of QuickNoteAsrService.sanitizeTranscript alive across its suspension points. label
 * tells the re-entered call where to continue.
 */
public final class SaveNotesContinuation extends ContinuationImpl {
    public QuickNoteAsrService owner;
    public String text;
    public Object state;
    public List items;
    public FormType form;
    public Set entries;
    public List results;
    public boolean flag;
    public int label;
    public final QuickNoteAsrService service;
    public Object result;

    public SaveNotesContinuation(QuickNoteAsrService quickNoteAsrService, ContinuationImpl continuation) {
        super(continuation);
        this.service = quickNoteAsrService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // The nulls fill the parameter slots only; on re-entry the values come from this
        // continuation's fields.
        return this.service.sanitizeTranscript(null, null, null, null, null, null, this);
    }
}
