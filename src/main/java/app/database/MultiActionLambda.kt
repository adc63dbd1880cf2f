package app.database

import android.net.Uri
import android.os.Bundle
import app.ingredients.model.CustomRecipeMealsTag
import app.meal.db.MealGroupEntity
import com.veltelio.uniwell.presentation.splash.SplashActivity

/**
 * Dispatches on kind, so captured, extra and the argument must match the casts in the chosen
 * branch.
 */
public class MultiActionLambda(
  public val kind: Int,
  public val captured: Any,
  public val extra: Any,
) : (Any?) -> Any {
  override fun invoke(p1: Any?): Any = when (kind) {
    // Inserts the extra group through the DAO's insert adapter on the given connection.
    0 -> {
      val _connection = p1 as androidx.sqlite.SQLiteConnection
      (captured as CustomRecipeDaoImpl).contentGroupInserter.insert(_connection,
          extra as CustomRecipeMealsTag)
      Unit
    }
    // Updates the extra meal group through the DAO's update adapter; the count of updated rows.
    1 -> {
      val _connection = p1 as androidx.sqlite.SQLiteConnection
      (captured as MealDao_Impl).mealGroupUpdateAdapter.handle(_connection, extra as
          MealGroupEntity)
    }
    else -> {
      // A null result means no deep link: utm state is reset and the app proceeds to the next
      // screen. A non-null result is the deep-link SDK's result (Oq.b_2), which this program lacks.
      val deepLinkResult = p1
      val activity = captured as SplashActivity
      val deepLinkHandledAction = extra as () -> Unit
      when {
        deepLinkResult != null -> error("MultiActionLambda kind 2: the deep-link SDK result Oq.b_2 is not in this program")
        else -> activity.utmManager.reset()
      }
      activity.proceedToNextScreen(deepLinkHandledAction)
      Unit
    }
  }
}
