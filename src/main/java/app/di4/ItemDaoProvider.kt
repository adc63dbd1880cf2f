/*
 * Turns the object from n into one of five results, chosen by module. 0 gives the shopping list
 * DAO, 1 an UpdateCurrentFastingWholePlanUseCase, 2 a LearnItemViewTracker and 3 a
 * LearnRemoteDataSource. Any other number gives a PushNotificationsRepositoryImpl over MobileApi.
 * Only the DAO branch goes through a null check; the other branches construct a new object per
 * call.
 */
package app.di4

import analytics.Analytics
import app.api.service.LearnService
import app.api.service.MobileApi
import app.database.ShoppingListDao
import app.home.LearnItemViewTracker
import app.learn.remote2.LearnRemoteDataSource
import app.push2.PushNotificationsRepositoryImpl
import com.veltelio.uniwell.app.AppDatabase
import com.veltelio.uniwell.app.AppDatabase_Impl
import app.fasting.repository.LanneMexRepository
import me.UpdateCurrentFastingWholePlanUseCase

public class ItemDaoProvider : dagger.internal.Factory<Any> {
  val module: Int
  val n: javax.inject.Provider<*>

  public constructor(n: javax.inject.Provider<*>, module: Int) {
    this.module = module
    this.n = n
  }

  public override fun `get`(): Any {
    when (module) {
      0 -> {
        var appdatabase = n.get() as AppDatabase
        // The cast to AppDatabase_Impl throws if n yields another AppDatabase implementation.
        val instance: ShoppingListDao = (appdatabase as AppDatabase_Impl)._shoppingListDao.value
        dagger.internal.Preconditions.checkNotNullFromProvides(instance)
        return instance
      }

      1 -> {
        var fastingplanrepository = n.get() as LanneMexRepository
        return UpdateCurrentFastingWholePlanUseCase(fastingplanrepository)
      }

      2 -> {
        var analytics = n.get() as Analytics
        return LearnItemViewTracker(analytics)
      }

      3 -> {
        var learnservice = n.get() as LearnService
        return LearnRemoteDataSource(learnservice)
      }

      else -> {
        var mobileapi = n.get() as MobileApi
        return PushNotificationsRepositoryImpl(mobileapi)
      }
    }
  }

  public constructor(m: ModuleRegistry, n: javax.inject.Provider<*>) {
    this.module = 0
    this.n = n
  }
}
