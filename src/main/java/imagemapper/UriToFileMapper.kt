/*
 * Maps a Uri to a File only when it has no scheme or the file scheme and a path with a slash.
 * Android resources and other schemes map to null.
 */
package imagemapper

import android.net.Uri

import coil.request.Options

import imageutil.isAndroidResource

import java.io.File

internal class UriToFileMapper : Mapper<Uri, File> {
    override fun map(
        data: Uri,
        options: Options
    ): File? {
        return if (data.isAndroidResource || data.hasUnsupportedScheme) {
            return null
        } else {
            val hasValidPath = data.path?.orEmpty()?.contains('/') == true && data.pathSegments.firstOrNull() != null
            if (hasValidPath) {
                data.buildFile()
            } else {
                return null
            }
        }
    }

    private val Uri.hasUnsupportedScheme: Boolean
        get() {
            val scheme = this.scheme
            return scheme != null && scheme != "file"
        }

    private fun Uri.buildFile(): File? {
        return if (scheme == "file") {
            path?.let { File(it) }
        } else {
            // Only a Uri with no scheme reaches this branch, and its whole string becomes the
            // path, e.g. "/data/x.png".
            File(toString())
        }
    }
}
