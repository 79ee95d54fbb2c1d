package com.prirofen.android.ime

import android.os.Process
import java.util.concurrent.ThreadFactory

/** The keyboard's audio thread: a daemon at audio priority, numbered by [index]. */
class AudioThreadFactory(private val index: Int) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread {
        val thread = Thread({
            Process.setThreadPriority(Process.THREAD_PRIORITY_AUDIO)
            runnable.run()
        }, "vime-audio-$index")
        thread.isDaemon = true
        return thread
    }
}
