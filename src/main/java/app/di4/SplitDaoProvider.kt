/*
 * Chooses by module. 0 returns the split DAO of the AppDatabase, 1 an OkHttpClient using the Dns
 * from the provider, and 2 a MealsPerDayAnalyticsViewModel over Analytics. Any other number
 * returns a WeightEntryMapper over a UnitSystemManager. Both constructors take module explicitly,
 * so the caller must pair it with a provider of the matching type.
 */
package app.di4

import analytics.Analytics
import app.mapper4.WeightEntryMapper
import app.splits.SplitDao
import com.veltelio.uniwell.app.AppDatabase
import com.veltelio.uniwell.app.AppDatabase_Impl
import units.UnitSystemManager
import okhttp3.Dns
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import profile.viewmodel.MealsPerDayAnalyticsViewModel

public class SplitDaoProvider : dagger.internal.Factory<Any> {
  val module: Int
  val database: javax.inject.Provider<*>

  public constructor(owner: Any?, database: javax.inject.Provider<*>, module: Int) {
    this.module = module
    this.database = database
  }

  public override fun `get`(): Any {
    when (module) {
      0 -> {
        var appdatabase = database.get() as AppDatabase
        val instance: SplitDao = (appdatabase as AppDatabase_Impl)._splitDao.value
        dagger.internal.Preconditions.checkNotNullFromProvides(instance)
        return instance
      }

      1 -> {
        // The provider must yield a Dns here, otherwise the cast throws.
        var dns = database.get() as Dns
        val builder = OkHttpClient.Builder()
        val unit = TimeUnit.MILLISECONDS
        // Both timeouts are 10000 milliseconds, that is 10 seconds each, and a new client is built
        // on every call.
        val instance: OkHttpClient =
            builder.connectTimeout(10000L, unit).readTimeout(10000L, unit).dns(dns).build()
        dagger.internal.Preconditions.checkNotNullFromProvides(instance)
        return instance
      }

      2 -> {
        val analytics = database.get() as Analytics
        return MealsPerDayAnalyticsViewModel(analytics)
      }

      else -> {
        // Any module above 2 lands here and needs a UnitSystemManager.
        var unitSystemManager = database.get() as UnitSystemManager
        return WeightEntryMapper(unitSystemManager)
      }
    }
  }

  public constructor(database: javax.inject.Provider<*>, module: Int) {
    this.module = module
    this.database = database
  }
}
