/*
 * Returns one of three objects, chosen by module. With 0 it passes through an AppDatabase from a
 * provider. With 1 it wraps a RemoteSource from a provider in SplitsRemoteAdapter. With any other
 * value it returns a new RestApiConfig. The ModuleRegistry constructor always sets module 0, while
 * the other constructor takes module as an argument.
 */
package app.di4

import app.network.RestApiModule
import app.network.config.RestApiConfig
import app.remote.RemoteSource
import app.splits2.SplitsRemoteAdapter
import com.veltelio.uniwell.app.AppDatabase

/**
 * applicationContext is stored untyped because each module casts it to a different type: 0 expects
 * javax.inject.Provider, 1 expects javax.inject.Provider, and others expect RestApiModule.
 */
public class DatabaseProvider : dagger.internal.Factory<Any> {
  val module: Int
  val applicationContext: Any

  public constructor(applicationContext: Any, module: Int) {
    this.module = module
    this.applicationContext = applicationContext
  }

  public override fun `get`(): Any {
    when (module) {
      0 -> {
        var appDatabase = (applicationContext as javax.inject.Provider<*>).get() as AppDatabase
        // Throws rather than returning a null database to callers.
        dagger.internal.Preconditions.checkNotNullFromProvides(appDatabase)
        return appDatabase
      }

      1 -> {
        // A new adapter is built on every call, so adapters are not shared between callers.
        val remoteSource = (applicationContext as javax.inject.Provider<*>).get() as RemoteSource
        return SplitsRemoteAdapter(remoteSource)
      }

      else -> {
        var restApiModule = (applicationContext as RestApiModule).javaClass
        // A new RestApiConfig is created on every call.
        return RestApiConfig()
      }
    }
  }

  public constructor(m: ModuleRegistry, applicationContext: javax.inject.Provider<*>) {
    this.module = 0
    this.applicationContext = applicationContext
  }
}
