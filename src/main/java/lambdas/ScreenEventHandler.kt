/*
 * Runs one of several callbacks, picked by case, behind a single invoke. Each case casts the
 * argument and the captured receiver to the types it expects, so a mismatch throws
 * ClassCastException. The cases cover the set-goal continue click, adding review items to a lazy
 * list, sending a conversation message, updating a question state, opening the privacy policy from
 * the paywall, and routing a diary consultations paywall source. Cases 2 and 3 return their call's
 * result, and the others return Unit.
 */
package lambdas

import android.net.Uri
import android.view.View
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.analytics.events.AnalyticsEvent
import legalevents.EventScreen
import legalevents.PolicyType
import app.compose.wrappers.ItemIndexLookup
import app.compose.wrappers.ListItemContent
import app.compose.wrappers.NullResultFunction
import app.content.ProgressContent
import app.diary.navigation.ActionDiaryToOneToOneOnboarding
import app.screen.ScreenRequest
import app.ui2.openCustomTab
import com.veltelio.uniwell.presentation.home.screens.diary.fragment.DiaryFragment
import com.veltelio.uniwell.presentation.home.screens.diary.models.ConsultationsPaywallScreenSource
import com.veltelio.uniwell.presentation.one_to_one.base.model.ConsultationSource
import com.veltelio.uniwell.presentation.paywall.fragments.PaywallFragment
import com.veltelio.uniwell.presentation.trackers.fragments.goal.SetGoalFragment
import trackers.goal.viewmodels.SetGoalContinueClickCoroutine
import io.intercom.android.sdk.m5.conversation.ConversationViewModel
import io.intercom.android.sdk.m5.conversation.ui.sendMessage
import io.intercom.android.sdk.survey.QuestionState
import io.intercom.android.sdk.tickets.create.ui.updateQuestionState
import kotlinx.coroutines.launch

// Runs one of several callbacks chosen by [case]; [that] is the captured receiver
class ScreenEventHandler(
    private val case: Int,
    private val that: Any,
) : (Any?) -> Any? {
    /**
     * case is fixed at construction, so each instance always runs the same branch. Any case above
     * 4 falls through to else.
     */
    override fun invoke(argument: Any?): Any? {
        when (case) {
            0 -> {
                argument as View
                that as SetGoalFragment

                val viewModel = that.viewModel
                // The continue-click work runs in viewModelScope, so it outlives the click and is
                // cancelled when the view model is cleared.
                viewModel.viewModelScope.launch {
                    SetGoalContinueClickCoroutine(viewModel)()
                }
            }

            1 -> {
                argument as LazyListScope
                that as ProgressContent

                val uiReviews = that.reviews
                // Each review becomes one lazy item. With a null key, items are identified by
                // position. The content type and the item content are both built over the same
                // reviews list.
                uiReviews.let { uiReviews ->
                    @Suppress("UNCHECKED_CAST")
                    argument.items(
                        count = uiReviews.size,
                        key = null,
                        contentType = ItemIndexLookup(
                            NullResultFunction,
                            uiReviews
                        ),
                        itemContent = composableLambdaInstance(
                            -632812321,
                            true,
                            ListItemContent(uiReviews)
                        ) as @Composable LazyItemScope.(Int) -> Unit
                    )
                }
            }

            2 -> {
                argument as String
                that as ConversationViewModel

                // Returns sendMessage's result directly and skips the Unit return at the end.
                return sendMessage(that, argument)
            }

            3 -> {
                argument as ScreenRequest
                that as QuestionState

                // Returns updateQuestionState's result directly, as case 2 does.
                return updateQuestionState(that, argument)
            }

            4 -> {
                argument as View
                that as PaywallFragment

                // The privacy-policy click is logged before the URL is resolved and opened.
                that.eventTracker.trackEvent(AnalyticsEvent(PolicyType.PRIVACY_POLICY, EventScreen.PAYWALL))

                // Both strings are read; the localization provider builds the URL from them.
                val url = that.localizationProvider.resolveString(
                    that.getString(2132017670),
                    that.getString(2132019120)
                )
                // The custom tab opens through requireContext, which throws if the fragment is
                // detached.
                that.requireContext().openCustomTab(Uri.parse(url))
            }

            else -> {
                argument as ConsultationsPaywallScreenSource
                that as DiaryFragment

                // Banner navigates to the one-to-one onboarding with argument 0. Deeplink stays on
                // the screen and sends a fixed string message from the consultations view model,
                // with no media and the Paywall source.
                when (argument) {
                    ConsultationsPaywallScreenSource.Banner -> {
                        that.findNavController().navigate(ActionDiaryToOneToOneOnboarding(0))
                    }

                    ConsultationsPaywallScreenSource.Deeplink -> {
                        that.consultationsViewModel.sendMessage(
                            message = that.getString(2132017421),
                            mediaUris = null,
                            source = ConsultationSource.Paywall
                        )
                    }
                }
            }
        }
        // Reached by cases 0, 1, 4 and else, because cases 2 and 3 return early.
        return Unit
    }
}
