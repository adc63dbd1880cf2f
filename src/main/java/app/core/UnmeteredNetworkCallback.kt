/*
 * Turns bandwidth throttling off and flushes when the watched network becomes available, and turns
 * it back on when that network is lost.
 */
package app.core

import android.net.ConnectivityManager
import android.net.Network

import com.amplitude.android.sessionreplay.SessionReplay

internal class UnmeteredNetworkCallback(
    private val throttlerHolder: ReplayContext,
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        // Nothing happens while the context has no recorder.
        throttlerHolder.recorder?.also {
            val sessionReplay = it.a as SessionReplay
            sessionReplay.logger?.b("UnmeteredNetworkListener, onNetworkAvailable, disabling bandwidth throttler.")
            sessionReplay.bandwidthThrottler.throttlingEnabled = false
            // Only the available case calls flush; losing the network just re-enables throttling.
            sessionReplay.flush()
        }
    }

    override fun onLost(network: Network) {
        throttlerHolder.recorder?.also {
            val sessionReplay = it.a as SessionReplay
            sessionReplay.logger?.b("UnmeteredNetworkListener, onNetworkUnavailable, enabling bandwidth throttler.")
            sessionReplay.bandwidthThrottler.throttlingEnabled = true
        }
    }
}
