package app.callbacks5

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.analytics.events2.FastingMorePlansPressed
import app.analytics.personaldata.PersonalDataResultPopupShown
import app.database.MealPlanDao_Impl
import app.solrinex.SolriNexAction
import app.fasting.onboard.FastingOnboardViewModel
import app.fasting.onboard.OnMorePlansPressedLambda
import com.veltelio.uniwell.app.AppDatabase_Impl
import com.veltelio.uniwell.presentation.fasting.onboard.fragments.FastingOnboardDialog
import com.veltelio.uniwell.presentation.home.HomeActivity
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.GoalsListFragment
import com.veltelio.uniwell.presentation.home.screens.profile.helpScreen.managePersonalData.ManagePersonalDataViewModel
import com.veltelio.uniwell.presentation.info.fragment.FrozenIngredientsInfoFragment
import com.veltelio.uniwell.presentation.swap.dialog.SwapDishPreviewFragment
import imaging.BitmapConfigs
import io.intercom.android.sdk.m5.inbox.reducers.InboxPagingItemsReducerKt
import kotlinx.coroutines.launch
import paging.PagingItemsState

/**
 * Same kind-dispatch scheme as ActionRouter; the target must match the type each kind casts to.
 */
class ActionRunner(
    val target: Any?,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> run {
                val positive = true
                // A null uri pattern counts as no match, so the result is false rather than an
                // exception.
                val uriPattern: String? = (target as ComponentListWithElementsKt).uriPattern
                val result = if (uriPattern != null) {
                    // matches requires the whole pattern to match the query pattern, not just a
                    // substring.
                    val matches = ComponentListWithElementsKt.queryPattern.matches(uriPattern)
                    if (matches) positive else false
                } else {
                    false
                }
                result
            }
            1 -> {
                val onEvent = target as (SolriNexAction) -> Unit
                onEvent.invoke(SolriNexAction.OnDeleteRecordDialogDismissed)
                Unit
            }
            2 -> MealPlanDao_Impl(target as AppDatabase_Impl)
            3 -> {
                val dialog = target as FastingOnboardDialog
                val vm: FastingOnboardViewModel = dialog.viewModel
                val event = FastingMorePlansPressed
                // The analytics event is logged before the flag changes and before the coroutine
                // is launched.
                Analytics.AnalyticsLogger.log(vm.analytics, event)
                // The flag is set before launch so the launched block sees it as true.
                vm.useCurrentPlan = true
                vm.viewModelScope.launch(block = OnMorePlansPressedLambda(vm, null))
                Unit
            }
            4 -> {
                // Reading the configs first makes sure the holder class is initialized.
                val configs: Array<Bitmap.Config> = BitmapConfigs.supportedConfigs
                val cacheDir = (target as Context).cacheDir
                // The cache directory is created if absent; a null directory throws instead of
                // returning null.
                if (cacheDir != null) {
                    // mkdirs returning false is ignored; an existing directory also returns false.
                    cacheDir.mkdirs()
                    cacheDir
                } else {
                    throw IllegalStateException("cacheDir == null")
                }
            }
            5 -> androidx.lifecycle.W_2.c(target as androidx.lifecycle.i0_2)
            6 -> {
                val fragment = target as GoalsListFragment
                // Returns the factory itself; no view model is created here.
                fragment.viewModelFactory
            }
            7 -> {
                val reason = PersonalDataResultPopupShown.FailureReason.SomethingWentWrong
                (target as ManagePersonalDataViewModel).trackAnalyticsEvent(reason)
                Unit
            }
            8 -> {
                val activity = target as HomeActivity
                activity.researchTool.reset()
                Unit
            }
            9 -> {
                val items = target as PagingItemsState
                InboxPagingItemsReducerKt.a(items)
            }
            else -> {
                val fragment = target as SwapDishPreviewFragment
                // A fresh info dialog is shown in the fragment's child manager with no tag, so
                // repeated calls can stack dialogs.
                FrozenIngredientsInfoFragment().show(fragment.childFragmentManager, null)
                Unit
            }
        }
    }
}
