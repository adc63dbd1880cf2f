/*
 * Declares suspending reads, inserts and deletes by id for LearnEvent records.
 */
package learn.dao

import app.model.entity.LearnEvent

public interface LearnEventDao {
  public suspend fun getLearnEvents(): List<LearnEvent>

  public suspend fun insertLearnEvent(event: LearnEvent)

  public suspend fun deleteLearnEvent(id: Int)
}
