/*
 * Supplies one of two objects to the dependency graph, chosen by module. With 0 it takes an
 * AppDatabase from n and returns its content item repository. With any other value it takes an
 * AnalyticsDatabase from n and returns its opened recipe DAO.
 */
package app.di4

import app.database.dao.ContentItemRepository
import app.database.dao2.OpenedRecipeDao
import com.veltelio.uniwell.app.AppDatabase
import com.veltelio.uniwell.app.AppDatabase_Impl
import com.veltelio.uniwell.core.analytics.data.db.AnalyticsDatabase

public class AnalyticsDaoProvider(
  owner: Any?,
  val n: javax.inject.Provider<*>,
  val module: Int,
) : dagger.internal.Factory<Any> {
  public override fun `get`(): Any {
    when (module) {
      0 -> {
        var appdatabase = n.get() as AppDatabase
        val instance: ContentItemRepository = (appdatabase as AppDatabase_Impl).lazyContentItemRepository.value
        // Throws instead of handing a null repository to the graph.
        dagger.internal.Preconditions.checkNotNullFromProvides(instance)
        return instance
      }

      else -> {
        var database = n.get() as AnalyticsDatabase
        val instance: OpenedRecipeDao = database.openedRecipeDao()
        dagger.internal.Preconditions.checkNotNullFromProvides(instance)
        return instance
      }
    }
  }
}
