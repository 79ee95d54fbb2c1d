/*
 * Coroutine body that executes the owner's task. k rebuilds itself through m with the given
 * completion and resumes the copy with Unit, and that copy's o returns the result of owner.task's
 * execute().
 */
package app.keyboard.ui;

import app.keyboard.BackgroundTask;
import app.lexicon.UserTermDao;

/** Suspend lambda that runs the owner's background task. */
public final class ProviderRefreshContinuation extends u3.i_2 implements C3.d_2 {
  public final UserTermDao owner;

  public ProviderRefreshContinuation(UserTermDao owner, s3.d_2 completion) {
    super(2, completion);
    this.owner = owner;
  }

  @Override
  public final Object k(Object scope, Object completion) {
    return ((ProviderRefreshContinuation)this.m((O3.u_2)scope, (s3.d_2)completion)).o(kotlin.Unit.INSTANCE);
  }

  @Override
  public final s3.d_2 m(Object value, s3.d_2 completion) {
    return new ProviderRefreshContinuation(owner, completion);
  }

  @Override
  public final Object o(Object result) {
    o3.a_2.e(result);
    // The task field is cast to BackgroundTask here, so any other type fails on resume.
    return ((BackgroundTask)owner.task).execute();
  }
}
