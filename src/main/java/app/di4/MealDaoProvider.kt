/*
 * The constructor chooses the output. With a ModuleRegistry it sets module 0 and returns the
 * workout DAO from the AppDatabase. With only a provider it sets module 1 and returns an
 * IngredientApiToModelMapper. That mapper is built from a UnitSystemManager and a fresh
 * CategoryMapper.
 */
package app.di4

import app.database.dao.WorkoutDao
import app.mapper3.CategoryMapper
import app.mapper3.IngredientApiToModelMapper
import com.veltelio.uniwell.app.AppDatabase
import com.veltelio.uniwell.app.AppDatabase_Impl
import units.UnitSystemManager

public class MealDaoProvider : dagger.internal.Factory<Any> {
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
        val instance: WorkoutDao = (appdatabase as AppDatabase_Impl)._workoutDao.value
        // Throws if the DAO value is null instead of passing null on.
        dagger.internal.Preconditions.checkNotNullFromProvides(instance)
        return instance
      }

      else -> {
        // The provider must yield a UnitSystemManager here, otherwise the cast throws; both
        // mappers are new on each call.
        var unitSystemManager = database.get() as UnitSystemManager
        val categoryMapper: CategoryMapper = CategoryMapper()
        return IngredientApiToModelMapper(unitSystemManager, categoryMapper)
      }
    }
  }

  public constructor(m: ModuleRegistry, database: javax.inject.Provider<*>) {
    this.module = 0
    this.database = database
  }
}
