package products.data

import app.achievements6.AchievementDao
import com.veltelio.uniwell.app.AppDatabase
import com.veltelio.uniwell.app.AppDatabase_Impl
import js.d_2
import app.di4.ModuleRegistry
import products.api.InAppProductsApi
import di.modules.DataProviderFactory
import xs.a_2

/**
 * One factory class serves two bindings; kind, set by the constructor used, chooses which object
 * get() builds.
 */
class ProductsProviderFactory : d_2<Any> {
    private val kind: Int
    private val obj: a_2<*>

    constructor(dataProviderFactory: DataProviderFactory) {
        kind = 0
        obj = dataProviderFactory
    }

    /**
     * The module registry is not kept; only the database lookup is stored.
     */
    constructor(moduleRegistry: ModuleRegistry, roomLookup: a_2<AppDatabase>) {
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
                // The lookup must yield the generated database implementation, or the cast throws.
                val db = obj.get() as AppDatabase
                val achievementDao: AchievementDao = (db as AppDatabase_Impl).getAchievementDao()
                Ff.a_2.e(achievementDao)
                return achievementDao
            }
        }
    }
}
