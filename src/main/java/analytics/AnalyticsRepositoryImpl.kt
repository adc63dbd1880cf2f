/*
 * Forwards both repository calls unchanged to the analytics remote data source. It adds no
 * caching, mapping or error handling of its own.
 */
package analytics

import app.analytics.datasource.AnalyticsRemoteDataSource
import app.sessions.AnalyticsIdentifier

class AnalyticsRepositoryImpl(
    private val remoteDataSource: AnalyticsRemoteDataSource,
) : AnalyticsRepository {

    override suspend fun saveAnalyticsIds(ids: List<AnalyticsIdentifier>) =
        remoteDataSource.sendAnalyticsIds(ids)

    override suspend fun getUserProperties(): Map<String, String?> =
        remoteDataSource.fetchUserProperties()
}
