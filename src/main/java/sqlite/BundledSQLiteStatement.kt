package sqlite

import androidx.sqlite.SQLiteStatement
import androidx.sqlite.driver.bundled.a
import androidx.sqlite.driver.bundled.b
import androidx.sqlite.driver.bundled.c
import androidx.sqlite.driver.bundled.d
import androidx.sqlite.driver.bundled.e
import androidx.sqlite.driver.bundled.f
import androidx.sqlite.driver.bundled.g
import androidx.sqlite.driver.bundled.h
import androidx.sqlite.driver.bundled.i
import androidx.sqlite.driver.bundled.j
import androidx.sqlite.driver.bundled.k
import androidx.sqlite.driver.bundled.l
import androidx.sqlite.driver.bundled.m
import androidx.sqlite.throwSQLiteException

class BundledSQLiteStatement(private val nativeHandle: Long) : SQLiteStatement {

    @Volatile
    private var closed = false

    override fun getColumnCount(): Int {
        ensureOpen()
        return f(nativeHandle)
    }

    override fun reset() {
        ensureOpen()
        l(nativeHandle)
    }

    override fun bindDouble(index: Int, value: Double) {
        ensureOpen()
        a(nativeHandle, index, value)
    }

    override fun bindLong(index: Int, value: Long) {
        ensureOpen()
        b(nativeHandle, index, value)
    }

    override fun bindText(index: Int, value: String) {
        ensureOpen()
        // Argument order differs from bindDouble and bindLong: for text, null and column reads the
        // index comes before the handle.
        d(index, nativeHandle, value)
    }

    override fun bindNull(index: Int) {
        ensureOpen()
        c(index, nativeHandle)
    }

    override fun getDouble(index: Int): Double {
        ensureOpen()
        return i(index, nativeHandle)
    }

    override fun getLong(index: Int): Long {
        ensureOpen()
        return j(index, nativeHandle)
    }

    override fun getText(index: Int): String {
        ensureOpen()
        return k(index, nativeHandle)
    }

    override fun isNull(index: Int): Boolean {
        ensureOpen()
        // 5 = SQLITE_NULL column type
        return h(index, nativeHandle) == 5
    }

    override fun getColumnName(index: Int): String {
        ensureOpen()
        return g(index, nativeHandle)
    }

    /**
     * Per the SQLiteStatement contract, true means a row is ready to read.
     */
    override fun step(): Boolean {
        ensureOpen()
        return m(nativeHandle)
    }

    override fun close() {
        // Closing twice is harmless: the native call runs only on the first close.
        if (!closed) {
            e(nativeHandle)
        }
        closed = true
    }

    /**
     * Every accessor calls this first, so use after close fails with SQLITE_MISUSE instead of
     * passing the handle on.
     */
    private fun ensureOpen() {
        if (closed) {
            // 21 = SQLITE_MISUSE
            throwSQLiteException(21, "statement is closed")
        }
    }
}
