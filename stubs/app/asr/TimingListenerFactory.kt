// Stands in for OkHttp's EventListener.asFactory() (its factory lambda class): every call gets the one listener.
package app.asr

import okhttp3.Call
import okhttp3.EventListener

class TimingListenerFactory(private val listener: EventListener) : EventListener.Factory {
    override fun create(call: Call): EventListener = listener
}
