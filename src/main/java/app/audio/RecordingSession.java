/*
 * Per-recording flags plus its AudioRecord. StopRecordingAction locks on the session instance
 * itself.
 */
package app.audio;

import android.media.AudioRecord;

/**
 * 一次录音会话的状态。
 */
public final class RecordingSession {
    public volatile boolean isActive;
    public AudioRecord audioRecord;
    public volatile boolean released;
}
