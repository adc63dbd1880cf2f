/*
 * A no-argument function whose behavior is picked by kind, with target cast to whatever that
 * branch needs. The branches run a stored action, create a purchase DAO from the database, build a
 * parse-failure message, or navigate from the profile screen to the free-subscription screen.
 * Kinds outside 0 through 6 fall through the when and return an iterator over target.
 */
package app.meals.ui

import com.veltelio.uniwell.R
import com.veltelio.uniwell.app.AppDatabase_Impl
import com.veltelio.uniwell.presentation.home.screens.diary.fragment.PreviousDayAction
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.ProfileFragment
import purchases.PurchaseDaoImpl
import app.callbacks8.SingleFieldDispatchFunction
import kotlin.Unit
import androidx.navigation.ActionOnlyNavDirections

class SwitchedAction(
    val target: Any?,
    val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val context = target as SingleFieldDispatchFunction
                context.invoke()
                return Unit
            }
            1 -> {
                val context = target as PreviousDayAction
                context.invoke()
                return Unit
            }
            2 -> {
                val context = target as AppDatabase_Impl
                // Creates a new DAO on each call; nothing here caches it.
                return PurchaseDaoImpl(context)
            }
            3 -> {
                val context = target as String
                // For example, a target of "abc" yields "Failed to parse ResearchModel: abc".
                return "Failed to parse ResearchModel: $context"
            }
            4 -> {
                val context = target as ProfileFragment
                // Navigates with an action-only direction, so no arguments go with it, and passes
                // null as the second argument.
                context.navigateTo(ActionOnlyNavDirections(R.id.freeSubscriptionFragment), null)
                return Unit
            }
            // Intercom's own lambda (PostActivityV2.m: absent from the served 17.4.7), merged here by the optimizer; the served SDK keeps its copy.
            5 -> error("Intercom lambda: the served SDK keeps it (PostActivityV2.m, private)")
            // Intercom's own lambda (PreviewRootScreenKt.d), merged here by the optimizer; the served SDK keeps its copy.
            6 -> error("Intercom lambda: the served SDK keeps it (PreviewRootScreenKt.d, private)")
        }
        // Reached only when kind matches no branch, for example 7. Target must then be an
        // Iterable, or the cast throws.
        val context = target as Iterable<*>
        return context.iterator()
    }
}
