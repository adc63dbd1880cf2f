package app.core

import accessibility.Recorder
import android.content.Context

/**
 * Holds the application context and the logger of the replay system,
 * plus a recorder and a session manager that are assigned after construction.
 *
 * @param appContext The application context.
 * @param logger The diagnostic logger for the replay system.
 */
internal class ReplayContext(val appContext: Context, val logger: DiagnosticLogger) {
    /**
     * The recorder instance, or null until it is assigned.
     */
    var recorder: Recorder? = null

    /**
     * The session manager instance, or null until it is assigned.
     */
    var sessionManager: UnmeteredNetworkCallback? = null
}
