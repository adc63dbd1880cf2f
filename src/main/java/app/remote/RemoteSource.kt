/*
 * Declares the remote side: suspending sending and submitting of string maps, saving a setting by
 * key, a SplitsMapFlow config, and headers plus per-SplitType parameters.
 */
package app.remote

import app.model5.SplitType
import splits.SplitsMapFlow

interface RemoteSource {
    suspend fun sendRequest(
        headers: Map<String, String>,
        queryParameters: Map<String, String>
    ): Map<String, String>
    fun getConfig(): SplitsMapFlow
    suspend fun saveSetting(key: String, value: String)
    suspend fun submitRequest(request: Map<String, String>)
    fun getParams(splitType: SplitType): Map<String, String>
    fun getHeaders(): Map<String, String>
}
