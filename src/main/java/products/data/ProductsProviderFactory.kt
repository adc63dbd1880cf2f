/*
 * One Dagger Factory class serves two unrelated bindings, chosen by the constructor that built it.
 * The first path wraps the API from a DataProviderFactory in a ProductsRepositoryImpl. The second
 * path pulls the achievement DAO from a database provider. Each get call runs its path again.
 */
package products.data

import app.achievements6.AchievementDao
import com.veltelio.uniwell.app.AppDatabase
import com.veltelio.uniwell.app.AppDatabase_Impl
import dagger.internal.Factory
import app.di4.ModuleRegistry
import products.api.InAppProductsApi
import di.modules.DataProviderFactory
import javax.inject.Provider

class ProductsProviderFactory : Factory<Any> {
    /**
     * 0 means the repository path and 1 means the DAO path; get switches on this value.
     */
    private val kind: Int
    private val obj: Provider<*>

    constructor(dataProviderFactory: DataProviderFactory) {
        kind = 0
        obj = dataProviderFactory
    }

    /**
     * moduleRegistry is not stored; only the database provider is kept.
     */
    constructor(moduleRegistry: ModuleRegistry, roomLookup: Provider<AppDatabase>) {
        kind = 1
        obj = roomLookup
    }

    override fun get(): Any {
        return when (kind) {
            0 -> {
                val productsApi = (obj as DataProviderFactory).get() as InAppProductsApi
                return ProductsRepositoryImpl(productsApi)
            }

            else -> {
                val db = obj.get() as AppDatabase
                // The cast throws ClassCastException if the provider yields any AppDatabase other
                // than AppDatabase_Impl.
                val achievementDao: AchievementDao = (db as AppDatabase_Impl).getAchievementDao()
                // Throws if the DAO is null, so get never returns null on this path.
                dagger.internal.Preconditions.checkNotNullFromProvides(achievementDao)
                return achievementDao
            }
        }
    }
}
