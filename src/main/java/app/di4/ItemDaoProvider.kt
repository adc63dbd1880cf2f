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

/**
 * module picks the product: 0 is the shopping-list DAO, 1 to 3 are the fasting, learn-tracking and
 * learn-remote objects, and any other value gives the push repository.
 */
public class ItemDaoProvider : js.d_2<Any> {
  val module: Int
  val n: xs.a_2<*>

  public constructor(n: xs.a_2<*>, module: Int) {
    this.module = module
    this.n = n
  }

  public override fun `get`(): Any {
    when (module) {
      0 -> {
        var appdatabase = n.get() as AppDatabase
        val instance: ShoppingListDao = (appdatabase as AppDatabase_Impl)._shoppingListDao.value
        Ff.a_2.e(instance)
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

  /**
   * The registry constructor always selects module 0.
   */
  public constructor(m: ModuleRegistry, n: xs.a_2<*>) {
    this.module = 0
    this.n = n
  }
}
