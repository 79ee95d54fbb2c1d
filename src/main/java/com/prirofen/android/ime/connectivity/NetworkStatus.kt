package com.prirofen.android.ime.connectivity

/** How the default network carries traffic, in the order the service checks capabilities. */
enum class NetworkTransport { Wifi, Ethernet, Cellular, Other }

/**
 * The default network as the service's monitor sees it: whether it has internet, whether that was
 * validated, and its transport. A dictation can reach a provider only when it is available.
 */
data class NetworkStatus(
    @JvmField val online: Boolean,
    @JvmField val internet: Boolean,
    @JvmField val transport: NetworkTransport,
) {
    val isOnline: Boolean get() = online

    /** Any network with internet capability counts; validation only qualifies it. */
    fun isAvailable(): Boolean = online

    companion object {
        @JvmField val Disconnected = NetworkStatus(false, false, NetworkTransport.Other)
        // Status that could not be read: not ruled offline, not validated.
        @JvmField val Unknown = NetworkStatus(true, false, NetworkTransport.Other)
    }
}
