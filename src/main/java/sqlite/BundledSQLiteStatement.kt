/*
 * Wraps a native statement handle and forwards binding, stepping, resetting and column reads to
 * the driver's natives. Every call first checks that the statement has not been closed.
 */
package sqlite

import androidx.sqlite.SQLiteStatement
import androidx.sqlite.driver.bundled.nativeBindDouble
import androidx.sqlite.driver.bundled.nativeBindLong
import androidx.sqlite.driver.bundled.nativeBindNull
import androidx.sqlite.driver.bundled.nativeBindText
import androidx.sqlite.driver.bundled.nativeClose
import androidx.sqlite.driver.bundled.nativeGetColumnCount
import androidx.sqlite.driver.bundled.nativeGetColumnName
import androidx.sqlite.driver.bundled.nativeGetColumnType
import androidx.sqlite.driver.bundled.nativeGetDouble
import androidx.sqlite.driver.bundled.nativeGetLong
import androidx.sqlite.driver.bundled.nativeGetText
import androidx.sqlite.driver.bundled.nativeReset
import androidx.sqlite.driver.bundled.nativeStep
import androidx.sqlite.throwSQLiteException

class BundledSQLiteStatement(private val nativeHandle: Long) : SQLiteStatement {

    /**
     * Volatile so a close on one thread is seen by the next ensureOpen on another. It never
     * returns to false, so a closed statement stays unusable.
     */
    @Volatile
    private var closed = false

    override fun getColumnCount(): Int {
        // Like every accessor here, checks the flag first, so any call after close throws instead
        // of reaching the native handle.
        ensureOpen()
        return nativeGetColumnCount(nativeHandle)
    }

    /**
     * Lets the same prepared statement be stepped again from the start without preparing it anew.
     */
    override fun reset() {
        ensureOpen()
        nativeReset(nativeHandle)
    }

    override fun bindDouble(index: Int, value: Double) {
        ensureOpen()
        nativeBindDouble(nativeHandle, index, value)
    }

    override fun bindLong(index: Int, value: Long) {
        ensureOpen()
        nativeBindLong(nativeHandle, index, value)
    }

    override fun bindText(index: Int, value: String) {
        ensureOpen()
        // Like bindDouble and bindLong, the driver's natives take the handle first and the index
        // second.
        nativeBindText(nativeHandle, index, value)
    }

    override fun bindNull(index: Int) {
        ensureOpen()
        nativeBindNull(nativeHandle, index)
    }

    override fun getDouble(index: Int): Double {
        ensureOpen()
        return nativeGetDouble(nativeHandle, index)
    }

    override fun getLong(index: Int): Long {
        ensureOpen()
        return nativeGetLong(nativeHandle, index)
    }

    override fun getText(index: Int): String {
        ensureOpen()
        return nativeGetText(nativeHandle, index)
    }

    override fun isNull(index: Int): Boolean {
        ensureOpen()
        // 5 = SQLITE_NULL column type
        return nativeGetColumnType(nativeHandle, index) == 5
    }

    override fun getColumnName(index: Int): String {
        ensureOpen()
        return nativeGetColumnName(nativeHandle, index)
    }

    override fun step(): Boolean {
        ensureOpen()
        // Returns the native result directly; under the SQLiteStatement contract, true means a row
        // is ready for the getters.
        return nativeStep(nativeHandle)
    }

    override fun close() {
        // The native close runs only on the first call; later calls just set the flag again.
        if (!closed) {
            nativeClose(nativeHandle)
        }
        closed = true
    }

    private fun ensureOpen() {
        if (closed) {
            // 21 = SQLITE_MISUSE
            throwSQLiteException(21, "statement is closed")
        }
    }
}
