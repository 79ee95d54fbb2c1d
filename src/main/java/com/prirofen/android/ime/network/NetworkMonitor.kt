package com.prirofen.android.ime.network

import android.net.ConnectivityManager
import com.prirofen.android.ime.connectivity.DefaultNetworkCallback
import com.prirofen.android.ime.connectivity.NetworkStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The default network's status, seeded by the service and kept by its callback. */
class NetworkMonitor {
    lateinit var connectivityManager: ConnectivityManager
    lateinit var mutableStatus: MutableStateFlow<NetworkStatus>
    lateinit var status: StateFlow<NetworkStatus>
    lateinit var callback: DefaultNetworkCallback
}
