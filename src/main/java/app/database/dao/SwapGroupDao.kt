/*
 * Declares suspending bulk insert, full read and full delete of VoiceOver entities.
 */
package app.database.dao

import app.voiceover.entity.VoiceOver

interface SwapGroupDao {
    suspend fun insertAll(entities: ArrayList<VoiceOver>)

    suspend fun getAll(): List<VoiceOver>

    suspend fun deleteAll()
}
