package app.di4

import app.network.RestApiModule
import app.network.config.RestApiConfig
import app.remote.RemoteSource
import app.splits2.SplitsRemoteAdapter
import com.veltelio.uniwell.app.AppDatabase

/**
 * applicationContext is stored untyped because each module casts it to a different type: 0 expects
 * js.g_2, 1 expects xs.a_2, and others expect RestApiModule.
 */
public class DatabaseProvider : js.d_2<Any> {
  val module: Int
  val applicationContext: Any

  public constructor(applicationContext: Any, module: Int) {
    this.module = module
    this.applicationContext = applicationContext
  }

  public override fun `get`(): Any {
    when (module) {
      0 -> {
        var appDatabase = (applicationContext as js.g_2<*>).get() as AppDatabase
        Ff.a_2.e(appDatabase)
        return appDatabase
      }

      1 -> {
        val remoteSource = (applicationContext as xs.a_2<*>).get() as RemoteSource
        return SplitsRemoteAdapter(remoteSource)
      }

      else -> {
        // The cast is still performed, so a wrong argument type throws even though the
        // RestApiModule value itself is unused.
        var restApiModule = (applicationContext as RestApiModule).javaClass
        return RestApiConfig()
      }
    }
  }

  public constructor(m: ModuleRegistry, applicationContext: js.g_2<*>) {
    this.module = 0
    this.applicationContext = applicationContext
  }
}
