/*
 * Holds the change callback that network callbacks report to, and the NetworkState type that
 * tracks one network's connected and blocked flags. A state reports once on creation, then again
 * on each update that changes a flag for its own network.
 */
package app.monitoring

import android.content.Context
import android.net.Network
import com.amplitude.common.Logger
import com.amplitude.android.utilities.AndroidNetworkListener.NetworkChangeCallback

internal class NetworkConnectivityMonitor(
    context: Context,
    private val logger: Logger,
    val networkCallback: NetworkChangeCallback,
) {

    class NetworkState(
        val network: Network,
        val networkCallback: NetworkChangeCallback,
        var isNetworkConnected: Boolean,
    ) {

        var isNetworkBlocked: Boolean = false

        /**
         * Creation reports from the connected flag alone, since blocked starts false.
         */
        init {
            if (isNetworkConnected) {
                networkCallback.onNetworkAvailable()
            } else {
                networkCallback.onNetworkUnavailable()
            }
        }

        fun update(
            network: Network,
            isNetworkConnected: Boolean = this.isNetworkConnected,
            isNetworkBlocked: Boolean = this.isNetworkBlocked,
        ) {
            // Updates naming another network are ignored entirely.
            if (this.network == network) {
                val noChanges = this.isNetworkConnected == isNetworkConnected &&
                    this.isNetworkBlocked == isNetworkBlocked
                this.isNetworkConnected = isNetworkConnected
                this.isNetworkBlocked = isNetworkBlocked
                // Flags are stored before this check. For example, repeating connected true and
                // blocked false emits nothing, while blocked turning true emits unavailable.
                if (noChanges) return

                if (isNetworkConnected && !isNetworkBlocked) {
                    networkCallback.onNetworkAvailable()
                } else {
                    networkCallback.onNetworkUnavailable()
                }
            }
        }
    }
}
