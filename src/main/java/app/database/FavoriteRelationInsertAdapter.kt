/*
 * Room insert adapter for ingredient_to_favorite_meal_course_relation rows. OR IGNORE skips a row
 * that conflicts on a unique constraint and keeps the existing one, unlike the OR REPLACE used by
 * the category and day adapters.
 */
package app.database

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.meal.ids.IngredientFavoriteRelation

class FavoriteRelationInsertAdapter : EntityInsertAdapter<IngredientFavoriteRelation>() {
  protected override fun createQuery(): String =
      "INSERT OR IGNORE INTO `ingredient_to_favorite_meal_course_relation` (`favorite_id`,`ingredient_id`) VALUES (?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: IngredientFavoriteRelation) {
    statement.bindText(1, entity.favoriteId)
    statement.bindText(2, entity.ingredientId)
  }
}
