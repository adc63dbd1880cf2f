package com.fitness.app.domain.download

import android.content.Context
import android.net.Uri
import com.fitness.app.domain.model.MediaFile
import java.io.File

/**
 * Where the workout's media files are kept on the device: the files folder "downloads", one file
 * per URL, named by the URL's last path segment.
 */
class Downloader(context: Context) {
    private val directory = File(context.filesDir, "downloads")

    /**
     * The local path of a downloaded file; a file not downloaded yet is played from its URL. No
     * file, or one without a URL, gives null.
     */
    fun localPath(file: MediaFile?): String? {
        val url = file?.url?.takeIf { it.isNotBlank() } ?: return null
        val name = Uri.parse(url).lastPathSegment ?: return url
        val local = File(directory, name)
        return if (local.exists()) local.absolutePath else url
    }
}
