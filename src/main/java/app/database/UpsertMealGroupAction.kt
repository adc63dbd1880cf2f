/*
 * Runs a two-step write of one meal group on the given MealDao_Impl's database, where the Long
 * result of the first step decides whether the second runs.
 */
package app.database

import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import app.callbacks2.SwitchedFunction1
import app.meal.db.MealGroupEntity

public class UpsertMealGroupAction(
  private val `this$0`: MealDao_Impl,
  private val `$mealGroup`: MealGroupEntity,
) {
  // Inserts the meal group and updates it instead when the insert was ignored.
  public suspend operator fun invoke() {
    // The false and true flags request a writable transaction, and the result of the block is cast
    // to Long.
    val _upsertResult: Long = performBlocking(this@UpsertMealGroupAction.`this$0`.database, false, true, SwitchedFunction1(5, this@UpsertMealGroupAction.`this$0`, this@UpsertMealGroupAction.`$mealGroup`)) as Long
    if (_upsertResult == -1L) {
      performSuspending(this@UpsertMealGroupAction.`this$0`.database, false, true, MultiActionLambda(1, this@UpsertMealGroupAction.`this$0`, this@UpsertMealGroupAction.`$mealGroup`))
    }
  }
}
