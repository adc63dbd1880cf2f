/*
 * Returns an object on each get call, picking by id and casting the one dependency's value to the
 * type that branch needs: 0 gives a UserFlowCoordinator, 1 an event data provider, 2 a chat
 * session DAO, 3 a weight history mapper, any other id an API data source.
 */
package popup

import app.analytics5.ProductPairMapper
import analytics2.CommonEventDataProviderImpl
import app.api.service.MobileApi
import app.preferences.AppPreferences
import units.UnitSystemManager
import app.mapper3.WeightHistoryEntityMapper
import com.veltelio.uniwell.app.AppDatabase
import kotlinx.coroutines.CoroutineScope
import mealplanapi.ApiDataSourceImpl
import modules.DatabaseModule
import dagger.internal.Factory
import javax.inject.Provider

class SwitchingProvider<T : Any?>(
    private val dependency: Provider<*>,
    private val id: Int,
) : Factory<T> {

    /**
     * This constructor fixes id 2, so its dependency must supply an AppDatabase.
     */
    constructor(databaseModule: DatabaseModule, dependency: Provider<*>) : this(dependency, 2)

    @Suppress("UNCHECKED_CAST")
    override fun get(): T = when(id) {
        0 -> UserFlowCoordinator(
            coroutineScope = dependency.get() as CoroutineScope,
        ) as T
        1 -> CommonEventDataProviderImpl(
            appPreferences = (dependency.get() as AppPreferences),
            productPairMapper = ProductPairMapper(),
        ) as T
        2 -> (dependency.get() as AppDatabase).mealPlanChatSessionDao() as T
        3 -> WeightHistoryEntityMapper(
            unitSystemManager = (dependency.get() as UnitSystemManager),
        ) as T
        else -> ApiDataSourceImpl(
            api = (dependency.get() as MobileApi),
        ) as T
    }
}
