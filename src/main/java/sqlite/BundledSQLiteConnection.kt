/*
 * Wraps a native connection handle behind a closed flag. Each prepare call becomes a
 * BundledSQLiteStatement holding the new native statement handle.
 */
package sqlite

import androidx.sqlite.SQLiteStatement
import androidx.sqlite.driver.bundled.nativeClose
import androidx.sqlite.driver.bundled.nativePrepare
import androidx.sqlite.throwSQLiteException

internal class BundledSQLiteConnection(
    private val nativeHandle: Long
) : androidx.sqlite.SQLiteConnection {

    @Volatile
    private var closed = false

    override fun close() {
        // The native close runs only on the first call; later calls just set the flag again.
        if (!closed) {
            nativeClose(nativeHandle)
        }
        closed = true
    }

    override fun prepare(sql: String): SQLiteStatement {
        if (closed) {
            // 21 = SQLITE_MISUSE
            throwSQLiteException(21, "connection is closed")
        }
        val st: Long = nativePrepare(nativeHandle, sql)
        return BundledSQLiteStatement(st)
    }
}
