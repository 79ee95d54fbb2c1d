/*
 * Turns each default-network capability change into a NetworkStatus on the monitor's mutable
 * status, and sets Disconnected when that network is lost.
 */
package com.prirofen.android.ime.connectivity

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.prirofen.android.ime.network.NetworkMonitor

/** Keeps the monitor's status in step with the default network. */
class DefaultNetworkCallback(private val monitor: NetworkMonitor) : ConnectivityManager.NetworkCallback() {
    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        val hasInternet = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        val validated = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // The first matching transport wins, so a network reporting both Wi-Fi and cellular is
        // recorded as Wifi.
        val transport = when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkTransport.Wifi
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkTransport.Ethernet
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkTransport.Cellular
            else -> NetworkTransport.Other
        }
        // online needs only the internet capability, while internet also needs validation: an
        // unvalidated network yields NetworkStatus(true, false, transport), which still counts as
        // available.
        monitor.mutableStatus.value = NetworkStatus(hasInternet, hasInternet && validated, transport)
    }

    override fun onLost(network: Network) {
        monitor.mutableStatus.value = NetworkStatus.Disconnected
    }
}
