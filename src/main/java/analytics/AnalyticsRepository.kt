package analytics

import app.sessions.AnalyticsIdentifier

/** The backend's record of the user's analytics: the SDK ids it links and the user properties it holds. */
interface AnalyticsRepository {

    /** Sends the ids the analytics SDKs gave this install, so the backend can link its events to them. */
    suspend fun saveAnalyticsIds(ids: List<AnalyticsIdentifier>)

    /** The user properties the backend holds; a null value means the property is to be unset. */
    suspend fun getUserProperties(): Map<String, String?>
}
