/*
 * Runs one of two read queries on a SQLiteConnection, chosen by selector, with the single string
 * argument as the bound key. Selector 0 lists the meal groups linked to an id through the relation
 * table, in the relation's insertion order. Any other selector reads one lesson's progress and
 * returns it as a nullable Int. Both branches close their statement in finally.
 */
package app.database.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.meal.db.MealGroupEntity

class MealGroupQueryLambda(
  private val argument: String,
  private val selector: Int,
) : Function1<Any, Any?> {
  /**
   * Declared Any? because the progress branch can return null.
   */
  override operator fun invoke(p1: Any): Any? = when (selector) {
    0 -> {
        val it: SQLiteConnection = p1 as SQLiteConnection
        val courseCalculationId: String = argument
        // Ordering by group_r.rowid returns the groups in the order their links were inserted, not
        // sorted by title or id.
        val _stmt: SQLiteStatement =
            it.prepare("\n        SELECT meal_group.* FROM meal_group\n        INNER JOIN meal_group_to_meal_course_relation AS group_r ON meal_group.group_id = group_r.group_id\n        WHERE group_r.id = ?\n        ORDER BY group_r.rowid\n        ")
        try {
          val _argIndex: Int = 1
          _stmt.bindText(_argIndex, courseCalculationId)
          val _columnIndexOfGroupId: Int =
              getColumnIndexOrThrow(_stmt, "group_id")
          val _columnIndexOfTitle: Int =
              getColumnIndexOrThrow(_stmt, "title")
          val _result: MutableList<MealGroupEntity> = ArrayList<MealGroupEntity>()
          // An id with no linked groups yields an empty list rather than an error.
          while (_stmt.step()) {
            val _item: MealGroupEntity
            val _tmpGroupId: String
            _tmpGroupId =
                _stmt.getText(_columnIndexOfGroupId)
            val _tmpTitle: String
            _tmpTitle =
                _stmt.getText(_columnIndexOfTitle)
            _item =
                MealGroupEntity(_tmpGroupId,_tmpTitle)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
    }
    else -> {
        val connection: SQLiteConnection = p1 as SQLiteConnection
        val lessonExtraId: String = argument
        val _stmt: SQLiteStatement =
            connection.prepare("SELECT progress FROM lessons_changing_data WHERE id=?")
        try {
          val _argIndex: Int = 1
          _stmt.bindText(_argIndex, lessonExtraId)
          val _result: Int?
          if (_stmt.step()) {
            val _tmp: Int?
            if (_stmt.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _stmt.getLong(0).toInt()
            }
            _result = _tmp
          } else {
            _result = null
          }
          _result
        } finally {
          _stmt.close()
        }
    }
  }
}
