/*
 * Wraps fifteen branches behind one function, chosen by type, with target cast to whatever the
 * branch uses. Some branches build and return a value, such as a serial descriptor, a
 * case-insensitive regex, a DAO over the database or the cache directory. Others log analytics,
 * launch view-model coroutines or call a callback, and return Unit. Nothing is cached, so each
 * invoke repeats its work.
 */
package app.di.fragments

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.analytics.events2.RecentAwardsShown
import app.analytics.personaldata.PersonalDataResultPopupShown
import app.dashboard.cards.AccessState
import app.database.dao.SwapQuariRixDaoImpl
import app.fasting.onboarding.OneToOneOnboardingViewModel
import app.lesson.LessonViewState
import com.veltelio.uniwell.app.AppDatabase_Impl
import com.veltelio.uniwell.presentation.achievements.fragments.AchievementsFragment
import com.veltelio.uniwell.presentation.course.lesson.fragment.LessonFragment
import com.veltelio.uniwell.presentation.fasting.onboard.fragments.FastingOnboardDialog
import com.veltelio.uniwell.presentation.home.screens.profile.compose.screen.invokeThirdEventHandler
import com.veltelio.uniwell.presentation.home.screens.profile.helpScreen.managePersonalData.ManagePersonalDataViewModel
import kotlinx.coroutines.launch
import kotlin.text.RegexOption
import androidx.navigation.NavDeepLink

/** Lazily produced value or deferred action on [target], chosen by [type]. */
class DeferredFactory(val target: Any, val type: Int) : () -> Any? {
    override fun invoke(): Any? =
        when(type) {
            0 -> (target as AchievementsFragment).analytics.logEvent(RecentAwardsShown)
            1 -> with(target as kotlinx.serialization.PolymorphicSerializer<*>) {
                    kotlinx.serialization.descriptors.ContextDescriptor(kotlinx.serialization.descriptors.buildSerialDescriptor("kotlinx.serialization.Polymorphic", kotlinx.serialization.descriptors.PolymorphicKind.OPEN, arrayOf<kotlinx.serialization.descriptors.SerialDescriptor>(), Fu.c_2(this, 0)), baseClass)
                }
            // Null propagates: when the property is null the result is null; otherwise the string
            // is compiled to match ignoring case.
            2 -> (target as NavDeepLink).e?.toRegex(RegexOption.IGNORE_CASE)
            3 -> with(target as kotlinx.serialization.descriptors.SerialDescriptorImpl) { kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt.hashCodeImpl(this, typeParametersDescriptors) }
            4 -> {
                (target as G4.E_2).invoke()
                // Discards the call's result so the branch yields Unit.
                Unit
            }
            // A new DAO is built on every invoke, so a caller wanting one instance must keep the
            // result.
            5 -> SwapQuariRixDaoImpl(target as AppDatabase_Impl)
            6 -> {
                val viewModel = (target as LessonFragment).viewModel
                // Reading the state once lets the check and both calls below see the same
                // snapshot. For example, progress 0 or a completed lesson skips both calls.
                val state = viewModel.viewState.value
                // Only a started, not yet completed lesson is saved
                if (state is LessonViewState.Content && state.progress != 0 && !state.isCompleted()) {
                    // Tracking runs synchronously before the save is launched, so it happens even
                    // if the scope is cancelled before saving runs.
                    viewModel.trackProgress(state)
                    viewModel.viewModelScope.launch { viewModel.saveProgress(state) }
                }
                Unit
            }
            7 -> with((target as FastingOnboardDialog).viewModel) {
                    // startFasting gets false and runs in the view model's scope; the branch
                    // returns Unit without waiting for it.
                    viewModelScope.launch { startFasting(false) }
                    Unit
                }
            8 -> {
                // A null cacheDir throws IllegalStateException instead of returning null.
                val cacheDir = (target as Context).cacheDir ?: error("cacheDir == null")
                // The mkdirs result is ignored; it is false for an existing directory, which is
                // still returned.
                cacheDir.mkdirs()
                cacheDir
            }
            9 -> invokeThirdEventHandler(target as (Any?) -> Unit)
            10 -> (target as OneToOneOnboardingViewModel).clearPendingState()
            11 -> (target as ManagePersonalDataViewModel).trackAnalyticsEvent(PersonalDataResultPopupShown.FailureReason.NoInternet)
            // Intercom's own lambda (AppIdentityInjector.i: the httpClientWithoutHeaders lazy body, built by the SDK-internal ApiFactory), merged here by the optimizer; the served SDK keeps its copy.
            12 -> error("Intercom lambda: the served SDK keeps it (AppIdentityInjector.i, private)")
            // Intercom's own lambda (InboxPagingItemsReducerKt.b), merged here by the optimizer; the served SDK keeps its copy.
            13 -> error("Intercom lambda: the served SDK keeps it (InboxPagingItemsReducerKt.b, private)")
            else -> {
                (target as (AccessState) -> Unit).invoke(AccessState.HasAccessBeforeOnboarding)
                // The callback receives HasAccessBeforeOnboarding, and its result is dropped so
                // the branch yields Unit.
                Unit
            }
        }
}
