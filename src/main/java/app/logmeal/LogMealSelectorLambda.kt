/*
 * Bundles several one-argument lambdas in one class, with kind choosing the cast and action: a
 * food's amount or calories, a navigation option, or a call into a library helper.
 */
package app.logmeal

import androidx.navigation.NavOptionsBuilder
import app.runtime.EffectScope
import io.intercom.android.sdk.m5.conversation.states.ReplySuggestion
import io.intercom.android.sdk.m5.conversation.ui.ConversationScreenKt
import io.intercom.android.sdk.m5.conversation.ui.components.LazyMessageListKt
import io.intercom.android.sdk.tickets.RecentTicketsCardKt
import app.tracker.food.FoodItem

class LogMealSelectorLambda(
    val kind: Int
) : Function1<Any, Any> {
    override fun invoke(value: Any): Any = when (kind) {
        0 -> (value as FoodItem).amount
        1 -> {
            val onFinish = value as NavOptionsBuilder

            // Kind 1 turns on launchSingleTop in the navigation options builder and returns Unit.
            onFinish.launchSingleTop = true
            Unit
        }
        2 -> (value as FoodItem).calories
        3 -> ConversationScreenKt.I(value as EffectScope)
        4 -> LazyMessageListKt.l(value as ReplySuggestion)
        else -> RecentTicketsCardKt.b(value as String)
    }
}
