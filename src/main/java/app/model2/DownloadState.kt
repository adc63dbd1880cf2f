/*
 * Models a download as idle or in progress with a Float progress.
 */
package app.model2

sealed class DownloadState {
    object Idle : DownloadState()
    data class Downloading(val progress: Float) : DownloadState()
}
