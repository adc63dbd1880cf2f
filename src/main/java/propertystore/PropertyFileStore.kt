/*
 * Keeps string key-value pairs in memory, backed by a ".properties" file. The file is read once,
 * at construction. Every setProperty rewrites the whole file. Load or save errors are passed to
 * the logger if one was given and otherwise dropped, so the in-memory values stay usable either
 * way.
 */
package propertystore

import java.io.File
import java.util.Properties
import logging.ErrorLogger

class PropertyFileStore(
    directory: File,
    fileNameWithoutExtension: String,
    private val logger: ErrorLogger?
) {
    private val properties = Properties()
    /**
     * For example, "settings" becomes "settings.properties" in the directory.
     */
    private val file = File(directory, fileNameWithoutExtension + ".properties")

    init {
        // With no file, or a failed load, the store starts without the file's entries rather than
        // throwing.
        if (file.exists()) {
            try {
                file.inputStream().use { properties.load(it) }
            } catch (exception: Throwable) {
                logger?.logError("Failed to load property file with path ${file.absolutePath}, error stacktrace: ${exception.stackTraceToString()}")
            }
        }
    }

    fun setProperty(key: String, value: String) {
        properties.setProperty(key, value)
        save()
    }

    // Writes all properties to the file; failures are only reported to the logger.
    fun save() {
        try {
            // The file is truncated and rewritten in full on each save.
            file.outputStream().use { properties.store(it, null) }
        } catch (exception: Throwable) {
            logger?.logError("Failed to save property file with path ${file.absolutePath}, error stacktrace: ${exception.stackTraceToString()}")
        }
    }
}
