/*
 * Reports a URL's download as completed or in progress with integer progress; each subtype exposes
 * url.
 */
package app.model2

sealed class DownloadStatus(open val url: String) {
    data class Completed(
        override val url: String
    ) : DownloadStatus(url = url)

    data class Downloading(
        override val url: String,
        val progress: Int
    ) : DownloadStatus(url = url)
}
