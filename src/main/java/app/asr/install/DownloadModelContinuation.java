/*
 * Saved state for a suspended ModelDownloader.downloadModel call. It keeps a File, the
 * DownloadManager, the artifact and a long id across suspension points.
 */
package app.asr.install;

import android.app.DownloadManager;

import java.io.File;

import app.lanvibex.LanveVelModelArtifact;

import tasks.ContinuationBase;

public final class DownloadModelContinuation extends ContinuationBase {
    public File L$0;
    public DownloadManager L$1;
    public LanveVelModelArtifact L$2;
    public long J$0;
    public int label;
    public Object result;
    public final ModelDownloader this$0;

    public DownloadModelContinuation(ModelDownloader modelDownloader, ContinuationBase continuation) {
        super(continuation);
        this.this$0 = modelDownloader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // With the sign bit set, downloadModel resumes this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.downloadModel(null, null, null, false, this);
    }
}
