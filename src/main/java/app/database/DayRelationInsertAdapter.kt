/*
 * Room insert adapter that writes ExerciseRelation entities into ingredient_to_day_relation; dayId
 * binds to placeholder 1 and ingredientCalculationId to placeholder 2, following the order of the
 * column list.
 */
package app.database

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.meal.ids.ExerciseRelation

class DayRelationInsertAdapter : EntityInsertAdapter<ExerciseRelation>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `ingredient_to_day_relation` (`day_id`,`ingredient_calculation_id`) VALUES (?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: ExerciseRelation) {
    statement.bindText(1, entity.dayId)
    statement.bindText(2, entity.ingredientCalculationId)
  }
}
