/*
 * Resumes NoteSessionManager.applyWordCorrection. The fields keep that method's locals across a
 * suspension, and invokeSuspend stores the resumed value in result, sets the top bit of state, and
 * calls the method again with null, 0 and false arguments plus this object.
 */
package app.quicknote2;

import java.util.Set;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

    public final class QuickNoteContinuation extends ContinuationImpl {
        public NoteSessionManager manager;
        public String text;
        public final NoteSessionManager owner;
        public Object result;

        public boolean aliases;
        public long oldCanonical;
        public String canonical;
        public String alias;
        public Set<String> timestamp;
        public int state;

        public QuickNoteContinuation(NoteSessionManager note, ContinuationImpl i) {
            super(i);
            this.owner = note;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            this.state |= Integer.MIN_VALUE;
            return this.owner.applyWordCorrection(
                    (String)null,
                    0L, null, null, null,
                    false,
                    this);
            }
        }
