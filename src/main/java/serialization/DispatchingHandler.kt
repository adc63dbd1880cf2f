/*
 * Runs one of eight one-argument callbacks, picked by the kind fixed when the object is built.
 * Each branch casts the stored target to a serializer, fragment or view model and the argument to
 * the value it expects. Most branches do UI work: they send analytics, launch view-model
 * coroutines, navigate or update state, then return Unit. Kind 0 fills a class descriptor's
 * elements. Kind 5 returns the result of its computation.
 */
package serialization

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.serialization.builtins.serializer
import calendar.models.CalendarResultModel
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.analytics.event.HelpEvents
import com.veltelio.uniwell.presentation.calendar.models.CalendarSelectionType
import com.veltelio.uniwell.presentation.fasting.onboard.models.FeatureStub
import com.veltelio.uniwell.presentation.home.screens.diary.fragment.DiaryFragment
import com.veltelio.uniwell.presentation.home.screens.diary.models.ConsultationsPaywallScreenSource
import com.veltelio.uniwell.presentation.home.screens.fasting.fragment.FastingFeatureStubFragment
import com.veltelio.uniwell.presentation.home.screens.learn.fragment.SearchFragment
import com.veltelio.uniwell.presentation.login.fragments.SocialLoginFragment
import com.veltelio.uniwell.presentation.paywall.fragments.LockedContentFragment
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeFragment
import data.DispatchingBuilder
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import app.analytics.events2.AgeFastingScreenShown
import app.analytics.events2.ConsultationCardPressed
import app.analytics.events2.ScreenSource
import app.analytics.events2.SupportLinkPressed
import app.analytics.events2.WaterFastingScreenShownEvent
import extensions.daysUntil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lesson.LessonViewModel
import paywall.viewmodel.SendConsultationCardPressedEventCoroutine
import androidx.navigation.fragment.findNavController
import app.paywall.ActionLockedContentToConsultationsPaywall
import app.model.quiz.Slide
import recipe.AddToSelectedDaysCoroutine
import utils.openUrl
import utils.toIsoString

/**
 * A target or argument of the wrong type for the chosen kind fails its cast with
 * ClassCastException.
 */
class DispatchingHandler(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                // Descriptor elements are indexed in the order they are added, so "type" is
                // element 0 and "value" is element 1.
                builder.element("type", String.serializer().descriptor)
                val serializer = this.target as SealedSerializerMap
                // For base class com.example.Shape, the value descriptor is named
                // "kotlinx.serialization.Sealed<com.example.Shape>". A base class with no
                // qualified name yields "Sealed<null>".
                builder.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Sealed<" + serializer.baseClass.qualifiedName + ">",
                        SerialKind.CONTEXTUAL,
                    ) {
                        DispatchingBuilder(serializer, 1).invoke(this)
                    },
                )
                // Copies the serializer's annotations onto the outer class descriptor.
                builder.annotations = serializer.annotations
                Unit
            }
            1 -> {
                val stub = p1 as FeatureStub
                val fragment = this.target as FastingFeatureStubFragment
                // The when is an expression over the enum, so it must be exhaustive: a new
                // FeatureStub constant will not compile until it gets an event here.
                val event: Event = when (stub) {
                    FeatureStub.AGE_FASTING -> AgeFastingScreenShown
                    FeatureStub.WATER_FASTING -> WaterFastingScreenShownEvent
                }
                // The source is TabBar for both stubs.
                fragment.analytics.track(event, mapOf("source" to ScreenSource.TabBar.value))
                Unit
            }
            2 -> {
                // The clicked view is only cast, never used.
                p1 as View
                val fragment = this.target as SocialLoginFragment
                val viewModel = fragment.viewModel
                val isSignUp = fragment.args.isSignUp
                // Reports whether the support link was tapped from the sign-up or the sign-in
                // screen.
                val source = if (isSignUp) {
                    HelpEvents.ParamValue.SupportLinkSource.SignUp
                } else {
                    HelpEvents.ParamValue.SupportLinkSource.SignIn
                }
                // The analytics event is sent before the browser is opened, so it is recorded even
                // if opening the URL fails.
                viewModel.analytics.send(SupportLinkPressed(source, null))
                val url = fragment.localeController().normalizeTag(fragment.getString(2132018196))
                openUrl(fragment.requireContext(), url)
                Unit
            }
            3 -> {
                val courseId = p1 as String
                val fragment = this.target as SearchFragment
                // The single chosen course is passed as a one-element list.
                fragment.viewModel.filterByCourses(listOf(courseId))
                Unit
            }
            4 -> {
                val result = p1 as CalendarResultModel
                val fragment = this.target as RecipeFragment
                val selectionType = result.selectionType
                // Only Multiple selections add the recipe. Any other selection type, or an empty
                // day list, leaves the view model untouched.
                if (selectionType is CalendarSelectionType.Multiple) {
                    val viewModel = fragment.viewModel
                    // Copying the days into a new list gives the coroutine a list of its own.
                    val selectedDays = (selectionType.days as Iterable<*>).toMutableList()
                    if (selectedDays.isNotEmpty()) {
                        // Launched in viewModelScope, so the work is cancelled when the view model
                        // is cleared.
                        viewModel.viewModelScope.launch(
                            block = AddToSelectedDaysCoroutine(viewModel, selectedDays, null)
                                as (suspend CoroutineScope.() -> Unit),
                        )
                    }
                }
                Unit
            }
            5 -> {
                val state = p1 as Slide.ScoreSummarySlide
                val viewModel = this.target as LessonViewModel
                // Unlike the other branches, this one returns withValues' result. It uses the
                // map's values in that map's iteration order.
                state.range.withValues(viewModel.valuesByPosition.values.toList())
            }
            6 -> {
                p1 as View
                val fragment = this.target as LockedContentFragment
                val viewModel = fragment.viewModel
                val type = ConsultationCardPressed.Type.IN_APP_PURCHASES
                // The event coroutine is only launched and not awaited, so navigation below does
                // not wait for the event to be sent.
                viewModel.viewModelScope.launch(
                    block = SendConsultationCardPressedEventCoroutine(viewModel, type, null)
                        as (suspend CoroutineScope.() -> Unit),
                )
                // findNavController throws IllegalStateException if the fragment is not hosted by
                // a navigation host.
                val navController = fragment.findNavController()
                val source = ConsultationsPaywallScreenSource.Banner
                navController.navigate(ActionLockedContentToConsultationsPaywall(source))
                Unit
            }
            else -> {
                val result = p1 as CalendarResultModel
                val fragment = this.target as DiaryFragment
                val viewModel = fragment.viewModel
                // With no first date, nothing is tracked and the displayed day does not change.
                val date = result.selectionType.firstDate
                if (date != null) {
                    viewModel.analytics.track(
                        Event.DiaryDateChanged,
                        mapOf(
                            "chosenDate" to date.toIsoString(),
                            "daysFromToday" to date.daysUntil(),
                        ),
                    )
                    // update ignores the previous value and atomically sets the state to the
                    // chosen date, after the analytics call.
                    viewModel._todayState.update { date }
                }
                Unit
            }
        }
    }
}
