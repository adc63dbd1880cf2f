/*
 * A single-purpose factory that returns the properties DAO of the AppDatabase.
 */
package app.di4

import app.database.dao.PropertiesDao
import com.veltelio.uniwell.app.AppDatabase
import com.veltelio.uniwell.app.AppDatabase_Impl

public class SettingsDaoProvider(
  m: ModuleRegistry,
  val database: javax.inject.Provider<AppDatabase>,
) : dagger.internal.Factory<Any> {
  public override fun `get`(): Any {
    val appDatabase: AppDatabase = database.get()
    // The provider is typed, but the cast to AppDatabase_Impl still throws for another
    // implementation.
    val instance: PropertiesDao = (appDatabase as AppDatabase_Impl)._propertiesDao.value
    dagger.internal.Preconditions.checkNotNullFromProvides(instance)
    return instance
  }
}
