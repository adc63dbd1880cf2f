/*
 * The source is untyped, and the type it must have depends on module. For 0 and 1 it is read as a
 * javax.inject.Provider, for 2 as an ApplicationProvider and for 3 as an a_2 value. For any other
 * number it is read as an ObservableProfileViewModelFactory. Each branch casts obj before use, so
 * a mismatched pair of obj and module throws ClassCastException.
 */
package app.di4

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.database.dao.WorkoutSetDao
import app.mealplan.repository.MealPlanDataSource
import app.data.mapper.NutritionRestrictionDomainMapper
import app.data.mapper.MealPlanItemMapper
import app.mapper3.MealMapper
import app.mapper3.ObservableProfileViewModelFactory
import splits.SplitsRepositoryImpl
import com.veltelio.uniwell.app.AppDatabase
import com.veltelio.uniwell.app.AppDatabase_Impl
import Yq.b_2
import ur.l_2
import kr.a_2

public class PreferencesProvider : dagger.internal.Factory<Any> {
  val module: Int
  val obj: Any

  public constructor(obj: Any, module: Int) {
    this.module = module
    this.obj = obj
  }

  public override fun `get`(): Any {
    when (module) {
      0 -> {
        var appdatabase = (obj as javax.inject.Provider<*>).get() as AppDatabase
        val instance: WorkoutSetDao = (appdatabase as AppDatabase_Impl)._workoutSetDao.value
        dagger.internal.Preconditions.checkNotNullFromProvides(instance)
        return instance
      }

      1 -> {
        // Builds a new SplitsRepositoryImpl over the MealPlanDataSource on every call.
        var localsource = (obj as javax.inject.Provider<*>).get() as MealPlanDataSource
        return SplitsRepositoryImpl(localsource)
      }

      2 -> {
        var application: Context = (obj as ApplicationProvider).get() as Application
        // Opens the preferences file by name in private mode, so only the calling app can access
        // it. Asking again for the same name returns the same SharedPreferences object.
        var sharedPreferences: SharedPreferences =
            application.getSharedPreferences(
                "amplitude_analytic_prefs", Context.MODE_PRIVATE,
            )
        dagger.internal.Preconditions.checkNotNullFromProvides(sharedPreferences)
        return sharedPreferences
      }

      3 -> {
        // Reads property c directly instead of calling a provider. The checkNotNull below throws
        // with the given message if c is null.
        var connectivityManager: b_2<l_2> = (obj as a_2).c
        dagger.internal.Preconditions.checkNotNull(connectivityManager, "Cannot return null from a non-@Nullable @Provides method")
        return connectivityManager
      }

      else -> {
        // obj must be an ObservableProfileViewModelFactory whose get result is a MealMapper. Any
        // module outside 0 to 3 ends up here and gets a fresh restriction mapper.
        var observableProfile = (obj as ObservableProfileViewModelFactory).get() as MealMapper
        var eatingRestrictionsManager: NutritionRestrictionDomainMapper =
            NutritionRestrictionDomainMapper()
        return MealPlanItemMapper(observableProfile, eatingRestrictionsManager)
      }
    }
  }

  public constructor(owner: Any?, obj: javax.inject.Provider<*>, module: Int) {
    this.module = module
    this.obj = obj
  }
}
