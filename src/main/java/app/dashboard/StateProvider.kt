/*
 * Produces a value or runs an action from a stored target as a parameterless callback, chosen by
 * an integer code set at construction. Branches that only cause side effects return Unit. The
 * others hand back a progress value, a new DAO, the result of a call on the target or a factory.
 */
package app.dashboard

import fasting.changeplan.ChangePlanEvent
import com.veltelio.uniwell.app.AppDatabase_Impl
import com.veltelio.uniwell.presentation.fasting.changePlan.fragment.OnEventReference
import com.veltelio.uniwell.presentation.onboarding.fragments.OnboardingNotificationRequestFragment
import com.veltelio.uniwell.presentation.swap.fragments.SwapSelectDishFragment
import learn.dao.LearnEventDaoImpl
import fasting.FastingTimerState
import guide.GuideStep
import io.intercom.android.sdk.helpcenter.search.IntercomArticleSearchActivity

// Shared no-argument provider; [kind] selects which value or action is produced from [target].
class StateProvider(
    val target: Any?,
    val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Any code outside 0 to 6 is treated as the swap-dish fragment case, and a target of
        // another type makes the cast throw.
        when (kind) {
            0 -> {
                val state = target as FastingTimerState
                return state.progressPercentage
            }
            1 -> {
                val database = target as AppDatabase_Impl
                return LearnEventDaoImpl(database)
            }
            2 -> {
                val fragment = target as OnboardingNotificationRequestFragment
                fragment.dismiss()
                return Unit
            }
            3 -> {
                val onOpenChatClick = target as chat.ClickAction
                onOpenChatClick.invoke()
                return Unit
            }
            4 -> return IntercomArticleSearchActivity.n(target as IntercomArticleSearchActivity)
            5 -> {
                val onEvent = target as OnEventReference
                onEvent.invoke(ChangePlanEvent.Dismissed)
                return Unit
            }
            6 -> {
                val step = target as GuideStep.Action
                step.onClick.invoke()
                return Unit
            }
            else -> {
                val fragment = target as SwapSelectDishFragment
                // Returns the fragment's existing factory; nothing new is created, unlike the DAO
                // branch above.
                return fragment.viewModelFactory
            }
        }
    }
}
