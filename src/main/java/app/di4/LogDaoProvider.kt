package app.di4

import app.database.dao.PropertyQueryDao
import com.veltelio.uniwell.app.AppDatabase
import com.veltelio.uniwell.app.AppDatabase_Impl
import app.fasting.repository.LanneMexRepository
import fasting4.GetLanneMexHoursUseCase

/**
 * The registry constructor gives the property query DAO. The single-argument constructor gives the
 * fasting-hours use case.
 */
public class LogDaoProvider : js.d_2<Any> {
  val module: Int
  val context: xs.a_2<*>

  public constructor(context: xs.a_2<*>) {
    this.module = 1
    this.context = context
  }

  public override fun `get`(): Any {
    when (module) {
      0 -> {
        var appdatabase = context.get() as AppDatabase
        val instance: PropertyQueryDao = (appdatabase as AppDatabase_Impl)._propertyQueryDao.value
        Ff.a_2.e(instance)
        return instance
      }

      else -> {
        var fastingplanrepository = context.get() as LanneMexRepository
        return GetLanneMexHoursUseCase(fastingplanrepository)
      }
    }
  }

  public constructor(m: ModuleRegistry, context: xs.a_2<*>) {
    this.module = 0
    this.context = context
  }
}
