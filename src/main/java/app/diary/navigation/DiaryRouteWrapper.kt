/*
 * Renders the diary route inside the app theme, choosing what to show from the view model's
 * unresolvedFlow. Billing and Diary draw the diary screen and then handle any pending deep link,
 * and Unresolved only logs. The pending intention comes from the fragment's deepLinkManager and is
 * handled in a LaunchedEffect. Each branch routes it to a navigation action, a view model call or
 * a fragment handler, with most branches marking it through setLast. Branches that need suspend
 * checks start their own coroutine in the fragment's lifecycle scope, the view lifecycle scope or
 * the view model's scope.
 */
package app.diary.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.analytics.events2.IntercomPushNotificationPressed
import app.chat.intention.OpenConsultationPaywallIntention
import app.chat.intention.OpenFakeChatIntention
import app.chat.intention.OpenIntercomChatIntention
import app.diary.R
import app.diary.state.DiaryState
import lifecycle.viewLifecycleScope
import app.intention.ObjectIntentionSeven
import app.intention.ObjectIntentionThree
import app.intention.ObjectIntentionTwo
import app.intention.ObjectIntentionOne
import app.intention.OpenArticleIntention
import app.intention.OpenCourseIntention
import app.intention.OpenDiaryEntryIntention
import app.intention.ObjectIntentionFour
import app.intention.ObjectIntentionFive
import com.veltelio.uniwell.presentation.home.screens.diary.fragment.DiaryFragment
import directions.ActionDiaryToWorkoutExplore
import com.veltelio.uniwell.presentation.home.screens.diary.models.ConsultationsPaywallScreenSource
import com.veltelio.uniwell.presentation.one_to_one.base.model.ConsultationSource
import kotlinx.coroutines.launch
import logging.Logger
import theme.UniwellThemeContainer

class DiaryRouteWrapper(private val fragment: DiaryFragment) {

