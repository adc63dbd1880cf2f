/*
 * Holds the cloud bridge credentials and a list of transformed events, and configure sets both.
 * Until configure has run, reading either lateinit property throws
 * UninitializedPropertyAccessException. Each later call replaces the credentials and starts a new
 * empty event list.
 */
package cloudbridge

import com.facebook.internal.Logger
import com.facebook.LoggingBehavior

object CloudBridgeManager {

    lateinit var credentials: CloudBridgeCredentials

    private val successStatusCodes = hashSetOf(200, 202)
    private val retryStatusCodes = hashSetOf(503, 504, 429)

    private var eventCount = 0

    lateinit var transformedEvents: MutableList<Map<String, Any>>

    data class CloudBridgeCredentials(val datasetID: String, val cloudBridgeURL: String, val accessKey: String)

    fun configure(datasetID: String, url: String, accessKey: String) {
        // The log shows the access key only as a placeholder.
        Logger.log(LoggingBehavior.APP_EVENTS, "CAPITransformerWebRequests",
            " \n\nJalrinia Configured: \n================\ndatasetID: %s\nurl: %s\naccessKey: %s\n\n", datasetID, url, "***")
        credentials = CloudBridgeCredentials(datasetID, url, accessKey)
        transformedEvents = mutableListOf()
    }
}
