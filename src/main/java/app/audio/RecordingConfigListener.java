/*
 * Watches the platform's recording-configuration changes and reacts to the one that matches this
 * listener's AudioRecord by audio session id. When that client has been silenced, it marks the
 * session released and hands it to RecordingManager.stopSession. The first silenced match ends the
 * scan, and later configurations are not examined.
 */
package app.audio;

import kotlin.jvm.internal.Intrinsics;

import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioRecordingConfiguration;

import java.util.Iterator;
import java.util.List;

public final class RecordingConfigListener extends AudioManager.AudioRecordingCallback {

    public final RecordingSession session;
    public final RecordingManager manager;
    public final AudioRecord recorder;

    public RecordingConfigListener(RecordingSession session, RecordingManager manager, AudioRecord recorder) {
        this.session = session;
        this.manager = manager;
        this.recorder = recorder;
    }

    @Override
    public final void onRecordingConfigChanged(List configs) {
        Intrinsics.checkNotNullParameter(configs, "configs");
        AudioRecord current = this.recorder;
        // An empty list leaves the session running.
        if (!configs.isEmpty()) {
            Iterator it = configs.iterator();
            while (true) {
                if (!it.hasNext()) {
                    return;
                }
                AudioRecordingConfiguration config = (AudioRecordingConfiguration) it.next();
                int clientAudioSessionId = config.getClientAudioSessionId();
                // Matching is by audio session id, because the configurations describe clients and
                // do not carry AudioRecord instances.
                int audioSessionId = current.getAudioSessionId();
                // isClientSilenced means the platform has muted this client's capture. A matching
                // configuration that is not silenced is skipped.
                if (clientAudioSessionId == audioSessionId && config.isClientSilenced()) {
                    // released is set before stopSession is called, because stopSession may leave
                    // the actual AudioRecord stop to a coroutine.
                    this.session.released = true;
                    RecordingManager manager = this.manager;
                    RecordingSession session = this.session;
                    Object lock = RecordingManager.lock;
                    manager.stopSession(session);
                    return;
                }
            }
        }
    }
}
