/*
 * Declares suspending operations to load, insert and delete by id stored analytics events.
 */
package app.storage

import app.analytics.model.AnalyticsEvent

public interface ServerAnalyticsDao {
  public suspend fun loadEvents(): List<AnalyticsEvent>

  public suspend fun deleteByIds(list: ArrayList<Long>)

  public suspend fun insert(event: AnalyticsEvent)
}
