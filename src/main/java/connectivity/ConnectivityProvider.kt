/*
 * Publishes whether the active network has the internet capability as a StateFlow. The value
 * starts false. It changes only when a default-network callback fires, or when refresh is called
 * directly.
 */
package connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Whether the device has an internet connection, updated by the system's default network callback.
 */
class ConnectivityProvider(context: Context) {

    /**
     * If the service is missing, no callback is registered and the flow stays false.
     */
    private val connectivityManager = context.getSystemService(ConnectivityManager::class.java)

    private val state = MutableStateFlow(false)

    val flow: StateFlow<Boolean> = state.asStateFlow()

    init {
        // Each of the three callbacks ignores the network it is given and re-reads the active
        // network instead.
        connectivityManager?.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = refresh()
            override fun onLost(network: Network) = refresh()
            override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) = refresh()
        })
    }

    /**
     * Null capabilities or no active network give false, because of the == true check.
     */
    fun refresh() {
        val capabilities = connectivityManager?.let { it.getNetworkCapabilities(it.activeNetwork) }
        state.value = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }
}
