/*
 * Three suspending fetches, one of them scoped by an id and a ZoneId.
 */
package app.data.zoned

import java.time.ZoneId

interface PushRepository {
    suspend fun fetchForZone(id: String, zoneId: ZoneId): Any?
    suspend fun fetchItems(): Any?
    suspend fun fetchAll(): Any?
}
