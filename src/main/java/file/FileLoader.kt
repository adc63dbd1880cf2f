package file

import java.io.File

/**
 * Loads a file; the result type is loader-specific.
 */
interface FileLoader {
    suspend fun load(file: File): Any?
}
