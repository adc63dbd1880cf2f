/*
 * Declares the asset cache operations: mapping URLs to local files, checking and deleting them,
 * recording access, copying streams with progress, and clearing everything.
 */
package app.assets

import java.io.File
import java.io.InputStream

interface AssetCache {
    fun isCached(url: String): Boolean
    fun getCacheFile(url: String): File
    fun updateLastAccessTime(file: File)
    fun clearCache()
    suspend fun copyToFile(
        stream: InputStream,
        file: File,
        totalBytes: Long,
        onProgress: suspend (Int) -> Unit,
    )

    fun delete(file: File)
    fun resetProgress()
    fun getCachePath(url: String): String
}
