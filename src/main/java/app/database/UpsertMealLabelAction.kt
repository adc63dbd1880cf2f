/*
 * Runs a two-step write of one meal label on the given MealDao_Impl's database, and the second
 * step runs only when the first returns -1.
 */
package app.database

import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import app.callbacks2.DelegateCallback
import app.database.dao.CustomRecipeDaoLambda
import app.meal.db.MealLabelEntity

public class UpsertMealLabelAction(
  private val `this$0`: MealDao_Impl,
  private val `$mealLabel`: MealLabelEntity,
) {
  // Inserts the meal label and updates it instead when the insert was ignored.
  public suspend operator fun invoke() {
    val _upsertResult: Long = performBlocking(this@UpsertMealLabelAction.`this$0`.database, false, true, CustomRecipeDaoLambda(2, this@UpsertMealLabelAction.`this$0`, this@UpsertMealLabelAction.`$mealLabel`)) as Long
    // Any result other than -1 ends the action after one transaction, while -1 leads to a second,
    // separate writable transaction.
    if (_upsertResult == -1L) {
      performSuspending(this@UpsertMealLabelAction.`this$0`.database, false, true, DelegateCallback(4, this@UpsertMealLabelAction.`this$0`, this@UpsertMealLabelAction.`$mealLabel`))
    }
  }
}
