/*
 * Keyed by module. 0 returns the TransactionRunner held by the AppDatabase, 1 builds a
 * GetRecommendedLanneMexIdUseCase over a LanneMexRepository, and any other number builds an
 * AnalyticsViewModel over Analytics. The ModuleRegistry constructor fixes module at 0, while the
 * other constructor lets the caller choose any branch.
 */
package app.di4

import analytics4.AnalyticsViewModel
import app.database.dao.TransactionRunner
import com.veltelio.uniwell.app.AppDatabase
import com.veltelio.uniwell.app.AppDatabase_Impl
import analytics.Analytics
import app.fasting.repository.LanneMexRepository
import fasting4.GetRecommendedLanneMexIdUseCase

public class RecipeDaoProvider : dagger.internal.Factory<Any> {
  val module: Int
  val application: javax.inject.Provider<*>

  public constructor(application: javax.inject.Provider<*>, module: Int) {
    this.module = module
    this.application = application
  }

  public override fun `get`(): Any {
    when (module) {
      0 -> {
        var appdatabase = application.get() as AppDatabase
        val instance: TransactionRunner = (appdatabase as AppDatabase_Impl)._transactionRunner.value
        // Throws if the runner is null rather than returning it.
        dagger.internal.Preconditions.checkNotNullFromProvides(instance)
        return instance
      }

      1 -> {
        var fastingplanrepository = application.get() as LanneMexRepository
        return GetRecommendedLanneMexIdUseCase(fastingplanrepository)
      }

      else -> {
        // For example, module 2 and module 7 both arrive here, and both need the provider to yield
        // Analytics.
        var analytics = application.get() as Analytics
        return AnalyticsViewModel(analytics)
      }
    }
  }

  public constructor(m: ModuleRegistry, application: javax.inject.Provider<*>) {
    this.module = 0
    this.application = application
  }
}
