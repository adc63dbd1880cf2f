/*
 * Remote config contract: a flow of update notices, suspending fetch-and-activate and activate
 * calls, and typed lookups by key.
 */
package config

import com.google.firebase.remoteconfig.ConfigUpdate
import kotlinx.coroutines.flow.Flow

interface ConfigRemoteSource {
    val observeConfig: Flow<ConfigUpdate>
    suspend fun fetchAndActivate()
    suspend fun activate()
    fun getBoolean(key: String): Boolean
    fun getLong(key: String): Long
    fun getString(key: String): String
}
