/*
 * Has two products. The ModuleRegistry constructor sets module 0, and get then returns the
 * property query DAO of the AppDatabase. The one-argument constructor sets 1, and get then builds
 * a GetLanneMexHoursUseCase over a LanneMexRepository. The context provider's result type must
 * match the branch.
 */
package app.di4

import app.database.dao.PropertyQueryDao
import com.veltelio.uniwell.app.AppDatabase
import com.veltelio.uniwell.app.AppDatabase_Impl
import app.fasting.repository.LanneMexRepository
import fasting4.GetLanneMexHoursUseCase

public class LogDaoProvider : dagger.internal.Factory<Any> {
  val module: Int
  val context: javax.inject.Provider<*>

  public constructor(context: javax.inject.Provider<*>) {
    this.module = 1
    this.context = context
  }

  public override fun `get`(): Any {
    when (module) {
      0 -> {
        var appdatabase = context.get() as AppDatabase
        val instance: PropertyQueryDao = (appdatabase as AppDatabase_Impl)._propertyQueryDao.value
        // Throws if the DAO is null rather than passing null on.
        dagger.internal.Preconditions.checkNotNullFromProvides(instance)
        return instance
      }

      else -> {
        // A new use case is created on every get call.
        var fastingplanrepository = context.get() as LanneMexRepository
        return GetLanneMexHoursUseCase(fastingplanrepository)
      }
    }
  }

  public constructor(m: ModuleRegistry, context: javax.inject.Provider<*>) {
    this.module = 0
    this.context = context
  }
}
