package app.di4

import app.database.dao.PlayingItemsDao
import app.database.dao2.OpenedRecipeDao
import com.veltelio.uniwell.app.AppDatabase
import com.veltelio.uniwell.app.AppDatabase_Impl
import com.veltelio.uniwell.core.analytics.data.db.AnalyticsDatabase

/**
 * owner is not stored. Module 0 reads from the app database, and any other value reads from the
 * separate analytics database.
 */
public class AnalyticsDaoProvider(
  owner: Any?,
  val n: xs.a_2<*>,
  val module: Int,
) : js.d_2<Any> {
  public override fun `get`(): Any {
    when (module) {
      0 -> {
        var appdatabase = n.get() as AppDatabase
        val instance: PlayingItemsDao = (appdatabase as AppDatabase_Impl)._playingItemsDao.value
        Ff.a_2.e(instance)
        return instance
      }

      else -> {
        var database = n.get() as AnalyticsDatabase
        // This DAO comes from a separate analytics database, not from the app database.
        val instance: OpenedRecipeDao = database.openedRecipeDao()
        Ff.a_2.e(instance)
        return instance
      }
    }
  }
}
