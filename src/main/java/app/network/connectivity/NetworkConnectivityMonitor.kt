/*
 * Tracks whether any internet-capable network is connected and publishes that as a
 * StateFlow<Boolean>. refresh registers this object as the ConnectivityManager callback.
 * onAvailable and onLost then add or remove networks from a set, derive a flag from it, and push
 * the flag into the flow from a coroutine only when the value has changed.
 */
package app.network.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.core.content.getSystemService
import app.contract.FlowSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class NetworkConnectivityMonitor(
    context: Context,
    val scope: CoroutineScope
) : ConnectivityManager.NetworkCallback(), FlowSource {

    @Volatile
    var available = false

    val connectivityManager = context.getSystemService<ConnectivityManager>()
    val connectionState = MutableStateFlow(false)
    val activeNetworks = mutableSetOf<Network>()

    override val flow: MutableStateFlow<Boolean>
        get() = connectionState

    override fun refresh() {
        Timber.d("startMonitoring()")

        // The set is emptied before registering so the networks reported by the new registration
        // start from a clean state.
        activeNetworks.clear()

        connectivityManager?.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(),
            this
        )
    }

    override fun onAvailable(network: Network) {
        Timber.d("onAvailable(), $network")
        activeNetworks += network
        available = activeNetworks.isNotEmpty()
        scope.launch {
            // Locking the flow and rereading the volatile flag inside the lock means each
            // coroutine publishes the latest value rather than the one seen at launch, and an
            // unchanged value is not re-emitted.
            synchronized(connectionState) {
                val current = available
                if (connectionState.value != current) {
                    Timber.d("Connection status changed, available: $current")
                    connectionState.value = current
                }
            }
        }
    }

    override fun onLost(network: Network) {
        Timber.d("onLost(), $network")
        activeNetworks -= network
        available = activeNetworks.isNotEmpty()
        scope.launch {
            synchronized(connectionState) {
                val current = available
                if (connectionState.value != current) {
                    Timber.d("Connection status changed, available: $current")
                    connectionState.value = current
                }
            }
        }
    }
}