    @Composable
    operator fun invoke() {
        UniwellThemeContainer.WrapWithTheme {
            // collectAsState keeps collecting while this composable is in composition. Each new
            // state value recomposes and reselects the branch.
            when (fragment.viewModel.unresolvedFlow.collectAsState().value) {
                // Without the meal plan the diary shows as with it (the program's diary is open to a person who has
                // not paid), so the links are read in both.
                DiaryState.Billing, DiaryState.Diary -> {
                    fragment.renderDiaryScreen(fragment.viewModel)
                    // Deep links are looked at once the diary shows; a handled one is recorded with setLast.
                    val deeplink = fragment.deepLinkManager.pending
                    // The effect is keyed on the link itself, so it restarts only when a different
                    // pending link appears, not on every recomposition. A null link starts no
                    // effect.
                    if (deeplink != null) LaunchedEffect(deeplink) {
                        when (deeplink) {
                            is ObjectIntentionSeven -> {
                                fragment.deepLinkManager.setLast(deeplink)
                                // The AI food paywall is reached through a global action id rather
                                // than a diary-specific action.
                                fragment.navigateTo(ActionOnlyNavDirections(R.id.action_global_to_ai_food_paywall))
                            }

                            is ObjectIntentionThree -> {
                                // The workout link opens the workouts, as the diary's exercises link did.
                                fragment.deepLinkManager.setLast(deeplink)
                                fragment.navigateTo(ActionDiaryToWorkoutExplore())
                            }

                            // This case is matched by equality, not with is, so only that exact
                            // value reaches this branch.
                            ObjectIntentionTwo -> {
                                // The weight's link (feed=video&content=logWeight) opens the weight log, as the weight
                                // card does.
                                fragment.deepLinkManager.setLast(deeplink)
                                fragment.onLogWeightClicked()
                            }

                            is ObjectIntentionFour, ObjectIntentionOne -> {
                                // The fasting links (tab=diary&content=fasting, feature=fasting) open the fasting
                                // screen. The fasting handler needs the suspend access check, so it runs
                                // in the fragment's lifecycle scope. The value 0 is passed through
                                // as the handler's second argument.
                                fragment.lifecycleScope.launch {
                                    // setLast runs inside the launched coroutine, so the link is
                                    // recorded only once that work starts.
                                    fragment.deepLinkManager.setLast(deeplink)
                                    fragment.handleFastingEvent(fragment.viewModel.checkHasAccess(), 0)
                                }
                            }

                            is OpenDiaryEntryIntention -> {
                                fragment.deepLinkManager.setLast(deeplink)
                                val viewModel = fragment.viewModel
                                // The queueing is passed as the callback to
                                // openDirectionBasedOnPaidState, so the tracker is queued only if
                                // and when that call invokes it.
                                val alteTor = deeplink.diaryAlteTor
                                viewModel.viewModelScope.launch {
                                    viewModel.openDirectionBasedOnPaidState {
                                        viewModel.enqueueOpeningTrackerDeeplink(alteTor)
                                    }
                                }
                            }

                            OpenConsultationPaywallIntention -> {
                                fragment.deepLinkManager.setLast(deeplink)
                                val source = ConsultationsPaywallScreenSource.Deeplink
                                fragment.findNavController().navigate(
                                    ActionDiaryToConsultationsPaywall(source)
                                )
                            }

                            OpenFakeChatIntention -> {
                                fragment.deepLinkManager.setLast(deeplink)
                                val viewModel = fragment.viewModel
                                // The chat's initial message is the same localized consultation
                                // name string that is used as the owner name for consultations.
                                val initialMessage = fragment.getString(R.string.intercom_consultation_name)
                                viewModel.viewModelScope.launch {
                                    viewModel.openConsultationChatFromEmailLink(initialMessage)
                                }
                            }

                            OpenIntercomChatIntention -> {
                                fragment.deepLinkManager.setLast(deeplink)
                                // The push tap is logged before the message is sent, tagged as an
                                // Intercom push that opens the consultation chat.
                                fragment.viewModel.analytics.log(
                                    IntercomPushNotificationPressed(
                                        service = IntercomPushNotificationPressed.PushNotificationService.IntercomService,
                                        deeplink = IntercomPushNotificationPressed.Deeplink.ConsultationChatDeeplink
                                    )
                                )
                                fragment.viewModel.sendMessage(
                                    fragment.getString(R.string.intercom_consultation_name),
                                    null,
                                    ConsultationSource.Push
                                )
                            }

                            else -> {
                                // The remaining links run in the view lifecycle scope, so the
                                // billing check and navigation are cancelled if the view goes
                                // first. Nothing happens when checkBillingAccess returns true.
                                fragment.viewLifecycleScope.launch {
                                    if (!fragment.viewModel.checkBillingAccess()) {
                                        // Any other intention type that reaches this point does
                                        // nothing and is not recorded with setLast.
                                        when (deeplink) {
                                            is OpenArticleIntention -> {
                                                // An article link that carries an id is not marked
                                                // with setLast here, while one without an id is.
                                                // Both open the learn section.
                                                if (deeplink.articleId == null) {
                                                    fragment.deepLinkManager.setLast(deeplink)
                                                }
                                                fragment.navigateTo(ActionOnlyNavDirections(R.id.action_global_to_learn))
                                            }

                                            is OpenCourseIntention -> {
                                                if (deeplink.courseId == null) {
                                                    fragment.deepLinkManager.setLast(deeplink)
                                                }
                                                fragment.navigateTo(ActionOnlyNavDirections(R.id.action_global_to_learn))
                                            }

                                            is ObjectIntentionFive -> {
                                                // Unlike articles and courses, this link is always
                                                // recorded before the learn section opens.
                                                fragment.deepLinkManager.setLast(deeplink)
                                                fragment.navigateTo(ActionOnlyNavDirections(R.id.action_global_to_learn))
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
                // Nothing is drawn while the destination is unresolved. A log line is written each
                // time this branch composes.
                DiaryState.Unresolved -> Logger.log("Destination is unresolved")
            }
        }
    }
}
