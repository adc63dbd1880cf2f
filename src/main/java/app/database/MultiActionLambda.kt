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
    // Updates the extra meal group through the DAO's update adapter.
    1 -> {
      val _connection = p1 as androidx.sqlite.SQLiteConnection
      (captured as MealDao_Impl).mealGroupUpdateAdapter.handle(_connection, extra as
          MealGroupEntity)
      Unit
    }
    else -> {
      // A null result means no deep link: utm state is reset and the app proceeds to the next
      // screen.
      val deepLinkResult = p1 as Oq.b_2?
      val activity = captured as SplashActivity
      val deepLinkHandledAction = extra as () -> Unit
      when {
        deepLinkResult != null -> {
          val utmData = deepLinkResult.a
          // Missing utm data restores from an empty Bundle, so earlier utm state is replaced
          // rather than kept.
          val parameters = if (utmData == null) Bundle() else Bundle(utmData.a)
          activity.utmManager.restoreState(parameters)
        }
        else -> activity.utmManager.reset()
      }
      when {
        deepLinkResult != null -> {
          // When the result carries no link string, nothing is opened and the callback is not run
          // in this path.
          val uri = deepLinkResult.b?.b?.let { Uri.parse(it) }
          uri?.let { activity.handleDeepLinkUri(it, deepLinkHandledAction) }
        }
        else -> activity.proceedToNextScreen(deepLinkHandledAction)
      }
      Unit
    }
  }
}
