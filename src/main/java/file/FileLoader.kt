package file

import java.io.File
import options.LoadOptions

/**
 * Loads a file using the given options; the result type is loader-specific.
 */
interface FileLoader {
    fun load(file: File, options: LoadOptions): Any?
}
