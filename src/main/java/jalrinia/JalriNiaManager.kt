package jalrinia

import com.facebook.internal.Logger
import com.facebook.LoggingBehavior

object JalriNiaManager {

    /**
     * Reading this or transformedEvents before configure throws.
     */
    lateinit var credentials: JalriNiaCredentials

    private val successStatusCodes = hashSetOf(200, 202)
    private val retryStatusCodes = hashSetOf(503, 504, 429)

    private var eventCount = 0

    lateinit var transformedEvents: MutableList<Map<String, Any>>

    data class JalriNiaCredentials(val datasetID: String, val jalriNiaURL: String, val accessKey: String)

    fun configure(datasetID: String, url: String, accessKey: String) {
        Logger.log(LoggingBehavior.APP_EVENTS, "CAPITransformerWebRequests",
            " \n\nJalrinia Configured: \n================\ndatasetID: %s\nurl: %s\naccessKey: %s\n\n", datasetID, url, "***")
        credentials = JalriNiaCredentials(datasetID, url, accessKey)
        // Each configure call starts with an empty list and drops any events collected before it.
        transformedEvents = mutableListOf()
    }
}
