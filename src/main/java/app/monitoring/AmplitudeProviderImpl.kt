package app.monitoring

import app.amplitude.core.AmplitudeClient
import app.amplitude.core.AmplitudeProvider
import app.amplitude.logger.AmplitudeLogger
import app.amplitude.logging.AmplitudeImpl

class AmplitudeProviderImpl : AmplitudeProvider {

    private val amplitudeInstance by lazy {
        AmplitudeImpl()
    }

    /**
     * The argument is ignored; every call returns the same lazily built instance.
     */
    override fun getAmplitude(amplitude: AmplitudeClient): AmplitudeLogger =
        amplitudeInstance
}
