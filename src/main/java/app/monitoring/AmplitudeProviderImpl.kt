/*
 * Supplies Amplitude with one console logger, created lazily on first request and shared by every
 * Amplitude instance that asks.
 */
package app.monitoring

import com.amplitude.common.Logger
import com.amplitude.common.jvm.ConsoleLogger
import com.amplitude.core.Amplitude
import com.amplitude.core.LoggerProvider

class AmplitudeProviderImpl : LoggerProvider {

    private val amplitudeInstance by lazy {
        ConsoleLogger()
    }

    override fun getLogger(amplitude: Amplitude): Logger =
        amplitudeInstance
}
