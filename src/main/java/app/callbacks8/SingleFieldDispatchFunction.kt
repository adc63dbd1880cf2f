/*
 * Runs one of eight fragment, controller or callback actions picked by the selector, casting the
 * single bound target to whatever that branch expects. Most branches only trigger side effects and
 * return Unit, while branch 1 returns a new ConsultationChatSessionDaoImpl and branches 0, 4 and 5
 * pass through their callee's result.
 */
package app.callbacks8

import androidx.lifecycle.viewModelScope
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.app.AppDatabase_Impl
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.ProfileFragment
import com.veltelio.uniwell.presentation.logMeal.fragment.LogMealFragment
import com.veltelio.uniwell.presentation.paywall.consultations.ConsultationsPaywallFragment
import com.veltelio.uniwell.presentation.recipe.adapter.controller.RecipeSwapIngredientController
import app.analytics.events2.ConsultationCardTap
import app.home.HomeViewModel
import app.home.PaidStateNavigation
import io.intercom.android.sdk.helpcenter.articles.IntercomArticleActivity
import io.intercom.android.sdk.m5.conversation.states.AttributeData
import io.intercom.android.sdk.views.compose.ListAttributeCollectorKt
import kotlinx.coroutines.launch
import app.chat.sessions.ConsultationChatSessionDaoImpl

/** Runs the action chosen by [selector] against the bound [target]. */
class SingleFieldDispatchFunction(val target: Any?, val selector: Int) : () -> Any? {

    /**
     * Selectors above 6, and negative ones, reach the LogMealFragment fallback.
     */
    override fun invoke(): Any? = when (selector) {
        0 -> RecipeSwapIngredientController.onDefaultInfoClick(target as RecipeSwapIngredientController)
        1 -> ConsultationChatSessionDaoImpl(target as AppDatabase_Impl)
        2 -> {
            val profileFragment = target as ProfileFragment
            // The profile-screen event is tracked before navigation starts.
            profileFragment.analytics.track(Event.ProfileScreen, mapOf("source" to Event.SourceValue.Profile))
            // The delegate's value is cast to HomeViewModel, so reading it resolves the lazily
            // held view model.
            val breakdownModel = profileFragment.viewModelDelegate.value as HomeViewModel
            val navigateToDesireDirection = ProfileFragment.DesireDirectionLambda(profileFragment, null)
            // Navigation runs as a coroutine in the view model's scope and is cancelled with that
            // scope; launch returns at once.
            breakdownModel.viewModelScope.launch(block = PaidStateNavigation(breakdownModel, navigateToDesireDirection, null))
            Unit
        }
        3 -> {
            val fragment = target as ConsultationsPaywallFragment
            // The paywall is launched with the fragment's host activity; requireActivity throws if
            // the fragment is not attached.
            ConsultationsPaywallFragment.getViewModel(fragment).launchPaywall(fragment.requireActivity())
            Unit
        }
        4 -> IntercomArticleActivity.onCloseClicked(target as IntercomArticleActivity)
        5 -> ListAttributeCollectorKt.collectAttribute(target as AttributeData)
        6 -> {
            (target as (ConsultationCardTap.ConsultationProfileItem) -> Unit).invoke(ConsultationCardTap.ConsultationProfileItem.TEXT)
            Unit
        }
        else -> {
            val fragment = target as LogMealFragment
            // The date is read from the fragment's arguments at click time.
            fragment.onCustomEntryClicked(fragment.getArgs().date)
            Unit
        }
    }
}
