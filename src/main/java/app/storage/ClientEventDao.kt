/*
 * Declares suspending storage operations for client events: querying a list, inserting, and
 * deleting by ids or by user-property key.
 */
package app.storage

import app.analytics.model.EventField

public interface ClientEventDao {
  public suspend fun query(): List<EventField>

  public suspend fun deleteUserProperty(key: String)

  public suspend fun deleteByIds(ids: ArrayList<String>)

  public suspend fun insert(event: EventField)
}
