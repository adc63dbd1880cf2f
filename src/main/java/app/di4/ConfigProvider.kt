package app.di4

import crash.CrashLogger
import crashlogging.CrashLoggerModule
import device.DeviceConfig

/**
 * The CrashLoggerModule constructor selects 1, the context constructor 0.
 */
class ConfigProvider private constructor(
    val delegate: Any,
    val switchIndex: Int
) : dagger.internal.Factory<Any> {

    constructor(delegate: CrashLoggerModule) : this(delegate, 1)

    constructor(module: dagger.internal.Preconditions?, delegate: Ie.a_2) : this(delegate, 0)

    /**
     * Index 0 resolves the context only for its side effects; the CrashLogger branch ignores
     * delegate.
     */
    override fun get(): Any = when (switchIndex) {
        0 -> {
            // The context is resolved but the config does not use it.
            Ie.a_2.a((delegate as Ie.a_2).b as Ta.a_2)
            DeviceConfig()
        }

        else -> CrashLogger()
    }
}
