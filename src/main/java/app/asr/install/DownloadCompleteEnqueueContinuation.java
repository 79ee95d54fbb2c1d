/*
 * Saved state for a suspended LanveVelDownloadCompleteReceiver.processDownload call. It keeps a
 * download id, a Context and another local across suspension, with label and result tracking where
 * and with what value to resume.
 */
package app.asr.install;

import android.content.Context;

import com.prirofen.android.localasrinstall.LanveVelDownloadCompleteReceiver;

import tasks.ContinuationBase;

public final class DownloadCompleteEnqueueContinuation extends ContinuationBase {
    public long J$0;
    public Object L$0;
    public Context L$1;
    public int label;
    public Object result;
    public final LanveVelDownloadCompleteReceiver this$0;

    public DownloadCompleteEnqueueContinuation(LanveVelDownloadCompleteReceiver lanveVelDownloadCompleteReceiver, ContinuationBase continuation) {
        super(continuation);
        this.this$0 = lanveVelDownloadCompleteReceiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // processDownload is static and takes the receiver as its first argument, so this$0 is
        // passed explicitly.
        return LanveVelDownloadCompleteReceiver.processDownload(this.this$0, null, 0L, this);
    }
}
