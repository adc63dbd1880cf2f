/*
 * The constructor used fixes module, and module picks what get returns. The ModuleRegistry
 * constructor sets 0, which returns the achievement DAO from the database. The single-argument
 * constructor sets 1, which builds an ingredient mapper. One provider field feeds both branches,
 * so it must yield the type the chosen branch casts to.
 */
package app.di4

import app.database.dao.AchievementDao
import app.mapper3.CategoryModelMapper
import app.mapper3.IngredientEntityToModelMapper
import com.veltelio.uniwell.app.AppDatabase
import com.veltelio.uniwell.app.AppDatabase_Impl
import units.UnitSystemManager

public class CookbookDaoProvider : dagger.internal.Factory<Any> {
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
        // The cast to AppDatabase_Impl throws if the provider gives another AppDatabase
        // implementation.
        val instance: AchievementDao = (appdatabase as AppDatabase_Impl)._achievementDao.value
        dagger.internal.Preconditions.checkNotNullFromProvides(instance)
        return instance
      }

      else -> {
        // Here the provider must yield a UnitSystemManager, or the cast throws ClassCastException;
        // each call builds a new mapper.
        var unitSystemManager = database.get() as UnitSystemManager
        val categoryModelMapper: CategoryModelMapper = CategoryModelMapper()
        return IngredientEntityToModelMapper(unitSystemManager, categoryModelMapper)
      }
    }
  }

  public constructor(m: ModuleRegistry, database: javax.inject.Provider<*>) {
    this.module = 0
    this.database = database
  }
}
