package app.lanvevel

import android.os.Process

/**
 * A task handed to a thread of the app's own factories, run as that thread's kind sets: kind 16 is
 * the input method's terminal decode thread (its audio executor), which runs at audio priority.
 */
class WrappedRunnable(private val kind: Int, private val runnable: Runnable) : Runnable {
    override fun run() {
        if (kind == 16) {
            Process.setThreadPriority(Process.THREAD_PRIORITY_AUDIO)
        }
        runnable.run()
    }
}
