/*
 * Maps module to a product. 0 gives the tracker food DAO from the AppDatabase, 1 a
 * CoachRepositoryFactory over a ReminderRepository, and 2 a StartTimerUseCase over Providers. Any
 * other number gives a RecipeChangeIngredientMapper. The ModuleRegistry constructor pins module to
 * 0, while the other takes it as an argument, so obj must supply the type that branch expects.
 */
package app.di4

import app.callbacks6.TrackerFoodDao
import app.di.factories2.CoachRepositoryFactory
import app.mapper3.RecipeChangeIngredientMapper
import app.mapper3.RecipeIngredientPortionMapper
import app.provider3.Providers
import com.veltelio.uniwell.app.AppDatabase
import com.veltelio.uniwell.app.AppDatabase_Impl
import units.UnitSystemManager
import reminder.ReminderRepository
import timer.StartTimerUseCase

public class GoalDaoProvider : dagger.internal.Factory<Any> {
  val module: Int
  val obj: javax.inject.Provider<*>

  public constructor(obj: javax.inject.Provider<*>, module: Int) {
    this.module = module
    this.obj = obj
  }

  public override fun `get`(): Any {
    when (module) {
      0 -> {
        var `object` = obj.get() as AppDatabase
        val instance: TrackerFoodDao = (`object` as AppDatabase_Impl)._trackerFoodDao.value
        // Throws if the DAO is null instead of returning it.
        dagger.internal.Preconditions.checkNotNullFromProvides(instance)
        return instance
      }

      1 -> {
        var reminderrepository = obj.get() as ReminderRepository
        return CoachRepositoryFactory(reminderrepository)
      }

      2 -> {
        var providers = obj.get() as Providers
        return StartTimerUseCase(providers)
      }

      else -> {
        // Module 3 or any other value above 2 lands here, and a new portion mapper is built on
        // every call.
        var portionMapper = RecipeIngredientPortionMapper()
        var unitSystemManager = obj.get() as UnitSystemManager
        return RecipeChangeIngredientMapper(portionMapper, unitSystemManager)
      }
    }
  }

  public constructor(m: ModuleRegistry, obj: javax.inject.Provider<*>) {
    this.module = 0
    this.obj = obj
  }
}
