/*
 * Routes on module. 0 returns the survey DAO of the AppDatabase, 1 a ChatRepositoryFactory over a
 * ReminderRepository, and 2 a FastingRepositoryHolder over a FastingOnboardRepository. Any other
 * value returns a TrackerRemoteRepository over MobileApi with new item and custom food mappers.
 * The ModuleRegistry constructor always picks 0, while the two-argument constructor takes module
 * as given.
 */
package app.di4

import app.fasting.onboard2.FastingOnboardRepository
import app.fasting6.FastingRepositoryHolder
import app.api.service.MobileApi
import app.tracker.mapper.CustomFoodMapper
import app.tracker.mapper.TrackedItemApiMapper
import app.tracker.repository.TrackerRemoteRepository
import app.survey.data2.SurveyDao
import com.veltelio.uniwell.app.AppDatabase
import com.veltelio.uniwell.app.AppDatabase_Impl
import app.di.factories2.ChatRepositoryFactory
import reminder.ReminderRepository

public class PlanDaoProvider : dagger.internal.Factory<Any> {
  val module: Int
  val context: javax.inject.Provider<*>

  public constructor(context: javax.inject.Provider<*>, module: Int) {
    this.module = module
    this.context = context
  }

  public override fun `get`(): Any {
    when (module) {
      0 -> {
        var appdatabase = context.get() as AppDatabase
        // The cast to AppDatabase_Impl reaches the DAO field directly, and it throws for any other
        // AppDatabase implementation.
        val instance: SurveyDao = (appdatabase as AppDatabase_Impl)._surveyDao.value
        dagger.internal.Preconditions.checkNotNullFromProvides(instance)
        return instance
      }

      1 -> {
        var reminderrepository = context.get() as ReminderRepository
        return ChatRepositoryFactory(reminderrepository)
      }

      2 -> {
        var fastingonboardrepository = context.get() as FastingOnboardRepository
        return FastingRepositoryHolder(fastingonboardrepository)
      }

      else -> {
        // Module 3 or any unlisted value lands here. Each call creates both mappers anew, so no
        // mapper is shared between repositories.
        var mobileApi = context.get() as MobileApi
        var trackedItemApiMapper: TrackedItemApiMapper = TrackedItemApiMapper()
        var customFoodMapper: CustomFoodMapper = CustomFoodMapper()
        return TrackerRemoteRepository(mobileApi, trackedItemApiMapper, customFoodMapper)
      }
    }
  }

  public constructor(m: ModuleRegistry, context: javax.inject.Provider<*>) {
    this.module = 0
    this.context = context
  }
}
