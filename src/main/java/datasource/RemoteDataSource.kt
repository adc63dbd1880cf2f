package datasource

import com.veltelio.uniwell.core.config.data.api.model.ConfigurationApiModel

/** Fetches the backend configuration; null when none is published. */
interface RemoteDataSource {
    suspend fun fetch(): ConfigurationApiModel?
}
