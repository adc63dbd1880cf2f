/*
 * Keeps downloaded assets as files in an assets folder under the app's files directory, and trims
 * that folder back under 3 GiB when checked. copyToFile writes a stream to a file and sends each
 * read's byte count into bytesWrittenChannel. One collector adds these up and, past 100 MiB or on
 * resetProgress, sends on trimSignal. A second collector then sums the folder on disk and deletes
 * files by oldest last-access time, which updateLastAccessTime moves forward. At startup a delayed
 * job checks whether the file system keeps the access and modification times that are set.
 */
package app.assets

import android.content.Context
import logging.ErrorLogger
import logging.Logger
import app.provider3.Providers
import java.io.File
import java.io.InputStream
import java.nio.file.Files
import java.nio.file.attribute.BasicFileAttributeView
import java.nio.file.attribute.BasicFileAttributes
import java.nio.file.attribute.FileTime
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

internal class AssetCacheImpl(
    private val dispatcherProvider: Providers,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
) : AssetCache {

    /**
     * Per-read byte counts from copyToFile, plus -1 from resetProgress; with unlimited capacity,
     * trySend does not drop a count while the channel is open.
     */
    private val bytesWrittenChannel = Channel<Int>(Channel.UNLIMITED)
    /**
     * Conflated, so trim requests that arrive while a trim runs collapse into one pending run
     * instead of queuing.
     */
    private val trimSignal = Channel<Unit>(Channel.CONFLATED)

    private val assetDirectoryName = "assets"
    /**
     * Trim target in bytes: 3 * 1024 * 1024 is 3145728 as an Int, and the final 1024L widens the
     * product to a Long, 3221225472, so it cannot overflow Int.
     */
    private val maxCacheSize = 3 * 1024 * 1024 * 1024L /*3 GB*/
    /**
     * Bytes written since the last check that start a new trim; with 8192-byte reads that is 12800
     * reads.
     */
    private val minBytesToTriggerTrimming = 100 * 1024 * 1024L /* 100 MB */

    /**
     * Counts bytes written since the last trim request, not the folder's real size; only the
     * tracking collector below changes it, one delta at a time.
     */
    @Volatile
    private var cacheSizeBytes = 0L

    init {
        // The collector handles deltas one after another, so the += needs no lock. A -1 from
        // resetProgress also passes the test, so it resets the count and requests a trim.
        bytesWrittenChannel.receiveAsFlow()
            .onEach { deltaBytes ->
                cacheSizeBytes += deltaBytes
                if (deltaBytes == -1 || cacheSizeBytes >= minBytesToTriggerTrimming) {
                    cacheSizeBytes = 0L
                    // trySend on a conflated channel does not block the counting collector.
                    trimSignal.trySend(Unit)
                }
            }
            .flowOn(dispatcherProvider.trackingProvider)
            .launchIn(coroutineScope)

        trimSignal.receiveAsFlow()
            .onEach {
                // Each trim measures the folder on disk, so files written or deleted by any path
                // are counted.
                val filesDir = context.filesDir
                val assetsDir = filesDir.resolve(assetDirectoryName)

                val files =
                    assetsDir.walk(FileWalkDirection.TOP_DOWN).filter { it.isFile() }.toList()

                val assetDirSize = files.sumOf { fileName -> fileName.length() }

                // Despite the name, this is in bytes: a 3.5 GiB folder gives 536870912 bytes to
                // remove, while zero or less deletes nothing.
                val mbToRemove = assetDirSize - maxCacheSize

                val assetDirSizeMb = assetDirSize / 1024f / 1024f
                val mbToRemoveMb = mbToRemove / 1024f / 1024f

                Logger.debug(
                    "shrinkCacheIfExceedsThresholdInternal. assetDirSize: $assetDirSizeMb mb, mb to remove: $mbToRemoveMb "
                )

                if (mbToRemove > 0) {
                    // Least recently accessed files go first
                    val iterator = files.map { file ->
                        val attr = Files.readAttributes(file.toPath(), BasicFileAttributes::class.java)
                        // Access times are read once, before sorting; updateLastAccessTime calls
                        // made during the trim do not reorder this list.
                        file to attr.lastAccessTime()
                    }.sortedWith(LastAccessTimeComparator()).iterator()
                    var removedBytes = 0L
                    // Deletes oldest first, counting each file's length before deleting it, until
                    // the removed bytes reach the excess or the files run out; with 512 MiB to
                    // remove and 300 MiB files, two files go.
                    do {
                        if (!iterator.hasNext()) break
                        val file = iterator.next().first
                        removedBytes += file.length()
                        delete(file)
                    } while (removedBytes < mbToRemove)
                }
            }
            .flowOn(dispatcherProvider.weightProvider)
            .launchIn(coroutineScope)

        // Reports when the file system does not keep the access or modification times that were set
        coroutineScope.launch(dispatcherProvider.weightProvider) {
            // Runs once, 5 seconds after construction, on weightProvider.
            delay(5_000)

            try {
                val instant1BeforeWriting = Instant.now()
                // The probe files live in the assets folder itself, named by getCacheFile's
                // last-segment rule.
                val file1 = getCacheFile("testAttributesFile1")
                val file1Created = file1.createNewFile()
                Logger.debug(
                    "testFileAttributes. file1 exists: ${file1.exists()}, file1 created: $file1Created"
                )

                // File2 gets an access time 15 seconds later than file1, so on a file system that
                // stores it, file1 must read back as older; otherwise the trim's oldest-first
                // order cannot be relied on.
                val instant2BeforeWriting = instant1BeforeWriting.plusSeconds(15)
                val file2 = getCacheFile("testAttributesFile2")
                val file2Created = file2.createNewFile()

                Logger.debug(
                    "testFileAttributes. file2 exists: ${file2.exists()}, file2 created: $file2Created"
                )

                // Nested try, so a failure in the access-time part is logged and the modified-time
                // part still runs.
                try {
                    Files.getFileAttributeView(file1.toPath(), BasicFileAttributeView::class.java).setTimes(
                        null,
                        FileTime.from(instant1BeforeWriting),
                        null,
                    )

                    Files.getFileAttributeView(file2.toPath(), BasicFileAttributeView::class.java).setTimes(
                        null,
                        FileTime.from(instant2BeforeWriting),
                        null,
                    )

                    val attr1 = Files.readAttributes(file1.toPath(), BasicFileAttributes::class.java)
                    val attr2 = Files.readAttributes(file2.toPath(), BasicFileAttributes::class.java)

                    val time1 = attr1.lastAccessTime()
                    val time2 = attr2.lastAccessTime()

                    if (time1 >= time2) {
                        val instant1AfterReading = time1.toInstant()
                        val instant2AfterReading = time2.toInstant()
                        ErrorLogger.log(
                            AccessTimeMismatchException(
                                instant1BeforeWriting = instant1BeforeWriting,
                                instant2BeforeWriting = instant2BeforeWriting,
                                instant1AfterReading = instant1AfterReading,
                                instant2AfterReading = instant2AfterReading,
                            )
                        )
                    }
                } catch (e: Throwable) {
                    ErrorLogger.log(AttributeCheckFailedException(e))
                }

                // The same comparison for modification times, through java.io.File in epoch
                // milliseconds.
                file1.setLastModified(instant1BeforeWriting.toEpochMilli())
                file2.setLastModified(instant2BeforeWriting.toEpochMilli())

                val modified1 = Instant.ofEpochMilli(file1.lastModified())
                val modified2 = Instant.ofEpochMilli(file2.lastModified())

                if (modified1 >= modified2) {
                    ErrorLogger.log(
                        ModifiedTimeMismatchException(
                            instant1BeforeWriting = instant1BeforeWriting,
                            instant2BeforeWriting = instant2BeforeWriting,
                            instant1AfterReading = modified1,
                            instant2AfterReading = modified2,
                        )
                    )
                }

                // Reached only if no step outside the nested try threw.
                file1.delete()
                file2.delete()
            } catch (e: Throwable) {
                ErrorLogger.log(AttributeCheckFailedException(e))
            }
        }

    }

    override fun isCached(url: String): Boolean {
        // Any file with the same last path segment counts as cached, whatever URL wrote it.
        return getCacheFile(url).exists()
    }

    override fun getCacheFile(url: String) = File(getCachePath(url))

    /**
     * Sets only the access time, since the null modification and creation times are left
     * unchanged; this is what moves a file later in the trim's eviction order. Missing files are
     * skipped.
     */
    override fun updateLastAccessTime(file: File) {
        if (file.exists()) {
            val lastAccessTime = FileTime.fromMillis(System.currentTimeMillis())
            Logger.debug("updateFileLastAccessTimeIfFileExists. file name: $file, lastAccessTime: $lastAccessTime")
            Files.getFileAttributeView(file.toPath(), BasicFileAttributeView::class.java)
                .setTimes(null, lastAccessTime, null)
        }
    }

    override fun clearCache() {
        Logger.debug("clearCache")
        // Removes the whole folder; the next getCachePath call recreates it.
        val filesDir = context.filesDir
        val assetsDir = filesDir.resolve(assetDirectoryName)
        assetsDir.deleteRecursively()
    }

    override suspend fun copyToFile(
        stream: InputStream,
        file: File,
        totalBytes: Long,
        onProgress: suspend (Int) -> Unit,
    ) {
        // use closes the output stream even if reading, writing or onProgress throws; the input
        // stream is left to the caller.
        file.outputStream().use { outputStream ->
            flow {
                val buffer = ByteArray(8192)
                var totalBytesWritten = 0L
                var bytesRead: Int
                // read returns -1 only at end of stream, which ends the loop; a zero-byte read
                // continues and adds nothing.
                while (stream.read(buffer).also { read -> bytesRead = read } >= 0) {
                    outputStream.write(buffer, 0, bytesRead)
                    totalBytesWritten += bytesRead
                    // Counted for the size tracker before the running total is emitted as
                    // progress.
                    bytesWrittenChannel.trySend(bytesRead)
                    emit(totalBytesWritten)
                }
            }
                .flowOn(dispatcherProvider.weightProvider)
                .collect {
                    // Integer percent; 4096 of 8192 bytes gives 50. An unknown (-1) or zero
                    // totalBytes reports no progress.
                    if (totalBytes > 0) onProgress((it * 100 / totalBytes).toInt())
                }
        }
    }

    override fun delete(file: File) {
        // Size is read before deleting, because a deleted file's length reads as 0.
        val sizeKb = file.length() / 1024f
        val sizeMb = sizeKb / 1024f
        Logger.debug("delete file from cache. file: $file, file size: $sizeMb mb")
        file.delete()
    }

    override fun resetProgress() {
        // -1 resets the counted size and forces a cache size check
        bytesWrittenChannel.trySend(-1)
    }

    override fun getCachePath(url: String): String {
        // A blank URL returns early, before the folder is created.
        if (url.isBlank()) return ""
        val filesDir = context.filesDir
        val assetsDir = filesDir.resolve(assetDirectoryName)
        // Creates the folder on every call, so a returned path always has an existing parent.
        assetsDir.mkdirs()
        // Only the last segment is kept: a/b/clip.bin becomes <filesDir>/assets/clip.bin, so
        // different URLs ending in the same name share one file.
        val fileName = File(url).name
        return "${assetsDir.absolutePath}/$fileName"
    }

    /**
     * Wraps any throwable from the startup attribute check so ErrorLogger receives it under one
     * type.
     */
    class AttributeCheckFailedException(e: Throwable) : Exception(e)

    /**
     * Puts the two times that were set and the two read back into its message.
     */
    class AccessTimeMismatchException(
        instant1BeforeWriting: Instant,
        instant2BeforeWriting: Instant,
        instant1AfterReading: Instant,
        instant2AfterReading: Instant,
    ) : Exception(
        "instant1BeforeWriting: $instant1BeforeWriting, " +
            "instant2BeforeWriting: $instant2BeforeWriting, " +
            "instant1AfterReading: $instant1AfterReading, " +
            "instant2AfterReading: $instant2AfterReading "
    )

    /**
     * Same message layout, for modification times read back out of order.
     */
    class ModifiedTimeMismatchException(
        instant1BeforeWriting: Instant,
        instant2BeforeWriting: Instant,
        instant1AfterReading: Instant,
        instant2AfterReading: Instant,
    ) : Exception(
        "instant1BeforeWriting: $instant1BeforeWriting, " +
            "instant2BeforeWriting: $instant2BeforeWriting, " +
            "instant1AfterReading: $instant1AfterReading, " +
            "instant2AfterReading: $instant2AfterReading "
    )
}
