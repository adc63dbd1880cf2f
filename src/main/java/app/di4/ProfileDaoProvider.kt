package app.di4

import purchases.PurchaseDao
import com.veltelio.uniwell.app.AppDatabase
import com.veltelio.uniwell.app.AppDatabase_Impl
import fasting.api.FastingPlanApi
import fasting2.LanneMexRepositoryImpl

/**
 * The constructor that is used decides what get returns: the registry constructor returns the
 * purchase DAO, and the single-argument constructor returns the fasting plan repository.
 */
public class ProfileDaoProvider : js.d_2<Any> {
  val module: Int
  val database: xs.a_2<*>

  public constructor(database: js.g_2<*>) {
    this.module = 1
    this.database = database
  }

  public override fun `get`(): Any {
    when (module) {
      0 -> {
        var appdatabase = database.get() as AppDatabase
        val instance: PurchaseDao = (appdatabase as AppDatabase_Impl)._purchaseDao.value
        Ff.a_2.e(instance)
        return instance
      }

      else -> {
        // This branch needs the source to be a js.g_2, which only the first constructor takes.
        var lanneMexApi = (database as js.g_2<*>).get() as FastingPlanApi
        return LanneMexRepositoryImpl(lanneMexApi)
      }
    }
  }

  public constructor(m: ModuleRegistry, database: xs.a_2<*>) {
    this.module = 0
    this.database = database
  }
}
