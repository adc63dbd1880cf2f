/*
 * Reads a file's whole contents as bytes, with the outcome wrapped in a Result.
 */
package app.files

import java.io.File

interface FileLoader {
    suspend fun readFile(filePath: File): Result<ByteArray>
}
