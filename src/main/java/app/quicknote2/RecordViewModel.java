/*
 * Holds screen state in five delegates created by R.d_2.R with the same policy, plus a running
 * job, a note id and a tracked set. status starts at RenderState.Idle and the other delegates
 * start at null.
 */
package app.quicknote2;

import androidx.lifecycle.ViewModel;

import java.util.LinkedHashSet;

public final class RecordViewModel extends ViewModel {
    public O3.n0_2 job;
    public String noteId;
    public final R.g0_2 transcriptionListener$delegate;
    public final R.g0_2 session$delegate;
    public final R.g0_2 result$delegate;
    public final R.g0_2 status$delegate;
    public final R.g0_2 error$delegate;
    public final LinkedHashSet tracked;

    public final RenderState getStatus() {
        return (RenderState) this.status$delegate.getValue();
    }

    /**
     * Calls a(null) on any current job, clears job and noteId, and returns each delegate to its
     * starting value; tracked keeps its contents.
     */
    public final void reset() {
        O3.e0_2 job = this.job;
        if (job != null) {
            job.a(null);
        }
        this.job = null;
        this.noteId = null;
        this.transcriptionListener$delegate.setValue(null);
        this.session$delegate.setValue(null);
        setStatus(RenderState.Idle);
        this.error$delegate.setValue(null);
        this.result$delegate.setValue(null);
    }

    public final void setStatus(RenderState renderState) {
        this.status$delegate.setValue(renderState);
    }

    public RecordViewModel() {
        R.T_2 policy = R.T_2.i;
        transcriptionListener$delegate = R.d_2.R(null, policy);
        session$delegate = R.d_2.R(null, policy);
        result$delegate = R.d_2.R(null, policy);
        status$delegate = R.d_2.R(RenderState.Idle, policy);
        error$delegate = R.d_2.R(null, policy);
        tracked = new LinkedHashSet<>();
    }
}
