/*
 * Saved state for a suspended LanveVelDownloadCompleteReceiver.handleDownloadResult call. The L$
 * and J$0 fields keep its locals across suspension points, label records where to resume, and
 * result holds the value it resumed with.
 */
package app.asr.install;

import com.prirofen.android.localasrinstall.LanveVelDownloadCompleteReceiver;

import app.lanvibex.LanveVelModelArtifact;

import app.settings.LanveVelModelInstallMetadata;

import tasks.ContinuationBase;

public final class DownloadCompleteDownloadContinuation extends ContinuationBase {
    public LanveVelDownloadCompleteReceiver L$0;
    public Object L$1;
    public LanveVelModelInstallMetadata L$2;
    public LanveVelModelArtifact L$3;
    public long J$0;
    public int label;
    public Object result;
    public final LanveVelDownloadCompleteReceiver this$0;

    public DownloadCompleteDownloadContinuation(LanveVelDownloadCompleteReceiver lanveVelDownloadCompleteReceiver, ContinuationBase continuation) {
        super(continuation);
        this.this$0 = lanveVelDownloadCompleteReceiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the next handleDownloadResult call as a resumption
        // of this frame rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handleDownloadResult(null, 0L, null, this);
    }
}
