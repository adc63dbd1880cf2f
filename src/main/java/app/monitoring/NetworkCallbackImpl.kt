/*
 * Receives connectivity callbacks and keeps one NetworkState, which reports availability to the
 * monitor's change callback. onAvailable builds a fresh state, and its constructor reports the
 * starting status at once. Later blocked, capability and loss callbacks update that state, which
 * reports only real changes for the same network. Until onAvailable has run, those updates do
 * nothing.
 */
package app.monitoring

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

internal class NetworkCallbackImpl(
    private val connectivityManager: ConnectivityManager,
    private val networkMonitor: NetworkConnectivityMonitor,
) : ConnectivityManager.NetworkCallback() {

    /**
     * Null until the first onAvailable; replaced each time a network becomes available.
     */
    private var networkState: NetworkConnectivityMonitor.NetworkState? = null

    override fun onAvailable(network: Network) {
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
        val networkCallback = networkMonitor.networkCallback
        // Without capability information the network counts as connected
        val isNetworkConnected: Boolean =
            networkCapabilities == null ||
                (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                    networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED))
        networkState = NetworkConnectivityMonitor.NetworkState(
            network,
            networkCallback,
            isNetworkConnected,
        )
    }

    override fun onBlockedStatusChanged(network: Network, blocked: Boolean) {
        networkState?.update(network, isNetworkBlocked = blocked)
    }

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities,
    ) {
        val lastState = networkState ?: return
        // Both internet and validated are needed; for example, internet without validation reports
        // unavailable.
        val isNetworkConnected: Boolean =
            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        lastState.update(network, isNetworkConnected = isNetworkConnected)
    }

    override fun onLost(network: Network) {
        networkState?.update(network, isNetworkConnected = false)
    }

    /**
     * No state is updated here, so the change callback is told directly.
     */
    override fun onUnavailable() {
        networkMonitor.networkCallback.onNetworkUnavailable()
    }
}
