/*
 * Four bindings are served by id: id 0 the encrypted SharedPreferences with a recovery chain, id 1
 * an auth handler built on AccountApi, id 2 the DAO queries from the database, and other ids a
 * file uploader on ScanApi. The second constructor wraps a plain Provider in a Lazy so both
 * constructors store the same type.
 */
package app.provider2

import android.app.Application
import app.factory.main.UniMealIterableAuthHandler
import app.network.FileUploader
import dagger.internal.Preconditions
import com.veltelio.uniwell.app.AppDatabase_Impl
import data.api.services.AccountApi
import javax.inject.Provider
import dagger.Lazy
import scan.api.ScanApi
import java.security.KeyStore

/**
 * Provides one of several bindings, chosen by [id].
 */
class SecurePreferencesProvider : Provider<Any> {
    @JvmField val id: Int
    @JvmField val provider: Lazy<*>

    constructor(module: Any?, provider: Lazy<*>, id: Int) {
        this.id = id
        this.provider = provider
    }

    constructor(provider: Provider<*>, id: Int) {
        this.id = id
        // This Lazy only forwards to provider.get() and keeps nothing, so every call reaches the
        // underlying provider.
        this.provider = Lazy { provider.get() }
    }

    override fun get(): Any = when (id) {
        // When the encrypted preferences cannot be opened, the key and file are dropped and recreated.
        0 -> (provider.get() as Application).run {
            // Up to three opens, then two more after the reset, and finally one direct
            // createEncryptedPrefs call whose exceptions propagate to the caller.
            migrateEncryptedPrefs(this, 3)
                ?: run {
                    // load(null) must run before the Android keystore can be queried or changed.
                    val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
                    keyStore.deleteEntry(PREFERENCES_KEY_ALIAS)
                    deleteSharedPreferences(PREFERENCES_FILENAME_ALIAS)

                    migrateEncryptedPrefs(this, 2)
                } ?: createEncryptedPrefs(this, PREFERENCES_FILENAME_ALIAS, PREFERENCES_KEY_ALIAS)
        }
        1 -> UniMealIterableAuthHandler(provider.get() as AccountApi)
        2 -> {
            val daoQueries = (provider.get() as AppDatabase_Impl)._daoQueries.value
            Preconditions.checkNotNullFromProvides(daoQueries)
            daoQueries
        }
        else -> FileUploader(provider.get() as ScanApi)
    }
}
