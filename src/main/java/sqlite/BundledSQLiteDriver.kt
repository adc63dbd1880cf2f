/*
 * Loads the native library once, then wraps the Long returned by a in a BundledSQLiteConnection.
 */
package sqlite

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteDriver

class BundledSQLiteDriver : SQLiteDriver {

    override fun open(fileName: String): SQLiteConnection {
        NativeLibLoader.loadedMarker // force the static field initialization

        val handle: Long = androidx.sqlite.driver.bundled.a(fileName)
        return BundledSQLiteConnection(handle)
    }

    private object NativeLibLoader {
        val loadedMarker: Int

        /**
         * Runs once, on the first access to loadedMarker, and loads sqliteJni while holding
         * NativeLibLock.
         */
        init {
            synchronized(NativeLibLock) {
                System.loadLibrary("sqliteJni")
            }
            loadedMarker = 0
        }
    }
}
