package app.core

import java.io.File
import java.io.FileNotFoundException
import kotlinx.coroutines.CoroutineScope

internal class PersistentStorageCleanup(val owner: SessionReplayUploader) : suspend (CoroutineScope) -> Unit {

    /**
     * Collects the names of all stored files other than the current one as pending blocks.
     * If there are none and the current file exists, a new current file is started and the
     * previous one becomes the only pending block.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val uploader = owner
        try {
            val currentFileUri = uploader.storage.getString("persistent-storage-current-file-uri")
            val storage = uploader.storage
            val files = storage.storageDir.listFiles()
            val blocks = files?.map { it.name }.orEmpty()
            // Any stored file whose name differs from the current file name counts as a pending
            // block.
            val pendingBlocks = blocks.filter { file ->
                file != currentFileUri
            }.ifEmpty {
                // Only when no other files exist is the current file itself considered.
                if (currentFileUri != null) {

                    val file = File(storage.storageDir, currentFileUri)
                    val value = if (!file.exists()) {
                        // A missing current file is logged and gives no pending blocks.
                        storage.logger.warn(LazyMessage(currentFileUri, 1))
                        -1L
                    } else {
                        file.length()
                    }

                    // An existing file, even an empty one, is closed off by moving to a new
                    // current file.
                    if (value >= 0) {
                        // Start a new current file
                        storage.nextFileUri()
                        listOf(currentFileUri)
                    } else {

                        emptyList()
                    }
                } else {

                    emptyList()
                }
            }

            // The pending list is replaced and not merged with earlier contents.
            uploader.pendingBlocks = pendingBlocks
        } catch (e: FileNotFoundException) {
            // Only a FileNotFoundException is caught; other errors reach the caller.
            e.message?.let { message ->
                uploader.logger.warn(StorageErrorMessage(1, message))
            }
        }
    }
}
