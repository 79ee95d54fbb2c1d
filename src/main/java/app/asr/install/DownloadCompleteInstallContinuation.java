/*
 * Saved state for a suspended findCatalogEntry call on LanveVelDownloadCompleteReceiver. Only the
 * install metadata is kept across suspension, alongside label and the resumed result.
 */
package app.asr.install;

import com.prirofen.android.localasrinstall.LanveVelDownloadCompleteReceiver;

import app.settings.LanveVelModelInstallMetadata;

import tasks.ContinuationBase;

public final class DownloadCompleteInstallContinuation extends ContinuationBase {
    public LanveVelModelInstallMetadata L$0;
    public int label;
    public Object result;
    public final LanveVelDownloadCompleteReceiver this$0;

    public DownloadCompleteInstallContinuation(LanveVelDownloadCompleteReceiver lanveVelDownloadCompleteReceiver, ContinuationBase continuation) {
        super(continuation);
        this.this$0 = lanveVelDownloadCompleteReceiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // With the sign bit set, findCatalogEntry resumes from the stored label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.findCatalogEntry(null, this);
    }
}
