/*
 * Runs one of several unrelated actions, chosen by an integer kind, against a single untyped
 * target, so one function object can stand in for many zero-argument callbacks. Each branch casts
 * target to the type it needs. It then either performs a side effect and returns Unit, or returns
 * a newly built object or a value it reads. The caller must pair each kind with a target of the
 * matching type, or the cast fails with ClassCastException.
 */
package app.callbacks5

import androidx.lifecycle.viewModelScope
import app.analytics.events2.NavigationTab
import app.analytics.events2.SupportBannerPressed
import app.analytics2.AlteTorMapper
import app.database.dao.RelationDaoImpl
import app.database2.ActionDispatcher
import app.dispatch2.ResearchDaoImpl
import app.fasting.onboarding.OneToOneOnboardingViewModel
import app.logmeal.LogMealViewModel
import app.logmeal.OnCustomEntryClickedCoroutine
import app.profile.nav.NavRateUsBottomSheetAction
import apps.amo.research.tool.db.ResearchDatabase_Impl
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.app.AppDatabase_Impl
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.presentation.common.dialog.RateDishesBottomSheet
import com.veltelio.uniwell.presentation.home.screens.profile.adapter.controller.ProfileDetailsController
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.ProfileFragment
import com.veltelio.uniwell.presentation.logMeal.fragment.LogMealFragment
import com.veltelio.uniwell.presentation.rateus.model.RateUsSource
import holder.ValueHolder
import kotlinx.coroutines.launch
import java.util.Collections

/**
 * Both properties are fixed at construction, so an instance always runs the same branch; any kind
 * outside 0 to 9, negatives included, reaches the else branch.
 */
class ActionRouter(
    val target: Any?,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> run {
                val host = target as NavigationHost
                // The callback is enabled only when the host's flag allows it and more than one
                // entry is on the back stack; with the flag on and a depth of 1, for example, it
                // is disabled.
                host.backPressedCallback.setEnabled(host.backPressedCallbackEnabled && host.backStackDepth() > 1)
                Unit
            }
            // A new DAO is built over the given database on every call; nothing is cached here,
            // and branch 2 does the same.
            1 -> ResearchDaoImpl(target as ResearchDatabase_Impl)
            2 -> RelationDaoImpl(target as AppDatabase_Impl)
            3 -> (target as ValueHolder).currentValue()
            4 -> ProfileDetailsController.invokeListener(target as (Any?) -> Unit)
            5 -> {
                val onCloseClicked = target as ActionDispatcher
                onCloseClicked.invoke()
                Unit
            }
            6 -> {
                val viewModel = target as OneToOneOnboardingViewModel
                viewModel.dismissConsultationStoryCarousel.value = false
                Unit
            }
            7 -> {
                val fragment = target as ProfileFragment
                // The event is tracked before navigating, so it is recorded even if navigateTo
                // throws.
                fragment.analytics.track(SupportBannerPressed(NavigationTab.Me))
                val source = RateUsSource.SupportBanner
                fragment.navigateTo(NavRateUsBottomSheetAction(source), null)
                Unit
            }
            // Intercom's own lambda (AppIdentityInjector.d), merged here by the optimizer; the served SDK keeps its copy.
            8 -> error("Intercom lambda: the served SDK keeps it (AppIdentityInjector.d, private)")
            9 -> run {
                val sheet = target as RateDishesBottomSheet
                // Reading args resolves the sheet's arguments on first use; this branch
                // yields only the course id.
                sheet.args.courseId
            }
            else -> {
                val fragment = target as LogMealFragment
                val viewModel: LogMealViewModel = fragment.viewModel
                val alteTor: AlteTor = fragment.args.alteTor
                val event = Event.LogMealCustomEntryClicked
                // The eating type is mapped to its analytics value and sent as the single
                // "alteTor" parameter.
                val map = Collections.singletonMap("alteTor", AlteTorMapper.map(alteTor))
                // The event is logged synchronously first; launch then returns at once, so invoke
                // returns Unit without waiting for the coroutine running in viewModelScope.
                viewModel.analytics.logEvent(event, map)
                viewModel.viewModelScope.launch(block = OnCustomEntryClickedCoroutine(viewModel, null))
                Unit
            }
        }
    }
}
