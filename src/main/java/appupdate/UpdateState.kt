package appupdate

/** Progress of an in-app update. */
sealed interface UpdateState {
    data object NoUpdate : UpdateState

    /** An update is offered and can be started. */
    data object UpdateAvailable : UpdateState

    /** The update check or download failed with [throwable]. */
    data class Failed(val throwable: Throwable) : UpdateState

    /** The update is downloaded and waits for a restart to install. */
    data object Downloaded : UpdateState
}
