/*
 * Packs several unrelated one-argument lambdas into one class, with kind choosing which one runs.
 * Each branch casts its argument to the type that kind expects and returns a field, the result of
 * a call, or Unit.
 */
package app.logmeal

import app.callbacks5.HomeNavScope
import app.callbacks5.NavigationRoute
import app.tracker.food.FoodItem
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import io.intercom.android.sdk.m5.conversation.ui.components.MessageMetadataKt
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterScreenKt

class LogMealMapperLambda(
    val kind: Int
) : Function1<Any, Any> {
    override fun invoke(value: Any): Any = when (kind) {
        0 -> (value as FoodItem).name
        1 -> {
            val navigateBackDelegate = value as HomeNavScope
            navigateBackDelegate.popUpTo = true
            Unit
        }
        2 -> (value as FoodItem).amount
        3 -> MessageMetadataKt.a(value as SemanticsPropertyReceiver)
        4 -> HelpCenterScreenKt.b(value as NavigationRoute)
        else -> {
            // Any kind outside 0 to 4 passes an Int through unchanged. A non-Int argument throws
            // ClassCastException.
            val attributes = value as Int
            attributes
        }
    }
}
