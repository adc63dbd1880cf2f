/*
 * Room insert adapter that links an ingredient calculation to a category in
 * ingredient_to_category_relation, binding both ids as text.
 */
package app.database

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.meal.ids.IngredientCategoryRelation

class CategoryRelationInsertAdapter : EntityInsertAdapter<IngredientCategoryRelation>() {
  /**
   * OR REPLACE deletes any row that conflicts on a unique constraint and inserts this one, so
   * linking the same pair again does not fail.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `ingredient_to_category_relation` (`category_id`,`ingredient_calculation_id`) VALUES (?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: IngredientCategoryRelation) {
    statement.bindText(1, entity.categoryId)
    statement.bindText(2, entity.ingredientCalculationId)
  }
}
