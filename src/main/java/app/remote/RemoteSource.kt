package app.remote

import app.model5.SplitType
import splits.SplitsMapFlow
import java.io.Serializable

/**
 * Contract for remote calls, config flow, settings writes and per-split request parameters and
 * headers.
 */
interface RemoteSource {
    suspend fun sendRequest(
        headers: MutableMap<String, String>,
        queryParameters: MutableMap<String, String>
    ): Serializable?
    fun getConfig(): SplitsMapFlow
    suspend fun saveSetting(key: String, value: String)
    suspend fun submitRequest(request: Map<*, *>)
    fun getParams(splitType: SplitType): Map<String, String>
    fun getHeaders(): Map<String, String>
}
