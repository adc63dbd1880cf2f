/*
 * Builds one of three database-backed objects for Dagger from the instance the injected provider
 * returns, choosing which one by id on each get call.
 */
package app.providers

import app.datasource.LocalDataSource
import app.repository.LocalRepository
import com.veltelio.uniwell.app.AppDatabase
import com.veltelio.uniwell.app.AppDatabase_Impl
import com.veltelio.uniwell.core.server.analytics.data.db.ServerAnalyticsDatabase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Creates the dependency selected by [id] from the instance supplied by [provider].
 */
class DatabaseProvider(
    module: Any?,
    private val provider: Provider<*>,
    private val id: Int,
) : Factory<Any> {

    /**
     * With id fixed at 1, get always wraps the provider's LocalDataSource in a new
     * LocalRepository.
     */
    constructor(provider: Provider<*>) : this(null, provider, 1)

    override fun get(): Any =
        when (id) {
            0 -> {
                val database = provider.get() as ServerAnalyticsDatabase
                Preconditions.checkNotNullFromProvides(database.serverAnalyticsDao())
            }
            1 -> LocalRepository(provider.get() as LocalDataSource)
            else -> {
                val database = provider.get() as AppDatabase
                // Any id other than 0 or 1 reaches this branch, and the cast throws if the
                // provider's AppDatabase is not an AppDatabase_Impl.
                Preconditions.checkNotNullFromProvides((database as AppDatabase_Impl).userDao.value)
            }
        }
}
