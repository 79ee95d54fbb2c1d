/*
 * Lets a coroutine context be used as an AutoCloseable scope: o returns the stored context, and
 * close looks up the context's Job under Job.Key and calls a(null) on it.
 */
package app.scope;

import D3.l_2;

import O3.X_2;
import kotlinx.coroutines.Job;
import O3.u_2;

import s3.i_2;

public final class ContextScope implements AutoCloseable, u_2 {
    public final i_2 coroutineContext;

    public ContextScope(i_2 coroutineContext) {
        l_2.f(coroutineContext, "coroutineContext");
        this.coroutineContext = coroutineContext;
    }

    // Cancels the job held by the context, if there is one.
    @Override
    public final void close() {
        Job.Key key = Job.Key;
        X_2 job = (X_2) coroutineContext.j(key);
        if (job != null) {
            job.a(null);
        }
    }

    @Override
    public final i_2 o() {
        return coroutineContext;
    }
}
