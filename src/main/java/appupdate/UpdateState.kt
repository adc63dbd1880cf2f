package appupdate

/** Progress of an in-app update. */
sealed interface UpdateState {
    data object NoUpdate : UpdateState

    /** The update is downloaded and waits for a restart to install. */
    data object Downloaded : UpdateState
}
