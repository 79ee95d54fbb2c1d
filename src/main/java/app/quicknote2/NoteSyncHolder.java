/*
 * Holds a value created from OnboardingState. On flushPendingSave it stops the RecordingManager's
 * current session, if one exists.
 */
package app.quicknote2;

import app.audio.RecordingManager;
import app.audio.RecordingSession;
import app.onboarding.OnboardingState;

public final class NoteSyncHolder {
   public final o3.n_2 lazyState;

   public NoteSyncHolder(OnboardingState onboarding) {
      this.lazyState = o3.a_2.d(onboarding);
   }

   // Stops the current session only if the manager was already created.
   public final void flushPendingSave() {
      o3.n_2 lazyState = this.lazyState;
      if (lazyState.a()) {
         RecordingManager value = (RecordingManager)lazyState.getValue();
         RecordingSession session;
         // The session is read while holding the manager's monitor, but stopSession runs after the
         // lock is released.
         synchronized (value.monitor) {
            session = value.currentSession;
         }

         if (session != null) {
            value.stopSession(session);
         }
      }
   }
}
