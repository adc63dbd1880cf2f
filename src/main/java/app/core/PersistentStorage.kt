/*
 * Appends serialized replay data to NUL-delimited files in a private directory, and keeps the
 * current file name and a sequence counter in shared preferences. persist serializes an item and
 * rejects output that contains the delimiter. When the current file would pass 9 MiB, persist
 * rolls over to a new file through nextFileUri. nextFileUri names the file from the session and
 * sequence ids, stores the incremented counter and the new name, and deletes the previous file if
 * it holds no entries. persist and nextFileUri cast this to ReplaySequenceStorage, so they require
 * that concrete type.
 */
package app.core

import android.content.Context
import com.amplitude.android.sessionreplay.Diagnostics
import java.io.File

abstract class PersistentStorage(
    context: Context,
    private val logger: LogFacade
) : StorageContract {
    private val preferences = context.getSharedPreferences("amplitude-session-replay-replay-sequence", Context.MODE_PRIVATE)
    private val storageDir = context.getDir("amplitude-session-replay", Context.MODE_PRIVATE)

    fun persist(data: PersistData) {
        // Reuses the file recorded in preferences; if none is recorded, nextFileUri creates a name
        // and records it.
        var fileName = getString("persistent-storage-current-file-uri") ?: nextFileUri()
        try {
            var count = 0L
            // A failed or rejected item becomes null and is dropped. The join then still yields
            // one lone delimiter, which readEntries skips as an empty record.
            val events = listOf(data).map { item ->
                // Serialization is configured on the concrete storage
                val encoded = (this as ReplaySequenceStorage).config.packFn(item) ?: run {
                    logger.error("Failed to serialize data")
                    return@map null
                }
                // A NUL inside the payload would split one record into two on read, so such data
                // is refused.
                if (encoded.contains("\u0000")) {
                    logger.error("Data contains delimiter, rejecting data")
                    Diagnostics.trackError("DelimiterInData", "PersistentStorage")
                    return@map null
                }
                // Adds the item's UTF-8 byte length to count, or -1 if encoding fails; the
                // delimiter bytes are not counted.
                val size = runCatching { encoded.toByteArray().size.toLong() }.getOrDefault(-1L)
                count += size
                logger.infoLazy(EncodedDataSizeLog(size))
                return@map encoded
            }.filterNotNull()
                .joinToString(separator = "\u0000", postfix = "\u0000")
            var file = File(storageDir, fileName)
            // Start a new file once the current one would grow beyond 9 MiB
            if (file.length() + count > 9_437_184L) {
                fileName = nextFileUri()
                file = File(storageDir, fileName)
            }
            // A freshly named file does not exist yet, so it is created, along with any missing
            // parent directories, before appending.
            if (!file.exists()) {
                file.parentFile?.mkdirs()
                file.createNewFile()
            }
            // Write failures are tracked and logged here; the outer catch covers serialization and
            // file-creation errors.
            try {
                file.appendText(events)
                logger.debugLazy(FileWrittenMessage(file))
            } catch (t: Throwable) {
                Diagnostics.trackError(t, "PersistentStorage")
                logger.errorLazy(FileWriteErrorMessage(t))
            }
        } catch (t: Throwable) {
            logger.errorLazy(PersistErrorMessage(t))
        }
    }

    fun deleteFile(uri: String) {
        val file = File(storageDir, uri)
        if (file.exists()) {
            file.delete()
        } else {
            logger.errorLazy(DeleteFailureMessage(uri))
        }
    }

    /**
     * apply writes asynchronously, so a read right after sees the new value in memory while the
     * disk write may still be pending.
     */
    fun putString(key: String, value: String) {
        preferences.edit().run {
            putString(key, value)
            apply()
        }
    }

    fun getString(key: String): String? {
        return preferences.getString(key, null)
    }

    /**
     * The returned name uses the sequence id before the increment; e.g. session 42 and sequence 3
     * return replay-sequence-42-3 and store 4.
     */
    fun nextFileUri(): String {
        val currentFile = getString("persistent-storage-current-file-uri")
        val storage = this as ReplaySequenceStorage
        val fileName = "replay-sequence-${storage.config.sessionId}-${storage.sequenceId}"
        val incrementedSequence = ++storage.sequenceId
        putString(storage.sequenceIdKey, incrementedSequence.toString())
        preferences.edit().run {
            putString("persistent-storage-current-file-uri", fileName)
            apply()
        }
        // The previous file is deleted only when readEntries finds no file or no non-empty
        // records, so a file with pending data is kept.
        if (currentFile != null) {
            val batches = readEntries(currentFile)
            if (batches == null || batches.isEmpty()) {
                deleteFile(currentFile)
            }
        }
        return fileName
    }

    /**
     * Returns null for a missing file; otherwise returns the records between NUL delimiters,
     * dropping empty pieces such as the one after the trailing delimiter.
     */
    fun readEntries(fileName: String): ArrayList<String>? {
        val file = File(storageDir, fileName)
        return if (!file.exists()) {
            logger.errorLazy(ReadFailureMessage(fileName))
            null
        } else
            file.readText().split("\u0000").filterTo(ArrayList()) { it.isNotEmpty() }
    }
}
