/*
 * The constructor fixes module. The ModuleRegistry constructor sets 0, which returns the
 * voice-over store read from the AppDatabase that application provides. The one-argument
 * constructor sets 1, which wraps a FastingOnboardRepository from the same provider in a new
 * FastingRepositoryHolder2. One provider serves both branches, so it must supply the type the
 * chosen branch casts to.
 */
package app.di4

import app.database.dao.VoiceOverStore
import app.fasting.onboard2.FastingOnboardRepository
import app.fasting6.FastingRepositoryHolder2
import com.veltelio.uniwell.app.AppDatabase
import com.veltelio.uniwell.app.AppDatabase_Impl

public class ExerciseDaoProvider : dagger.internal.Factory<Any> {
  val module: Int
  val application: javax.inject.Provider<*>

  public constructor(application: javax.inject.Provider<*>) {
    this.module = 1
    this.application = application
  }

  public override fun `get`(): Any {
    when (module) {
      0 -> {
        var appdatabase = application.get() as AppDatabase
        // The cast to AppDatabase_Impl throws if the provider gives another AppDatabase
        // implementation.
        val instance: VoiceOverStore = (appdatabase as AppDatabase_Impl)._voiceOverStore.value
        dagger.internal.Preconditions.checkNotNullFromProvides(instance)
        return instance
      }

      else -> {
        var fastingonboardrepository =
            application.get() as FastingOnboardRepository
        return FastingRepositoryHolder2(fastingonboardrepository)
      }
    }
  }

  public constructor(m: ModuleRegistry, application: javax.inject.Provider<*>) {
    this.module = 0
    this.application = application
  }
}
