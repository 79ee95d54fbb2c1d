/*
 * Saved state for a suspended tryDownloadArtifact call on LanveVelDownloadCompleteReceiver. It
 * keeps the install metadata and a receiver reference across suspension; label marks the resume
 * point and result the resumed value.
 */
package app.asr.install;

import com.prirofen.android.localasrinstall.LanveVelDownloadCompleteReceiver;

import app.settings.LanveVelModelInstallMetadata;

import tasks.ContinuationBase;

public final class DownloadCompleteFinishContinuation extends ContinuationBase {
    public LanveVelModelInstallMetadata L$0;
    public int label;
    public LanveVelDownloadCompleteReceiver savedReceiver;
    public Object result;
    public final LanveVelDownloadCompleteReceiver this$0;

    public DownloadCompleteFinishContinuation(LanveVelDownloadCompleteReceiver lanveVelDownloadCompleteReceiver, ContinuationBase continuation) {
        super(continuation);
        this.this$0 = lanveVelDownloadCompleteReceiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label tells tryDownloadArtifact to continue this frame instead of
        // starting over.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.tryDownloadArtifact(null, this);
    }
}
