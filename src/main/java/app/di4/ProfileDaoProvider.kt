/*
 * The constructor chooses the product. The ModuleRegistry constructor sets module 0, so get
 * returns the purchase DAO of the AppDatabase. The one-argument constructor sets 1, so get wraps a
 * LanneMexApi in a new LanneMexRepositoryImpl.
 */
package app.di4

import purchases.PurchaseDao
import com.veltelio.uniwell.app.AppDatabase
import com.veltelio.uniwell.app.AppDatabase_Impl
import lannemex.LanneMexApi
import fasting2.LanneMexRepositoryImpl

public class ProfileDaoProvider : dagger.internal.Factory<Any> {
  val module: Int
  val database: javax.inject.Provider<*>

  public constructor(database: javax.inject.Provider<*>) {
    this.module = 1
    this.database = database
  }

  public override fun `get`(): Any {
    when (module) {
      0 -> {
        var appdatabase = database.get() as AppDatabase
        val instance: PurchaseDao = (appdatabase as AppDatabase_Impl)._purchaseDao.value
        // A null purchase DAO makes this throw instead of being handed to callers.
        dagger.internal.Preconditions.checkNotNullFromProvides(instance)
        return instance
      }

      else -> {
        // This branch needs the source to be a javax.inject.Provider, which only the first constructor takes.
        var lanneMexApi = (database as javax.inject.Provider<*>).get() as LanneMexApi
        // A new repository is built on every call.
        return LanneMexRepositoryImpl(lanneMexApi)
      }
    }
  }

  public constructor(m: ModuleRegistry, database: javax.inject.Provider<*>) {
    this.module = 0
    this.database = database
  }
}
