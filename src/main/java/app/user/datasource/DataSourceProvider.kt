/*
 * Supplies one of four dependencies through a single Provider, chosen by the id fixed at
 * construction. Each get() call builds its result from whatever the lazy source yields at that
 * moment.
 */
package app.user.datasource

import analytics.Analytics
import app.analytics.repository.AnalyticsRepository
import app.api.service.MobileApi
import app.database.DatabaseModule
import app.database.dao.SwapGroupDao
import dagger.internal.Preconditions
import dagger.Lazy
import javax.inject.Provider
import app.service.ServiceApi
import app.service.repository.ServiceRepository
import com.veltelio.uniwell.app.AppDatabase
import com.veltelio.uniwell.app.AppDatabase_Impl

class DataSourceProvider(
    private val source: Lazy<*>,
    private val id: Int
) : Provider<Any> {

    /**
     * The module argument is never used; this constructor fixes id to 1, so get() returns the swap
     * group DAO.
     */
    constructor(module: DatabaseModule, source: Lazy<*>) : this(source, 1)

    // Creates the dependency selected by id from the single upstream source
    override fun get(): Any {
        return when (id) {
            0 -> {
                val api = source.get() as MobileApi
                UserRemoteDataSource(api)
            }
            1 -> {
                val database = source.get() as AppDatabase
                // Casts to AppDatabase_Impl to read swapGroupDao; any other database type fails
                // here with ClassCastException.
                val dao: SwapGroupDao = (database as AppDatabase_Impl).swapGroupDao.value
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }
            2 -> {
                val analytics = source.get() as Analytics
                AnalyticsRepository(analytics)
            }
            else -> {
                val serviceApi = source.get() as ServiceApi
                ServiceRepository(serviceApi)
            }
        }
    }
}
