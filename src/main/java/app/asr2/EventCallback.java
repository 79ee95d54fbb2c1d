/*
 * Single-method callback that receives a RewriteContextSidecarSnapshot.
 */
package app.asr2;

import app.rewrite.RewriteContextSidecarSnapshot;

public interface EventCallback {
   void onEvent(RewriteContextSidecarSnapshot snapshot);
}
