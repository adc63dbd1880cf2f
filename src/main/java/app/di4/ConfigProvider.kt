/*
 * Returns a new DeviceConfig (index 0, chosen by the two-argument constructor) or a new
 * CrashLogger (index 1, chosen by the CrashLoggerModule constructor). delegate is typed Any
 * because the two constructors store different kinds of objects, and only index 0 reads it.
 */
package app.di4

import crash.CrashLogger
import crashlogging.CrashLoggerModule
import device.DeviceConfig

class ConfigProvider private constructor(
    val delegate: Any,
    val switchIndex: Int
) : dagger.internal.Factory<Any> {

    constructor(delegate: CrashLoggerModule) : this(delegate, 1)

    constructor(module: dagger.internal.Preconditions?, delegate: dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory) : this(delegate, 0)

    override fun get(): Any = when (switchIndex) {
        0 -> {
            // The context is resolved but the config does not use it.
            dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext((delegate as dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory).module as dagger.hilt.android.internal.modules.ApplicationContextModule)
            DeviceConfig()
        }

        else -> CrashLogger()
    }
}
