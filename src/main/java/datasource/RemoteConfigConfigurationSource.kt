package datasource

import com.squareup.moshi.Moshi
import com.veltelio.uniwell.core.config.data.api.model.ConfigurationApiModel
import config.ConfigRemoteSource
import logging.ErrorLogger

/**
 * The backend has no configuration endpoint here, so the configuration is read as JSON from the
 * remote config key [KEY]; empty or unreadable means none.
 */
class RemoteConfigConfigurationSource(
    private val remoteConfig: ConfigRemoteSource,
    moshi: Moshi,
) : RemoteDataSource {
    private val adapter = moshi.adapter(ConfigurationApiModel::class.java)

    override suspend fun fetch(): ConfigurationApiModel? {
        val json = remoteConfig.getString(KEY)
        if (json.isEmpty()) return null
        return runCatching { adapter.fromJson(json) }.onFailure { ErrorLogger.log(it) }.getOrNull()
    }

    companion object {
        const val KEY = "ANDROID_CONFIGURATION"
    }
}
