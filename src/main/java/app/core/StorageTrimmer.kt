/*
 * Keeps the replay storage directory under storageLimitBytes by deleting whole sessions, oldest
 * first. trim measures the directory recursively and returns early if the total is within the
 * limit. Otherwise it groups the top-level files by the session ID before the first '-' in each
 * name and deletes groups until the tracked total fits. The last remaining session is never
 * deleted, so storage can stay over the limit when one session alone exceeds it.
 */
package app.core

import com.amplitude.android.sessionreplay.SessionReplay
import java.io.File
import java.util.LinkedList

internal class StorageTrimmer(private val replay: SessionReplay) {

    fun trim() {
        // The measured size includes files in nested folders, but only top-level files are grouped
        // and deleted below.
        var storageSize = getStorageSize()
        if (storageSize <= replay.storageLimitBytes) {
            return
        }
        // Session order follows the modification time of each session's oldest file, oldest
        // first.
        val sessionIds = ArrayDeque<String>()
        val storageFiles = linkedMapOf<String, MutableList<String>>()
        // group the stored files by session ID
        replay.storage.storageDir.listFiles()?.sortedBy { it.lastModified() }?.map { it.name }
            ?.forEach { fileName ->
                val index = fileName.indexOf('-')
                // Names must begin with the session ID and a '-'. Files are sorted by modification
                // time, so a session's oldest file fixes its place in sessionIds.
                val sessionId = fileName.substring(startIndex = 0, endIndex = index)
                var files = storageFiles[sessionId]
                if (files == null) {
                    sessionIds.addLast(sessionId)
                    files = mutableListOf()
                    storageFiles[sessionId] = files
                }
                files.add(fileName)
            }

        // storage size is exceeding limit, remove sessions until it fits, keeping at least one
        while (
            sessionIds.size > 1 && storageSize > replay.storageLimitBytes
        ) {
            // Example: with a 10 MB limit and sessions A (5 MB, oldest), B (6 MB) and C (3 MB), 14
            // MB in all, only A is removed, which leaves 9 MB.
            val sessionId = sessionIds.removeFirst()
            replay.sessionReplayLogger.logWarn("Storage limit reached, removing storage of $sessionId")
            storageFiles[sessionId]?.forEach { file ->
                try {
                    // A missing file reports -1 and is not subtracted, but its deletion is still
                    // attempted. A failure on one file is logged and the rest continue.
                    val fileSize = getFileSize(file)
                    if (fileSize > 0) {
                        storageSize -= fileSize
                    }
                    replay.storage.deleteFile(file)
                } catch (t: Throwable) {
                    replay.sessionReplayLogger.errorLazy { ExceptionMessage(t) }
                }
            }
        }
    }

    private fun getStorageSize(): Long {
        val f = replay.storage.storageDir
        var length: Long = 0
        if (!f.exists()) {
            length = 0
        } else if (!f.isDirectory) {
            // If it is a file, its size is added to the result.
            length += f.length()
        } else {
            // Walks breadth first: each queued folder adds its files' lengths and queues its
            // subfolders.
            val q = LinkedList<File>()
            q.offer(f)
            while (!q.isEmpty()) {
                val temp = q.poll()
                if (temp.exists()) {
                    val files = temp.listFiles()
                    if (files != null && files.isNotEmpty()) {
                        for (t in files) {
                            if (t.isDirectory) {
                                q.offer(t)
                            } else {
                                //If there are files in the directory,
                                //the file size is accumulated.
                                val len = t.length()
                                length += len
                            }
                        }
                    }
                }
            }
        }
        return length
    }

    private fun getFileSize(path: String): Long {
        val file = File(
            replay.storage.storageDir, path
        )

        val size = if (!file.exists()) {
            replay.storage.logger.errorLazy { MissingStorageFileMessage(path) }
            -1L
        } else file.length()
        return size
    }
}
